/*
 * Shows notifications as tabs of a view pager. Each resume reads the optional "Type" argument and
 * starts a fetch through NotificationApi, showing progress on the dashboard activity. setupTabs,
 * reachable through refreshTabs, builds one NotificationSliderFragment page per entry of the
 * static notificationResponse. It swaps each tab for a custom title view, colours the first title,
 * attaches a TabSelectedListener and then jumps to the tab whose title matches the requested type.
 * setupTabs reads only the static response, so that response must be set before it runs.
 */
package app.service.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.NotificationApi;
import app.callbacks.Startable;
import app.util.AnalyticsTracker;
import app.util.Logger;

import com.google.android.material.tabs.TabLayout;
import com.peldera.apicommunicator.models.notification.NotificationData;
import com.peldera.apicommunicator.models.notification.NotificationResponse;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment {


    public View rootView;
    public DashboardActivity activity;
    public Startable subscription;
    /**
     * Title of the tab to open first, taken from the "Type" argument and compared with tab titles
     * case-insensitively. A null or empty value keeps the first tab.
     */
    public String tabType;
    /**
     * Static, so it is shared by every instance and outlives any single fragment.
     */
    public static NotificationResponse notificationResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu so that onCreateOptionsMenu runs and clears it.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getArguments() != null && getArguments().getString("Type")!=null){
            tabType = getArguments().getString("Type");
        }
        // Runs on every resume, so returning to this screen fetches the notifications again.
        initData();
    }

    public void subscribeToNotifications() {
        // activity is assigned in onCreateView, which the fragment lifecycle runs before onResume.
        activity.showProgress(true);
        subscription = NotificationApi.getNotifications(new NotificationListCallback(this));
    }

    public final void initData() {
        subscribeToNotifications();
    }

  public final void setupTabs() {
    // Any exception while building the tabs is logged, leaving the screen as far as it got.
    try {
      ViewPager viewPager = rootView.findViewById(R.id.pager);
      viewPager.setOffscreenPageLimit(1);
      NotificationPagerAdapter pagerAdapter =
          new NotificationPagerAdapter(getChildFragmentManager(), rootView);

      // A null response or an empty data list leaves the adapter with zero pages, so no tabs are
      // shown.
      if (NotificationFragment.notificationResponse != null
            && NotificationFragment.notificationResponse.getNotifications_data() != null
            && NotificationFragment.notificationResponse.getNotifications_data().size() > 0) {
        for (NotificationData notiData : NotificationFragment.notificationResponse.getNotifications_data()) {
          // One page per data entry, titled by its notif_type. Duplicate types give duplicate
          // tabs, and the preselection below stops at the first match.
          pagerAdapter.addFragment(notiData.getNotif_type());
        }
      }
      viewPager.setAdapter(pagerAdapter);

      TabLayout tabLayout = rootView.findViewById(R.id.tabs);
      // setupWithViewPager creates the tabs from getPageTitle, which is why the custom title views
      // can be applied only after this call.
      tabLayout.setupWithViewPager(viewPager);

      // After the loop this holds the last tab. styleSelectedTab ignores it and styles by index.
      TabLayout.Tab tab = null;
      for (int i = 0; i < tabLayout.getTabCount(); i++) {
        tab = tabLayout.getTabAt(i);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getActivity())
            .inflate(R.layout.noti_tab_layout, tabLayout, false);
        TextView tabTextView = relativeLayout.findViewById(R.id.tab_title);
        tabTextView.setText(tab.getText());
        tab.setCustomView(relativeLayout);
      }
      // The first title is coloured as selected before the listener is attached, whichever tab is
      // preselected below.
      pagerAdapter.styleSelectedTab(tabLayout, 0, tab);
      tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, pagerAdapter, tabLayout));


    if(!TextUtils.isEmpty(tabType)){
      for(int i=0;i<pagerAdapter.getCount();i++){
          TabLayout.Tab tab1 = tabLayout.getTabAt(i);
          // getTabAt can return null, so it is checked before the title is compared.
          if(tab1 != null && tab1.getText().toString().equalsIgnoreCase(tabType)){
            viewPager.setCurrentItem(i);
            break;
          }
      }
    }

    } catch (Exception e) {
      Logger.error("NotificationFragment", "tabs not built: " + e);
    }
  }

  /**
   * fragments and titles are parallel lists: index i in each describes page i, and addFragment
   * keeps them the same length.
   */
  class NotificationPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public View rootView;

    public NotificationPagerAdapter(androidx.fragment.app.FragmentManager fm, View rootView) {
      super(fm);
      this.rootView = rootView;
    }

        /**
         * Any failure, such as a tab without a custom view, is swallowed, leaving the colour
         * unchanged.
         */
        public void styleSelectedTab(TabLayout tabLayout, int i, TabLayout.Tab tab) {
            try {
                TextView tabTextView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_title);
                tabTextView.setTextColor(NotificationFragment.this.getActivity().getResources().getColor(R.color.white));
            } catch (Exception e) {
            }
        }

        public void styleUnselectedTab(TabLayout tabLayout, int i, TabLayout.Tab tab) {
            try {
                TextView tabTextView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_title);
                tabTextView.setTextColor(NotificationFragment.this.getActivity().getResources().getColor(R.color.black_transparent));

            } catch (Exception e) {
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

      @Override public int getCount() {
          return fragments.size();
      }

    public void addFragment(String type) {
      // Each page is a new NotificationSliderFragment that receives its notification type under
      // the "title" argument.
      Fragment fragment = new NotificationSliderFragment();
              Bundle b = new Bundle();
              b.putString("title", type);
              fragment.setArguments(b);
      fragments.add(fragment);
      titles.add(type);
    }

      @Override
      public CharSequence getPageTitle(int position) {
          return titles.get(position);
      }
  }

    public static DashboardActivity activityOf(NotificationFragment notificationFragment) {
    return notificationFragment.activity;
  }

  /**
   * Lets other classes rebuild the tabs from the current static response.
   */
  public static void refreshTabs(NotificationFragment notificationFragment) {
    notificationFragment.setupTabs();
  }

  @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        activity = (DashboardActivity) getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_notification_screen), null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the menu so this screen shows no options items.
        menu.clear();
    }
}
