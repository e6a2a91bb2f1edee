package app.service.screens;

import com.google.android.material.tabs.TabLayout;

/**
 * Passes tab events to the pager adapter of the fragment that GoServiceHistoryClickListener holds.
 */
public class ServiceTabSelectedListener implements TabLayout.c_2 {
		public final GoServiceHistoryClickListener goListener;

		public ServiceTabSelectedListener(GoServiceHistoryClickListener goListenerService) {
			this.goListener = goListenerService;
		}

		@Override
		public void a(TabLayout.f_2 tab) {
			// a and b both call updateTab for tab.c(); only c calls resetTab.
			goListener.fragment.getPagerAdapter().updateTab(goListener.fragment.tabLayout, tab.c());
		}

		@Override
		public void b(TabLayout.f_2 tab) {
			goListener.fragment.getPagerAdapter().updateTab(goListener.fragment.tabLayout, tab.c());
		}

		@Override
		public void c(TabLayout.f_2 tab) {
			goListener.fragment.getPagerAdapter().resetTab(goListener.fragment.tabLayout, tab.c());
		}
	}
