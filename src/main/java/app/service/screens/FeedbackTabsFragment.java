/*
 * Builds a two-page feedback screen in a ViewPager with linked tabs. onCreateView inflates the
 * layout, fills FeedbackPagerAdapter with a FeedbackFragment and a FeedbackHistoryFragment, links
 * the TabLayout, and replaces each tab's label with a custom view whose text colour marks the
 * selected tab. TabSelectionListener and FeedbackPageListener receive this fragment and reach its
 * pager, tabs and adapter through the static getters. onViewCreated reports the screen name to
 * Firebase Analytics.
 */
package app.service.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldera.sa.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AnalyticsTracker;
import app.util.ToastUtil;

/**
 * Two-tab feedback screen: the feedback form and the feedback history, with custom tab views.
 */
public class FeedbackTabsFragment extends Fragment
{

    /**
     * Inflated in onCreateView and returned as this fragment's view.
     */
    public View rootView;

    public ViewPager viewPager;

    public TabLayout tabLayout;

    /**
     * Points at the title view of the last custom tab built in the loop; each pass overwrites it.
     */
    public TextView tabTitle;

    public FeedbackPagerAdapter pagerAdapter;

	public FeedbackTabsFragment()
    {

    }

    /**
     * These static getters give the listener classes access to the views and adapter; each returns
     * null until onCreateView has run.
     */
    public static TabLayout getTabLayout(FeedbackTabsFragment fragment)
    {
        return fragment.tabLayout;
    }

    public static FeedbackPagerAdapter getPagerAdapter(FeedbackTabsFragment fragment)
    {
        return fragment.pagerAdapter;
    }

    public static ViewPager getViewPager(FeedbackTabsFragment fragment)
    {
        return fragment.viewPager;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The screen name comes from a string resource; no screen class override is passed.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_feedback_screen), null);

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_service_feedback, container, false);

		tabLayout = rootView.findViewById(R.id.feedbackTabLayout);

		viewPager = rootView.findViewById(R.id.feedbackPager);

        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = new FeedbackPagerAdapter(getChildFragmentManager());

        // The order matters. FeedbackPageListener casts page 0 to FeedbackFragment and page 1 to
        // FeedbackHistoryFragment.
        pagerAdapter.addFragment(new FeedbackFragment(), "Feedback");
        pagerAdapter.addFragment(new FeedbackHistoryFragment(), "Feedback History");

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // This must run before the loop. It creates the tabs from getPageTitle, and the loop
        // copies that text into the custom views.
        tabLayout.setupWithViewPager(viewPager);

		// With two pages, setupWithViewPager creates two tabs, so the loop runs for positions 0
		// and 1.
		for (int i = 0; i < tabLayout.getTabCount(); i++)
		{
            ToastUtil.hideKeyboard(getActivity());

			TabLayout.Tab tab = tabLayout.getTabAt(i);
			// The custom view replaces the default tab label. Its title is taken from the tab text
			// set above.
			RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_layout, tabLayout, false);
			tabTitle = relativeLayout.findViewById(R.id.tab_title);
			tabTitle.setText(tab.getText());
			tab.setCustomView(relativeLayout);
		}

		// The selection listener is added only afterwards, so the first tab's selected colour is
		// applied here by hand.
		pagerAdapter.setSelectedTabColor(tabLayout, 0);
		tabLayout.addOnTabSelectedListener(new TabSelectionListener(FeedbackTabsFragment.this));

		viewPager.addOnPageChangeListener(new FeedbackPageListener(FeedbackTabsFragment.this));

		return rootView;
    }

    /**
     * Pages and titles are kept in two lists that stay index-aligned. getItem and getPageTitle
     * read the same position.
     */
    class FeedbackPagerAdapter extends FragmentPagerAdapter
    {
        public final List<Fragment> mFragmentList = new ArrayList<>();

        public final List<String> mFragmentTitleList = new ArrayList<>();

        public FeedbackPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * The tab must already have the custom view carrying tab_title. A tab without one has a
         * null custom view.
         */
        public void setSelectedTabColor(TabLayout tabLayout, int position)
        {
            TabLayout.Tab tab = tabLayout.getTabAt(position);

            TextView textView = tab.getCustomView().findViewById(R.id.tab_title);

            // Selected tabs get the white colour and unselected ones black_transparent, so a tab's
            // colour changes only when one of these two methods runs.
            textView.setTextColor(getActivity().getResources().getColor(R.color.white));

            getPagerAdapter(FeedbackTabsFragment.this).getItem(position);

        }

        /**
         * Same rule as setSelectedTabColor: the tab at this position needs a custom view holding
         * tab_title, or getCustomView returns null.
         */
        public void setUnselectedTabColor(TabLayout tabLayout, int position)
        {
            TabLayout.Tab tab = tabLayout.getTabAt(position);

            TextView textView = tab.getCustomView().findViewById(R.id.tab_title);

            textView.setTextColor(getActivity().getResources().getColor(R.color.black_transparent));
        }

        @Override
        public Fragment getItem(int position)
        {
            // FragmentPagerAdapter calls this only when the manager has no fragment for the
            // position yet, so the instances made in onCreateView are the ones shown.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            // addFragment keeps the title list the same length as this list, so getPageTitle never
            // reads past its end for a valid position.
            return mFragmentList.size();
        }

        /**
         * The title also goes into the page's arguments under "title". Arguments have to be set
         * before the fragment is added to a manager.
         */
        public void addFragment(Fragment fragment, String title)
        {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);

            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mFragmentTitleList.get(position);
        }
    }
}
