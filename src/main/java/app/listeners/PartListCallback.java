/*
 * Fills a dashboard list from a fetched list of strings. The shared item list is replaced with the
 * result, the adapter is told to redraw, and the progress view is hidden. For the "part_stock"
 * filter, the result is also appended to the dashboard's menu titles. Errors hide the progress
 * view and show a toast.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class PartListCallback implements ResultCallback<ArrayList<String>> {

    public final DashboardActivity activity;
    public final List items;
    public final String filterType;
    public final ArrayAdapter adapter;

    public PartListCallback(DashboardActivity paramDashboardActivity, List paramList, String paramString, ArrayAdapter paramArrayAdapter) {
        this.activity = paramDashboardActivity;
        this.items = paramList;
        this.filterType = paramString;
        this.adapter = paramArrayAdapter;
    }

    @Override
    public void onSuccess(ArrayList<String> result) {
        for (String data : result) {
            Logger.debug("PPLLIST", "data:-" + data);
        }

        this.items.clear();
        // The match ignores case, so "PART_STOCK" also counts; menuTitles is appended to, never
        // cleared here.
        if (filterType != null && !filterType.isEmpty() && filterType.equalsIgnoreCase("part_stock")) {
            try {
                this.activity.menuTitles.addAll(result);
            } catch (Exception exception) {
                // do nothing
            }
        }

        this.items.addAll(result);
        this.adapter.notifyDataSetChanged();
        this.activity.showProgress(false);
    }

    @Override
    public void onError(String error) {
        this.activity.showProgress(false);
        ToastUtil.showError(this.activity, error);
    }
}
