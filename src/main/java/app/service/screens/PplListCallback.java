package app.service.screens;

import android.widget.ArrayAdapter;

import com.peldera.sa.R;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * Fills the PPL dropdown of NsdCalculationFragment from the server list. On success or error, it
 * hides the progress indicator and stops the pull-to-refresh spinner.
 */
public class PplListCallback implements ResultCallback<ArrayList<String>> {
    public final NsdCalculationFragment host;

    public PplListCallback(NsdCalculationFragment host) {
        this.host=host;
    }

    @Override
    public void onSuccess(ArrayList<String> pplList) {
        for (String ppl : pplList) {
            Logger.debug("PPLLIST","data:-"+ppl);
        }
        // Clearing before addAll replaces the old entries instead of appending, so two reloads do
        // not duplicate them.
        NsdCalculationFragment.getPplList(host).clear();
        NsdCalculationFragment.getPplList(host).addAll(pplList);
        NsdCalculationFragment.setPplAdapter(host,new ArrayAdapter<>(host.getActivity(), R.layout.item_list, R.id.text1, NsdCalculationFragment.getPplList(host)));
        NsdCalculationFragment.getPplInput(host).setAdapter(NsdCalculationFragment.getPplAdapter(host));
        NsdCalculationFragment.getActivity(host).showProgress(false);
        // Any exception while stopping the refresh spinner is caught and ignored, so the list and
        // adapter updates above stand either way.
        try {
            NsdCalculationFragment.getSwipeRefreshLayout(host).setRefreshing(false);
        }
        catch (Exception e){

        }

    }

    @Override
    public void onError(String message) {
        // On error the previous PPL list and adapter are left as they were.
        NsdCalculationFragment.getActivity(host).showProgress(false);
        ToastUtil.showError(host.getActivity(), message);
        try {
            NsdCalculationFragment.getSwipeRefreshLayout(host).setRefreshing(false);
        }
        catch (Exception e){

        }
    }
}
