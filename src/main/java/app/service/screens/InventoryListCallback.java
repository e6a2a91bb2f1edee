/*
 * Handles the answer to the part PPL request sent by StockInventoryFragment.loadInventory. A
 * non-empty list of names replaces PartStocksFragment's shared part-name list, retitles the
 * toolbar and pushes a PartInventoryFragment onto the back stack. An error shows a toast instead.
 * Both paths turn the dashboard progress indicator off.
 */
package app.service.screens;

import com.peldera.sa.R;

import java.util.ArrayList;

import androidx.fragment.app.FragmentTransaction;
import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

public class InventoryListCallback implements ResultCallback<ArrayList<String>> {
    public final StockInventoryFragment owner;

    public InventoryListCallback(StockInventoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ArrayList<String> data) {
        // An empty list opens no screen; only the progress indicator is cleared below.
        if (data.size() > 0) {
            for (String applicablePpl : data) {
                Logger.debug("InventoryDetails", applicablePpl);
            }
            // Clearing first makes the shared list hold just this answer, with no names left over
            // from an earlier load.
            PartStocksFragment.partNames.clear();
            PartStocksFragment.partNames.addAll(data);
            StockInventoryFragment.dashboardOf(owner).setToolbarTitle("Part Inventory By PPL");
            PartInventoryFragment partInventoryFragment = new PartInventoryFragment();
            FragmentTransaction fragmentTransaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
            // Adding rather than replacing keeps the stock screen underneath, so Back pops
            // straight to it.
            fragmentTransaction.add(R.id.content_frame, partInventoryFragment);
            fragmentTransaction.addToBackStack("STOCKINVENTORYPPL");
            fragmentTransaction.commit();
        }
        StockInventoryFragment.dashboardOf(owner).showProgress(false);
    }

    @Override
    public void onError(String error) {
        StockInventoryFragment.dashboardOf(owner).showProgress(false);
        ToastUtil.showError(owner.getActivity(), error);
    }
}
