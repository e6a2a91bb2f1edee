package app.service.screens;

import com.google.android.material.tabs.TabLayout;

import app.util.ToastUtil;

/**
 * Keeps tab styling in step through the tab adapter and hides the keyboard on every tab event.
 */
public class ServiceTabListener implements TabLayout.OnTabSelectedListener {

    public final ServiceProductEstimateFragment owner;
    public final TabLayout tabLayout;

    public ServiceTabListener(ServiceProductEstimateFragment owner, TabLayout tabLayout) {
        this.owner = owner;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // a and b both mark the tab given by tab.c() as selected. Only c marks it unselected.
        ServiceProductEstimateFragment.getTabAdapter(owner).setTabSelected(this.tabLayout, tab.getPosition());
        ToastUtil.hideKeyboard(owner.getActivity());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ServiceProductEstimateFragment.getTabAdapter(owner).setTabSelected(this.tabLayout, tab.getPosition());
        ToastUtil.hideKeyboard(owner.getActivity());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ServiceProductEstimateFragment.getTabAdapter(owner).setTabUnselected(this.tabLayout, tab.getPosition());
        ToastUtil.hideKeyboard(owner.getActivity());
    }
}
