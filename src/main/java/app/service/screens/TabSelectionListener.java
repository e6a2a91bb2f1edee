package app.service.screens;

import com.google.android.material.tabs.TabLayout;

import app.util.ToastUtil;

/**
 * Keeps the tab highlight in step with tab events. onTabSelected and onTabReselected highlight
 * the tab and onTabUnselected removes the highlight. All three hide the keyboard.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final FeedbackFragment2 host;
    public TabSelectionListener(FeedbackFragment2 host){
        this.host=host;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FeedbackFragment2.getPagerAdapter(host).setSelectedTabColor(FeedbackFragment2.getTabLayout(host), tab.getPosition());
        ToastUtil.hideKeyboard(host.getActivity());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        FeedbackFragment2.getPagerAdapter(host).setSelectedTabColor(FeedbackFragment2.getTabLayout(host), tab.getPosition());
        ToastUtil.hideKeyboard(host.getActivity());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        FeedbackFragment2.getPagerAdapter(host).setUnselectedTabColor(FeedbackFragment2.getTabLayout(host), tab.getPosition());
        ToastUtil.hideKeyboard(host.getActivity());
    }
}
