package app.service.screens;

import com.google.android.material.tabs.TabLayout;

import app.util.ToastUtil;

/**
 * Keeps tab styling in step through the tab adapter and hides the keyboard on every tab event.
 */
public class ServiceTabListener implements TabLayout.c_2 {

    public final ServiceProductEstimateFragment owner;
    public final TabLayout tabLayout;

    public ServiceTabListener(ServiceProductEstimateFragment owner, TabLayout tabLayout) {
        this.owner = owner;
        this.tabLayout = tabLayout;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        // a and b both mark the tab given by tab.c() as selected. Only c marks it unselected.
        ServiceProductEstimateFragment.getTabAdapter(owner).setTabSelected(this.tabLayout, tab.c());
        ToastUtil.hideKeyboard(owner.f());
    }

    @Override
    public void b(TabLayout.Tab tab) {
        ServiceProductEstimateFragment.getTabAdapter(owner).setTabSelected(this.tabLayout, tab.c());
        ToastUtil.hideKeyboard(owner.f());
    }

    @Override
    public void c(TabLayout.Tab tab) {
        ServiceProductEstimateFragment.getTabAdapter(owner).setTabUnselected(this.tabLayout, tab.c());
        ToastUtil.hideKeyboard(owner.f());
    }
}
