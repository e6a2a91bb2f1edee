package app.service.screens;

import com.google.android.material.tabs.TabLayout;

import app.util.ToastUtil;

/**
 * Keeps the tab highlight in step with tab events. onTabSelected and onTabReselected highlight
 * the tab and onTabUnselected removes the highlight. All three hide the keyboard.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final FeedbackTabsFragment host;
    public TabSelectionListener(FeedbackTabsFragment host){
        this.host=host;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FeedbackTabsFragment.getPagerAdapter(host).setSelectedTabColor(FeedbackTabsFragment.getTabLayout(host), tab.getPosition());
        ToastUtil.hideKeyboard(host.getActivity());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        FeedbackTabsFragment.getPagerAdapter(host).setSelectedTabColor(FeedbackTabsFragment.getTabLayout(host), tab.getPosition());
        ToastUtil.hideKeyboard(host.getActivity());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        FeedbackTabsFragment.getPagerAdapter(host).setUnselectedTabColor(FeedbackTabsFragment.getTabLayout(host), tab.getPosition());
        ToastUtil.hideKeyboard(host.getActivity());
    }
}
