package app.service.screens;

public class AutoAdvanceRunnable implements Runnable {
  public final NotificationSliderFragment fragment;

  public AutoAdvanceRunnable(NotificationSliderFragment fragment) {
    this.fragment = fragment;
  }
  @Override public void run() {
    // When the page counter equals the slider adapter's a() value, it restarts at 0 before
    // advancing.
    if (fragment.getCurrentPage() == fragment.getSliderAdapter().a()) {
      fragment.setCurrentPage(0);
    }
    fragment.getPager().a(fragment.advancePage(), true);
  }
}
