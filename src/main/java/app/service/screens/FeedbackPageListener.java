/*
 * Refreshes the shown page of the feedback tabs on each page switch: page 0 is treated as a
 * FeedbackFragment and has onResume called, page 1 as a FeedbackHistoryFragment whose list is
 * reset, and scroll callbacks do nothing.
 */
package app.service.screens;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.Logger;

public class FeedbackPageListener implements ViewPager.OnPageChangeListener
{
	public final FeedbackTabsFragment  tabsFragment;



    public FeedbackPageListener(FeedbackTabsFragment tabsFragment)
    {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public void onPageSelected (int i)
    {

        Logger.debug("ViewPager CurrentPage",""+ FeedbackTabsFragment.getViewPager(tabsFragment).getCurrentItem());

        // Uses the pager's current item rather than i; the casts below assume position 0 holds a
        // FeedbackFragment and position 1 a FeedbackHistoryFragment, and any other type there
        // throws ClassCastException.
        Fragment fragment =  FeedbackTabsFragment.getPagerAdapter(tabsFragment).getItem(FeedbackTabsFragment.getViewPager(tabsFragment).getCurrentItem());

        if (FeedbackTabsFragment.getViewPager(tabsFragment).getCurrentItem() == 0 && fragment != null)
        {
            ((FeedbackFragment) fragment).onResume();
        }

        if (FeedbackTabsFragment.getViewPager(tabsFragment).getCurrentItem() == 1 && fragment != null)
        {
            ((FeedbackHistoryFragment) fragment).resetList();

        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
