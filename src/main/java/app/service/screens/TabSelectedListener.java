package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * a and b both apply the selected style, and c restores the unselected style.
 */
public class TabSelectedListener implements TabLayout.c_2 {
    public final NotificationFragment owner;
    public final NotificationFragment.NotificationPagerAdapter listener;
    public final TabLayout tabLayout;

    public TabSelectedListener(NotificationFragment owner, NotificationFragment.NotificationPagerAdapter listener, TabLayout tabLayout) {
        this.owner = owner;
        this.listener = listener;
        this.tabLayout = tabLayout;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        listener.styleSelectedTab(tabLayout, tab.c(), tab);
    }

    @Override
    public void b(TabLayout.Tab tab) {
        listener.styleSelectedTab(tabLayout, tab.c(), tab);
    }

    @Override
    public void c(TabLayout.Tab tab) {
        listener.styleUnselectedTab(tabLayout, tab.c(), tab);
    }
}
