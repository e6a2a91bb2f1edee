/*
 * Receives a page of part stock rows and merges it into PartStocksFragment.allParts, a static list
 * shared across screens. It then points the host's adapter at that list. The host's offset tells a
 * first page from a later one, and progress is hidden on success and on error alike.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.PartStock;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;

/**
 * Handles the part stock result: the first page replaces the shared static allParts list, a later
 * page is appended to it.
 */
public class PartStockCallback implements ResultCallback<ArrayList<PartStock>> {
    public final PartStockFragment host;
    public PartStockCallback(PartStockFragment host) {
        this.host=host;
    }

    @Override
    public void onSuccess(ArrayList<PartStock> result) {
        // An empty result leaves the list and adapter unchanged. Progress is hidden in every case.
        if (result.size() > 0) {
            for (PartStock stock:result){
                Logger.debug("PartStock", stock.getPart_desc());
            }
            // The screen fetches the first page on create, start and resume: each replaces the rows.
            if (host.offset == 0) {
                PartStocksFragment.allParts.clear();
            }
            PartStocksFragment.allParts.addAll(result);
            // Load-more is turned on only here, after a non-empty page. An empty page leaves it as
            // it was.
            PartStockFragment.setLoadMoreEnabled(host,true);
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
