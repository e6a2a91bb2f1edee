package app.service.screens;

import com.peldera.apicommunicator.models.PartStock;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;

/**
 * Handles the part stock result by appending to the shared static allParts list rather than
 * replacing it.
 */
public class PartStockCallback2 implements ResultCallback<ArrayList<PartStock>> {
    public final PartStockFragment host;
    public PartStockCallback2(PartStockFragment host) {
        this.host=host;
    }

    @Override
    public void onSuccess(ArrayList<PartStock> result) {
        // An empty result leaves the list and adapter unchanged. Progress is hidden in every case.
        if (result.size() > 0) {
            for (PartStock stock:result){
                Logger.debug("PartStock", stock.getPart_desc());
            }
            // allParts is never cleared here, so repeated successes add up.
            PartStocksFragment.allParts.addAll(result);
            PartStockFragment.setSelectAll(host,true);
            PartStockFragment.getAdapter(host).setItems(PartStocksFragment.allParts);
            PartStockFragment.getAdapter(host).notifyDataSetChanged();
        }
        PartStockFragment.getDashboard(host).showProgress(false);
    }

    @Override
    public void onError(String message) {
        PartStockFragment.getDashboard(host).showProgress(false);
    }
}
