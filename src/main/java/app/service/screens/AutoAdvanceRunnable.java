package app.service.screens;

public class AutoAdvanceRunnable implements Runnable {
  public final NotificationSliderFragment fragment;

  public AutoAdvanceRunnable(NotificationSliderFragment fragment) {
    this.fragment = fragment;
  }
  @Override public void run() {
    // When the page counter equals the slider adapter's page count, it restarts at 0 before
    // advancing.
    if (fragment.currentPage == fragment.sliderAdapter.getCount()) {
      fragment.currentPage = 0;
    }
    fragment.viewPager.setCurrentItem(fragment.currentPage++, true);
  }
}
