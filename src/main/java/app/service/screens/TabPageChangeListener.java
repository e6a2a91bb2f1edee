package app.service.screens;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback is empty, so page changes have no effect here.
 */
public class TabPageChangeListener implements ViewPager.f_2 {
  public final GoServiceHistoryClickListener listener;

  public TabPageChangeListener(GoServiceHistoryClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void a(int position) {
  }

  @Override
  public void a(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void b(int position) {
  }
}
