package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Passes tab events to the pager adapter of the fragment that GoServiceHistoryClickListener holds.
 */
public class ServiceTabSelectedListener implements TabLayout.OnTabSelectedListener {
		public final GoServiceHistoryClickListener goListener;

		public ServiceTabSelectedListener(GoServiceHistoryClickListener goListenerService) {
			this.goListener = goListenerService;
		}

		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// a and b both call updateTab for tab.c(); only c calls resetTab.
			goListener.fragment.getPagerAdapter().updateTab(goListener.fragment.tabLayout, tab.getPosition());
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
			goListener.fragment.getPagerAdapter().updateTab(goListener.fragment.tabLayout, tab.getPosition());
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
			goListener.fragment.getPagerAdapter().resetTab(goListener.fragment.tabLayout, tab.getPosition());
		}
	}
