/*
 * Dashboard drawer toggle that adds two steps to the base toggle's icon syncing. It opens or
 * closes the START drawer explicitly, and it hides the soft keyboard once the drawer has opened.
 * Two drawer layouts come in: one goes to the base toggle, and the other is the one opened and
 * closed here.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.ToastUtil;

import com.peldera.sa.views.activities.DashboardActivity;

public class DashboardDrawerToggleListener extends androidx.appcompat.app.ActionBarDrawerToggle {

    public final DashboardActivity activity;
    public final DrawerLayout drawer;

    public DashboardDrawerToggleListener(DashboardActivity paramDashboardActivity, Activity paramActivity, DrawerLayout paramDrawerLayout, Toolbar paramToolbar, int paramInt1, int paramInt2, DrawerLayout paramDrawerLayout1) {
        // The two ints are the string resource ids that the base toggle uses for its open and
        // close accessibility descriptions.
        super(paramActivity, paramDrawerLayout, paramToolbar, paramInt1, paramInt2);
        this.activity = paramDashboardActivity;
        this.drawer = paramDrawerLayout1;
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        this.drawer.openDrawer(GravityCompat.START);
        ToastUtil.hideKeyboard(this.activity);
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        this.drawer.closeDrawer(GravityCompat.START);
    }
}
