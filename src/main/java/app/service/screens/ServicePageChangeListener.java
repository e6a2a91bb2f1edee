/*
 * Page-change listener whose three callbacks all do nothing. It only keeps a reference to a
 * GoServiceHistoryClickListener, so page swipes cause no work here.
 */
package app.service.screens;

import androidx.viewpager.widget.ViewPager;

public class ServicePageChangeListener implements ViewPager.OnPageChangeListener {

		public final GoServiceHistoryClickListener goListener;

		public ServicePageChangeListener(GoServiceHistoryClickListener goListenerService) {
			this.goListener = goListenerService;
		}
		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
