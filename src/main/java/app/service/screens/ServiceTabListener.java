/*
 * Keeps the tab highlights on the service product estimate screen in step with tab selection. It
 * calls the fragment's tab adapter with this TabLayout and the tab's position. Selecting,
 * reselecting or leaving a tab also hides the soft keyboard.
 */
package app.service.screens;

import com.google.android.material.tabs.TabLayout;

import app.util.ToastUtil;

public class ServiceTabListener implements TabLayout.OnTabSelectedListener {

    public final ServiceProductEstimateFragment owner;
    public final TabLayout tabLayout;

    public ServiceTabListener(ServiceProductEstimateFragment owner, TabLayout tabLayout) {
        this.owner = owner;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selected and reselected tabs are highlighted; only onTabUnselected unhighlights one.
        ServiceProductEstimateFragment.getTabAdapter(owner).highlightTab(this.tabLayout, tab.getPosition());
        ToastUtil.hideKeyboard(owner.getActivity());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab highlights it again rather than leaving it as it was.
        ServiceProductEstimateFragment.getTabAdapter(owner).highlightTab(this.tabLayout, tab.getPosition());
        ToastUtil.hideKeyboard(owner.getActivity());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The previous tab is unhighlighted in this call, separately from onTabSelected, which
        // highlights the new tab.
        ServiceProductEstimateFragment.getTabAdapter(owner).unhighlightTab(this.tabLayout, tab.getPosition());
        ToastUtil.hideKeyboard(owner.getActivity());
    }
}
