/*
 * Opens the notification screen for a tapped notification row. If the home fragment has a
 * dashboard, its toolbar title is set to the notification string. The content frame is then
 * replaced by a NotificationFragment whose arguments carry the tapped notification's type under
 * the key "Type". The transaction is added to the back stack as "NOTIFICATION", so Back restores
 * the previous content.
 */
package app.service.screens;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.peldera.apicommunicator.models.notification.Notifications;
import com.peldera.sa.R;

public class NotificationClickListener implements View.OnClickListener {

    public final HomeFragment.NotificationAdapter adapter;
    public final Notifications notification;

    public NotificationClickListener(HomeFragment.NotificationAdapter adapter, Notifications notification) {
        this.adapter = adapter;
        this.notification = notification;
    }


    @Override
    public void onClick(View v) {
        if (HomeFragment.getDashboard(this.adapter.homeFragment) != null) {
            HomeFragment.getDashboard(this.adapter.homeFragment).setToolbarTitle(adapter.homeFragment.getString(R.string.notification));
        }
        Fragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Type", this.notification.getNotification_type());
        fragment.setArguments(bundle);
        FragmentTransaction transaction = adapter.homeFragment.getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack("NOTIFICATION");
        transaction.commit();
    }
}
