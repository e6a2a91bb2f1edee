/*
 * Colours tab titles in the tabLayout of the fragment reached through the given
 * GoServiceHistoryClickListener. The pager adapter sets a tab's text white when it is selected or
 * reselected and black when it is unselected.
 */
package app.service.screens;

import com.google.android.material.tabs.TabLayout;

public class ServiceTabSelectedListener implements TabLayout.OnTabSelectedListener {
		public final GoServiceHistoryClickListener goListener;

		public ServiceTabSelectedListener(GoServiceHistoryClickListener goListenerService) {
			this.goListener = goListenerService;
		}

		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// Selected and reselected tabs get a white title; only an unselected one turns black.
			goListener.fragment.getPagerAdapter().setTabTextWhite(goListener.fragment.tabLayout, tab.getPosition());
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
			goListener.fragment.getPagerAdapter().setTabTextWhite(goListener.fragment.tabLayout, tab.getPosition());
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
			// A tab switch fires unselect for the old tab and select for the new one, so the old
			// title turns black and the new one white.
			goListener.fragment.getPagerAdapter().setTabTextBlack(goListener.fragment.tabLayout, tab.getPosition());
		}
	}
