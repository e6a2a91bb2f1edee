/*
 * Page-change listener whose three callbacks all have empty bodies, so selecting or scrolling
 * pages triggers no action here.
 */
package app.service.screens;

import androidx.viewpager.widget.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
  public final GoServiceHistoryClickListener listener;

  public TabPageChangeListener(GoServiceHistoryClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int position) {
  }
}
