/*
 * Passes each TabLayout event on to the NotificationPagerAdapter's styling methods, together with
 * the tab's position and the TabLayout the listener was built with. The adapter does all of the
 * styling. The listener only chooses the selected or unselected style for each event.
 */
package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Selecting or reselecting a tab applies the selected style; unselecting restores the other.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final NotificationFragment owner;
    /**
     * This is the adapter whose styling methods receive every tab event.
     */
    public final NotificationFragment.NotificationPagerAdapter listener;
    public final TabLayout tabLayout;

    public TabSelectedListener(NotificationFragment owner, NotificationFragment.NotificationPagerAdapter listener, TabLayout tabLayout) {
        this.owner = owner;
        this.listener = listener;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        listener.styleSelectedTab(tabLayout, tab.getPosition(), tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the current tab again reapplies the selected style, the same as a fresh
        // selection.
        listener.styleSelectedTab(tabLayout, tab.getPosition(), tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        listener.styleUnselectedTab(tabLayout, tab.getPosition(), tab);
    }
}
