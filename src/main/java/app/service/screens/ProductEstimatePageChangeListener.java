/*
 * Clears the form on whichever product estimate tab the ViewPager is showing, looking the page up
 * through the host's tab adapter. Only onPageScrollStateChanged does any work; the other two
 * callbacks are empty.
 */
package app.service.screens;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.Logger;

/**
 * When a page is selected, resets the form on the page now shown.
 */
public class ProductEstimatePageChangeListener implements ViewPager.OnPageChangeListener {

    public final ServiceProductEstimateFragment host;

    public ProductEstimatePageChangeListener(ServiceProductEstimateFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * This fires on every scroll-state change. One swipe passes through dragging, settling and
     * idle, so it can clear a page more than once, each time on the page getCurrentItem reports at
     * that moment.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        Logger.debug("ViewPager CurrentPage", "" + ServiceProductEstimateFragment.getViewPager(this.host).getCurrentItem());
        // Example: current item 1 fetches page 1 and calls
        // AmcProductEstimateFragment.clearFieldsFrom(0).
        Fragment fragment = ServiceProductEstimateFragment.getTabAdapter(this.host).getItem(ServiceProductEstimateFragment.getViewPager(this.host).getCurrentItem());
        // The page index decides the cast: 0 is ExtendedWarrantyFragment, 1 is
        // AmcProductEstimateFragment, 2 is ProductEstimateFragment. Reordering the adapter's pages
        // makes these casts throw ClassCastException. A null fragment skips the reset.
        if (ServiceProductEstimateFragment.getViewPager(this.host).getCurrentItem() == 0 && fragment != null) {
            ((ExtendedWarrantyFragment) fragment).clearFieldsFrom(0);
        }
        if (ServiceProductEstimateFragment.getViewPager(this.host).getCurrentItem() == 1 && fragment != null) {
            ((AmcProductEstimateFragment) fragment).clearFieldsFrom(0);
        }
        if (ServiceProductEstimateFragment.getViewPager(this.host).getCurrentItem() == 2 && fragment != null) {
            ((ProductEstimateFragment) fragment).resetFields(0);
        }

    }

    /**
     * Nothing happens on selection itself.
     */
    @Override
    public void onPageSelected(int i) {

    }
}
