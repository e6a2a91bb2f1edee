package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Both a and b select the pager tab at tab.c(); c unselects it.
 */
public class CourseTabListener implements TabLayout.OnTabSelectedListener {
  public final GoServiceHistoryClickListener listener;

  public CourseTabListener(GoServiceHistoryClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Goes through the listener's fragment, so the pager adapter and tab layout must exist before
    // any tab callback fires.
    ServiceHistoryFragment2.getPagerAdapter(listener.fragment).selectTab(listener.fragment.tabLayout, tab.getPosition());
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    ServiceHistoryFragment2.getPagerAdapter(listener.fragment).selectTab(listener.fragment.tabLayout, tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    ServiceHistoryFragment2.getPagerAdapter(listener.fragment).unselectTab(listener.fragment.tabLayout, tab.getPosition());
  }
}
