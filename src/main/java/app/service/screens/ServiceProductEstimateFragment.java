/*
 * Hosts three estimate screens (EW, AMC and 24X7) in a ViewPager linked to a TabLayout. Each tab's
 * fragment is made up front and gets its title as the "title" argument. Each tab is then given an
 * inflated custom view showing that title. The selected tab's title text is white and the others
 * use a translucent black, starting with tab 0. ServiceTabListener and
 * ProductEstimatePageChangeListener are registered to react to later tab and page changes.
 */
package app.service.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldera.sa.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

public class ServiceProductEstimateFragment extends Fragment
{
    public interface EstimateCallback
    {
    }

    public View rootView;
    public ViewPager viewPager;
    /**
     * Holds the three tab fragments and their titles in two lists that match by index.
     */
    public TabPagerAdapter tabAdapter;

    public static TabPagerAdapter getTabAdapter(ServiceProductEstimateFragment instance) {
        return instance.tabAdapter;
    }

    public static ViewPager getViewPager(ServiceProductEstimateFragment instance) {
        return instance.viewPager;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.pagerServiceProductEstimate);
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabAdapter.addTab(new ExtendedWarrantyFragment(), "EW");
        Fragment amcFragment = new AmcProductEstimateFragment();
        tabAdapter.addTab(amcFragment, "AMC");
        tabAdapter.addTab(new ProductEstimateFragment(), "24X7");
        // The adapter is set before setupWithViewPager, which takes the tab titles from
        // getPageTitle.
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0);
        TabLayout tabLayout = view.findViewById(R.id.tabsServiceProductEstimate);
        tabLayout.setupWithViewPager(viewPager);
        // Runs once per tab, three times here. ToastUtil.applyFont is also called on every pass.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ToastUtil.applyFont(getActivity());
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The view is inflated with attachToRoot false because setCustomView attaches it to
            // the tab.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_layout, tabLayout, false);
            // After the loop, tabTitle points to the title view of the last tab.
            tabTitle = (TextView) relativeLayout.findViewById(R.id.tab_title);
            tabTitle.setText(tab.getText());
            tab.setCustomView(relativeLayout);
        }
        // Must come after the loop, because highlightTab reads each tab's custom view.
        tabAdapter.highlightTab(tabLayout, 0);
        tabLayout.addOnTabSelectedListener(new ServiceTabListener(this, tabLayout));

        viewPager.addOnPageChangeListener(new ProductEstimatePageChangeListener(this));

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_service_product_estimate, container, false);

        return rootView;

    }
    class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> tabTitles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        /**
         * Sets the arguments before the fragment is added anywhere, and adds to both lists
         * together so index i maps to the same fragment and title.
         */
        public void addTab(Fragment fragment, String title) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            tabTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in onViewCreated rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        /**
         * Sets the tab's title to the translucent black colour. It fails if the tab has no custom
         * view with a tab_title.
         */
        public void unhighlightTab(TabLayout tabLayout, int position) {
            TextView tabTextView = (TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_title);
            tabTextView.setTextColor(ServiceProductEstimateFragment.this.getActivity().getResources().getColor(R.color.black_transparent));
        }

        public void highlightTab(TabLayout tabLayout, int position) {
            TextView tabTextView = (TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_title);
            tabTextView.setTextColor(ServiceProductEstimateFragment.this.getActivity().getResources().getColor(R.color.white));
            // looks up the tab's fragment; the result is not used
            getTabAdapter(ServiceProductEstimateFragment.this).getItem(position);
        }
    }

    public TextView tabTitle;

}
