/*
 * Landing screen of the dashboard. It has a grid of nine tiles, each of which switches the
 * dashboard to a matching menu item and logs an analytics click event with the user id. It also
 * has a list of unread notifications. On every resume it shows the dashboard progress indicator
 * and requests unread notifications through a NotificationCallback. When a session value and a
 * user name exist, it also registers the device token through RegisterTokenCallback. onCreateView
 * binds the tiles and the list and caches the DashboardActivity, and onViewCreated reads the user
 * id the click handlers need. The inner NotificationAdapter builds the list rows and opens a
 * notification screen when a row is tapped.
 */
package app.service.screens;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.NotificationApi;
import app.callbacks.Startable;
import app.prefs.SessionPrefs;
import app.util.AnalyticsTracker;
import app.util.SessionManager;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.notification.Notifications;
import com.peldera.apicommunicator.models.notification.RegisterTokenRequest;
import com.peldera.sa.R;
import com.peldera.sa.preference.SecurePreferences;
import com.peldera.sa.views.activities.DashboardActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Name of the encrypted preferences file that onViewCreated opens to read the stored user id.
     */
    public final String prefsFileName = "CREDENTIALS";
    public LinearLayout serviceNoticeButton;
    public LinearLayout partsStockButton;
    public LinearLayout probingSheetButton;
    public LinearLayout serviceHistoryButton;
    public LinearLayout addOnJobButton;
    public LinearLayout scheduleButton;
    public LinearLayout warrantyButton;
    public LinearLayout nsdButton;
    /**
     * Decrypted from preferences in onViewCreated. Every tile click upper-cases it for analytics,
     * so it must be non-null before any tile is tapped.
     */
    public String userId;
    /**
     * Set in onCreateView. loadNotifications shows progress through it, and
     * NotificationClickListener reaches it through getDashboard.
     */
    public DashboardActivity activity;
    public SecurePreferences securePreferences;
    /**
     * Each request start assigns its handle here, replacing the previous one. When
     * registerDeviceToken runs, its handle replaces the notification request's handle.
     */
    public Startable subscription;
    public ListView notificationList;
    /**
     * Assigned through the static setAdapter.
     */
    public NotificationAdapter adapter;

    /**
     * These static accessors let the callback and listener classes in this package read the
     * fragment's fields.
     */
    public static DashboardActivity getDashboard(HomeFragment fragment) {
        return fragment.activity;
    }

    public static NotificationAdapter getAdapter(HomeFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getNotificationList(HomeFragment fragment) {
        return fragment.notificationList;
    }

    @Override
    public void onResume() {
        // onResume runs on every return to this screen, so notifications are refetched and the
        // token is re-registered each time, not only on first display.
        super.onResume();
        ToastUtil.hideKeyboard(getActivity());
        loadNotifications();
        registerDeviceToken();
    }

    public void loadNotifications() {
        // Progress is shown before the request starts. The NotificationCallback built with this
        // fragment receives the result.
        activity.showProgress(true);
        subscription = NotificationApi.getUnreadNotifications(new NotificationCallback(this));

    }

    public void registerDeviceToken() {
        // Registration is skipped when the session value is null or empty, or when there is no
        // user info or user name. A token is therefore sent only with a stored session value and a
        // known user name.
        if (!TextUtils.isEmpty(SessionPrefs.getSessionValue(getActivity())) && SessionManager.getInstance().getUserInfo() != null && SessionManager.getInstance().getUserInfo().getUserName() != null) {
            RegisterTokenRequest request = new RegisterTokenRequest();
            // ANDROID_ID is sent as dev_id, and the stored session value is sent as reg_id.
            String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

            request.setPlatform("ANDROID");
            request.setReg_id(SessionPrefs.getSessionValue(getActivity()));
            request.setDev_id(android_id);
            // The user name is sent upper-cased.
            request.setName(SessionManager.getInstance().getUserInfo().getUserName().toUpperCase());
            subscription = NotificationApi.registerToken(request, new RegisterTokenCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches one tile id bound in onCreateView, and an unknown id does nothing.
        // Eight tiles log the click and then select their menu item. The warranty tile selects its
        // menu item first and logs second.
        switch (v.getId()) {
            case R.id.imgServiceProduct:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_service_product));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_service_product);
                break;
            case R.id.imgWarrantyService:
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_warranty_service);
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_warranty_service));
                break;
            case R.id.imgNSDCalculation:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_nsd_calculator));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_nsd_cal);
                break;
            case R.id.imgSchedueServiceEst:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_schedue_serviceEst));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_schedule_service);
                break;
            case R.id.imgAddOnJob:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_addon_job));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_addon_job);
                break;
            case R.id.imgServiceHistory:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_Service_History));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_service_history);
                break;
            case R.id.imgProbingSheet:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_probing_sheet));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_probing_sheet);
                break;
            case R.id.imgServiceNotice:
                // The service notice tile opens the circulars menu item.
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_service_notice));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_circulars);
                break;
            case R.id.imgPartsStock:
                AnalyticsTracker.getInstance().trackEvent(getResources().getString(R.string.home_screen), getResources().getString(R.string.ga_button_click), userId.toUpperCase(), getResources().getString(R.string.ga_home_parts_stock));
                ((DashboardActivity) getActivity()).selectMenuItem(R.id.menu_parts_stock);
                break;

        }
    }

    /**
     * Stores the adapter and returns it, so a caller can assign it and attach it to the list in
     * one expression.
     */
    public static NotificationAdapter setAdapter(HomeFragment fragment, NotificationAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard hidden when this screen's window takes focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Options-menu participation is needed for onCreateOptionsMenu to run and clear the menu.
        setHasOptionsMenu(true);
        ToastUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToastUtil.hideKeyboard(getActivity());
        // Reports the landing screen name as the current screen to analytics.
        AnalyticsTracker.getFirebaseAnalytics().setCurrentScreen(getActivity(), getResources().getString(R.string.ga_landing_screen), null);
        String encryptionKey = getString(R.string.kee1) + getString(R.string.kee2);
        // Opens the CREDENTIALS preferences with a key joined from two string resources.
        securePreferences = new SecurePreferences(getActivity(), prefsFileName, encryptionKey, true);
        // Sets userId, which every tile click needs.
        userId = securePreferences.getDecrypted("USER_ID");
        String password = securePreferences.getDecrypted(getString(R.string.Password));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // The service product tile is kept only in this local variable. The other eight tiles are
        // kept in fields.
        LinearLayout inventories = (LinearLayout) rootView.findViewById(R.id.imgServiceProduct);
        warrantyButton = (LinearLayout) rootView.findViewById(R.id.imgWarrantyService);
        nsdButton = (LinearLayout) rootView.findViewById(R.id.imgNSDCalculation);
        scheduleButton = (LinearLayout) rootView.findViewById(R.id.imgSchedueServiceEst);
        addOnJobButton = (LinearLayout) rootView.findViewById(R.id.imgAddOnJob);
        serviceHistoryButton = (LinearLayout) rootView.findViewById(R.id.imgServiceHistory);
        probingSheetButton = (LinearLayout) rootView.findViewById(R.id.imgProbingSheet);
        serviceNoticeButton = (LinearLayout) rootView.findViewById(R.id.imgServiceNotice);
        partsStockButton = (LinearLayout) rootView.findViewById(R.id.imgPartsStock);

        notificationList = (ListView) rootView.findViewById(R.id.notificationlist);

        // Cached here because onResume, which runs after view creation, shows progress through it.
        activity = (DashboardActivity) getActivity();

        // All nine tiles share this fragment as their listener, and onClick tells them apart by
        // view id.
        inventories.setOnClickListener(this);
        warrantyButton.setOnClickListener(this);
        nsdButton.setOnClickListener(this);
        scheduleButton.setOnClickListener(this);
        addOnJobButton.setOnClickListener(this);
        serviceHistoryButton.setOnClickListener(this);
        probingSheetButton.setOnClickListener(this);
        serviceNoticeButton.setOnClickListener(this);
        partsStockButton.setOnClickListener(this);


        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ToastUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the activity, so the home screen shows an empty options menu.
        menu.clear();

    }

    /**
     * Shows each notification as a row with its type, title, description and an unopened-message
     * icon. Tapping a row hands this adapter and that notification to NotificationClickListener.
     */
    class NotificationAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<Notifications> notifications;
        // Outer fragment, reached from the row click listener
        final HomeFragment homeFragment = HomeFragment.this;

        public NotificationAdapter(Context context, final ArrayList<Notifications> list) {
            this.context = context;
            notifications = list;
        }

        @Override
        public int getCount() {
            // The count follows the list passed to the constructor, so that list must not be null.
            return notifications.size();
        }

        @Override
        public Object getItem(int i) {
            return notifications.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            final Notifications notification = notifications.get(position);
            // getContext() here is the outer fragment's context. A fresh row is inflated on every
            // call, so each row gets its own views and click listener.
            LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_home_notification, null);

            TextView ntftype = (TextView) convertView.findViewById(R.id.ntfytype);
            TextView title = (TextView) convertView.findViewById(R.id.ntftitle);
            TextView message = (TextView) convertView.findViewById(R.id.notifydesc);
            ImageView messageImage = (ImageView) convertView.findViewById(R.id.notifyimage);
            ntftype.setText(notification.getNotification_type());

            String ttl = null;
            // The title's characters are turned into ISO-8859-1 bytes and read back as UTF-8; for
            // example, "Ã©" becomes "é". If that conversion threw, ttl would stay null and the
            // title would show empty.
            try {
                ttl = new String(notification.getNotification_title().getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            title.setText(ttl);
            // Every row uses the same unopened icon and light orange type color, whatever the
            // notification.
            messageImage.setBackgroundResource(R.drawable.message_unopen);
            ntftype.setTextColor(getActivity().getResources().getColor(R.color.lightorang));
            String notifiDesc = null;
            // The description goes through the same ISO-8859-1 to UTF-8 re-decoding as the title.
            try {
                notifiDesc = new String(notification.getNotification_desc().getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }

            message.setText(notifiDesc);
            // The listener keeps this adapter so it can reach the outer fragment's dashboard and
            // fragment manager.
            convertView.setOnClickListener(new NotificationClickListener(this, notification));
            return convertView;
        }

    }
}
