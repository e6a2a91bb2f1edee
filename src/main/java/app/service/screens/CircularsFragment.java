/*
 * Shows circulars as swipeable tabs under a tab strip, one CircularFragment per title. Each resume
 * shows the dashboard progress and requests up to 1000 active circulars from offset 0, handing the
 * reply to a CircularListCallback for this fragment. setupTabs builds the pager from the titles
 * set and needs rootView, so it can only work after onCreateView has run and titles has been
 * filled. Tab title colors then follow selection: white for the selected tab, a dimmer color for
 * the tab being left. The fragment also keeps the soft keyboard hidden at several lifecycle points
 * and empties the options menu while it is shown.
 */
package app.service.screens;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.peldera.apicommunicator.models.Circular;
import com.peldera.apicommunicator.models.CircularsRequest;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;

import app.api.ServiceRequests;
import app.util.AnalyticsTracker;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CircularsFragment extends Fragment{

    /**
     * Inflated layout, set in onCreateView; setupTabs looks up the pager and the tab strip inside
     * it.
     */
    public View rootView;
    /**
     * Host activity, cast in onCreateView; loadCirculars and setupTabs both use it, so neither may
     * run before the view is created.
     */
    public DashboardActivity dashboard;
    /**
     * Static, so one list is shared by every instance of this fragment and outlives any single
     * one.
     */
    public static ArrayList<Circular> circulars = new ArrayList<>();
    /**
     * Tab titles. Being a HashSet it holds no duplicates, and its iteration order, and so the tab
     * order, is not fixed; it must be filled before setupTabs runs.
     */
    public HashSet<String> titles;
    /**
     * Set true once onCreateView has inflated the layout.
     */
    public boolean viewReady = false;

    @Override
    public void onResume() {
        super.onResume();
        ToastUtil.hideKeyboard(getActivity());
        // Runs on every resume, so coming back to this screen fetches the list again.
        loadCirculars();
    }

    public final void loadCirculars(){
        // Progress is shown here; hiding it is left to the callback.
        dashboard.showProgress(true);        
        CircularsRequest request = new CircularsRequest();
        request.setMaster_type("circulars");
        request.setOffset("0");
        // Offset and size are sent as strings; size 1000 from offset 0 asks for the first thousand
        // entries in one page.
        request.setSize("1000");
        ServiceRequests.fetchActiveCirculars(request,new CircularListCallback(this));        
    }   

    /**
     * True while an active network exists and is connected or connecting; with no active network
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Keeps fragments and tabTitles as parallel lists: index i of each describes page i, and
     * addTab appends to both so they stay the same length.
     */
    class CircularsPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> tabTitles = new ArrayList<>();
        public CircularsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Colors the title of the tab at position white. Any failure, such as a missing tab or a
         * tab without the custom view set in setupTabs, is swallowed and leaves the tab unchanged.
         */
        public void highlightTab(TabLayout tab, int position){
            try {
                TextView tabView = tab.getTabAt(position).getCustomView().findViewById(R.id.tab_title);
                tabView.setTextColor(getActivity().getResources().getColor(R.color.white));
            }catch (Exception e){
            }
        }

        /**
         * Counterpart of highlightTab using the dimmed color, with the same silent handling of
         * missing tabs or views.
         */
        public void dimTab(TabLayout tab, int position){
            try {
                TextView tabView = tab.getTabAt(position).getCustomView().findViewById(R.id.tab_title);
                tabView.setTextColor(getActivity().getResources().getColor(R.color.black_transparent));
            }catch (Exception e){
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Each tab gets its own CircularFragment, which receives its title through the "title"
         * argument.
         */
        public void addTab(String title) {
            CircularFragment fragment = new CircularFragment();
            Bundle data=new Bundle();
            data.putString("title",title);
            fragment.setArguments(data);
            fragments.add(fragment);
            tabTitles.add(title);
            ToastUtil.hideKeyboard(getActivity());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * Builds a new adapter from titles, attaches it, and swaps each tab's default view for a
     * custom tab_layout view carrying the same text. The custom views must be in place before
     * highlightTab runs, since it reads the title from them.
     */
    public final void setupTabs(){
        ViewPager viewPager = rootView.findViewById(R.id.pagerCircular);
        final CircularsPagerAdapter adapter = new CircularsPagerAdapter(getChildFragmentManager());
        for (String key : titles) {
            adapter.addTab(key);
        }
        viewPager.setAdapter(adapter);
        final TabLayout tabs=rootView.findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per page, named by getPageTitle, so the loop below
        // sees the titles in adapter order.
        tabs.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.getTabCount(); i++) {//Iterate the tabs one by one
            final TabLayout.Tab tab = tabs.getTabAt(i);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            RelativeLayout customView = (RelativeLayout) inflater.inflate(R.layout.tab_layout, tabs, false);
            TextView tabTextView = customView.findViewById(R.id.tab_title);
            tabTextView.setText(tab.getText());
            tab.setCustomView(customView);
            InputMethodManager imm = (InputMethodManager)dashboard.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(customView.getWindowToken(), 0);
        }        

        // The first tab starts highlighted here because the listener below only reacts to later
        // changes; with no titles getTabAt(0) is null and highlightTab ignores it.
        adapter.highlightTab(tabs,0);
        // Selecting a tab whitens its title, and the tab being left is dimmed.
        tabs.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        adapter.highlightTab(tabs,tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        adapter.dimTab(tabs,tab.getPosition());
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                }
        );

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager )dashboard.getSystemService(Context.INPUT_METHOD_SERVICE);
                }catch (Exception ex){
                }
            }
        });

        viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard hidden for the whole activity window, not just this fragment,
        // until the mode is changed again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true);
        ToastUtil.hideKeyboard(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_circulars, container, false);
        dashboard =(DashboardActivity)getActivity();
        ToastUtil.hideKeyboard(getActivity());
        viewReady=true;
        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Reports this screen to Firebase Analytics under the name from
        // ga_service_circulars_screen.
        FirebaseAnalytics mFirebaseAnalytics = AnalyticsTracker.getFirebaseAnalytics();
        String serviceScreenName = getResources().
                getString(R.string.ga_service_circulars_screen);
        mFirebaseAnalytics.setCurrentScreen(this.getActivity(), serviceScreenName, null);
        ToastUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every menu item, including those added by the activity, while this fragment is
        // shown.
        menu.clear();
    }

}
