/*
 * Handles the result of a warranty service lookup. On success with rows, it replaces the
 * fragment's service list, refreshes the adapter and reveals the result layout. With no rows it
 * shows a "no result" toast. The progress indicator is hidden in every path.
 */
package app.service.screens;

import android.view.View;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.WarrantyService;
import com.peldera.sa.R;

import java.util.ArrayList;

public class WarrantyServiceCallback implements ResultCallback<ArrayList<WarrantyService>> {
    private final WarrantyFragment fragment;

    public WarrantyServiceCallback(final WarrantyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<WarrantyService> value) {
        for (WarrantyService ws : value)
            Logger.debug("wsList", "data:-" + ws.getService_type());
        if (value.size() > 0) {
            // Clearing and refilling keeps the same list object, which is then refreshed through
            // the adapter.
            WarrantyFragment.getServices(fragment).clear();
            WarrantyFragment.getServices(fragment).addAll(value);
            WarrantyFragment.getServiceAdapter(fragment).notifyDataSetChanged();
            WarrantyFragment.getResultLayout(fragment).setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showMessage(fragment.getActivity(), fragment.getString(R.string.error_no_result));
        }
        // The progress is hidden after either branch, so it clears whether or not rows arrived.
        WarrantyFragment.getDashboard(fragment).showProgress(false);
    }

    @Override
    public void onError(String error) {
        WarrantyFragment.getDashboard(fragment).showProgress(false);
        ToastUtil.showError(fragment.getActivity(), error);
    }
}
