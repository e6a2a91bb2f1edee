/*
 * Recolours the service-history tab titles as tabs change. It reaches the tabs through the
 * ServiceHistoryMainFragment held by a GoServiceHistoryClickListener.
 */
package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Selecting or reselecting a tab turns its title white; unselecting turns it black.
 */
public class ServiceHistoryTabListener implements TabLayout.OnTabSelectedListener {
  /**
   * Only its fragment field is used, to get the pager adapter and the tab layout.
   */
  public final GoServiceHistoryClickListener listener;

  public ServiceHistoryTabListener(GoServiceHistoryClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Goes through the listener's fragment, so the pager adapter and tab layout must exist before
    // any tab callback fires.
    listener.fragment.getPagerAdapter().setTabTextWhite(listener.fragment.tabLayout, tab.getPosition());
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    listener.fragment.getPagerAdapter().setTabTextWhite(listener.fragment.tabLayout, tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // Unselection uses setTabTextBlack, so a tab that lacks its tab_title view throws here rather
    // than being skipped.
    listener.fragment.getPagerAdapter().setTabTextBlack(listener.fragment.tabLayout, tab.getPosition());
  }
}
