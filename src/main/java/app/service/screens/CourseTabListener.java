package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Both a and b select the pager tab at tab.c(); c unselects it.
 */
public class CourseTabListener implements TabLayout.c_2 {
  public final GoServiceHistoryClickListener listener;

  public CourseTabListener(GoServiceHistoryClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void a(TabLayout.f_2 tab) {
    // Goes through the listener's fragment, so the pager adapter and tab layout must exist before
    // any tab callback fires.
    ServiceHistoryFragment2.getPagerAdapter(listener.fragment).selectTab(listener.fragment.tabLayout, tab.c());
  }

  @Override
  public void b(TabLayout.f_2 tab) {
    ServiceHistoryFragment2.getPagerAdapter(listener.fragment).selectTab(listener.fragment.tabLayout, tab.c());
  }

  @Override
  public void c(TabLayout.f_2 tab) {
    ServiceHistoryFragment2.getPagerAdapter(listener.fragment).unselectTab(listener.fragment.tabLayout, tab.c());
  }
}
