package app.service.screens;

import com.peldera.apicommunicator.models.PartInventory;
import com.peldera.apicommunicator.models.PartStock;
import com.peldera.sa.R;
import com.peldera.sa.views.activities.DashboardActivity;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * Handles the inventory reply for the selected parts. It hides the progress indicator and copies
 * each matching inventory count onto the entries of PartStocksFragment.selectedParts. It then
 * returns to the parts stock screen and has it show the selection.
 */
public class PartInventoryCallback implements ResultCallback<ArrayList<PartInventory>> {
    public final PartStockFragment host;

    public PartInventoryCallback(PartStockFragment host) {
        this.host=host;
    }

    @Override
    public void onSuccess(ArrayList<PartInventory> partInventories) {
        PartStockFragment.getDashboard(host).showProgress(false);
        // Only a non-empty list leads back; with zero items the user stays on this screen with
        // progress hidden and selectedParts unchanged.
        if (partInventories.size() > 0) {
            for (PartInventory partInventory : partInventories) {
                Logger.debug("PartStock", partInventory.getINVENTORY_COUNT());
            }
            for (int i = 0; i < PartStocksFragment.selectedParts.size(); i++) {
                PartStock partStock = PartStocksFragment.selectedParts.get(i);
                for (PartInventory inventory : partInventories) {
                    Logger.debug("PartInventory",
                            partStock.getPart_id() + "--" + inventory.getPART_ID() + "---" + inventory.getINVENTORY_COUNT());
                    // Part ids compare ignoring case, so "ab12" and "AB12" match; when several
                    // inventory rows match one part, the last one's count is the one kept.
                    if (partStock.getPart_id().equalsIgnoreCase(inventory.getPART_ID())) {
                        PartStocksFragment.selectedParts.get(i).setQty(inventory.getINVENTORY_COUNT());
                        PartStocksFragment.selectedParts.get(i).setINVENTORY_COUNT(inventory.getINVENTORY_COUNT());
                    }
                }
            }
            // The title is reset before the back stack is popped so that the revealed screen shows
            // the parts stock heading.
            PartStockFragment.getDashboard(host).setToolbarTitle(host.getString(R.string.parts_stock));
            host.getFragmentManager().popBackStack();
            PartStocksFragment.showSelection();
        }
    }

    @Override
    public void onError(String message) {
        PartStockFragment.getDashboard(host).showProgress(false);
        ToastUtil.showError(host.getActivity(), message);
    }
}
