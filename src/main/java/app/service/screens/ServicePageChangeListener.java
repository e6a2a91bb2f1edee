package app.service.screens;

import androidx.viewpager.widget.ViewPager;

/**
 * All three callbacks are empty, so page changes trigger nothing here.
 */
public class ServicePageChangeListener implements ViewPager.f_2 {

		public final GoServiceHistoryClickListener goListener;

		public ServicePageChangeListener(GoServiceHistoryClickListener goListenerService) {
			this.goListener = goListenerService;
		}
		@Override
		public void a(int position) {
		}

		@Override
		public void a(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void b(int state) {
		}
	}
