/*
 * Receives a newly loaded string list for a dashboard dropdown. On success it replaces the rows of
 * the shared items list and notifies the adapter. Both outcomes hide the progress indicator, and
 * an error also shows a toast.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

public class PlListCallback implements ResultCallback<ArrayList<String>> {

    public final DashboardActivity activity;
    public final List items;
    public final ArrayAdapter adapter;

    public PlListCallback(final DashboardActivity activity, final List items, final ArrayAdapter adapter) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ArrayList<String> result) {
        // The list is changed in place rather than replaced, so anything holding this same list
        // object, such as an adapter built over it, sees the new rows.
        items.clear();
        items.addAll(result);
        adapter.notifyDataSetChanged();

        activity.showProgress(false);

    }

    @Override
    public void onError(String errorMsg) {
        activity.showProgress(false);

        ToastUtil.showErrorToast(activity, errorMsg);
    }
}
