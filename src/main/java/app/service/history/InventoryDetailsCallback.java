/*
 * Handles the reply to an inventory-details request started from a parts list row. On success with
 * at least one record, it replaces the shared PartStocksFragment.inventoryDetails list with the
 * results, retitles the toolbar and adds a StockInventoryFragment on the back stack. Every outcome
 * calls showProgress(false) on the adapter's activity, and an error also shows its message as a
 * toast.
 */
package app.service.history;

import app.callbacks.ResultCallback;
import app.service.screens.PartStocksFragment;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.InventoryDetails;
import com.peldera.sa.R;

import java.util.ArrayList;

public class InventoryDetailsCallback implements ResultCallback<ArrayList<InventoryDetails>> {

    public final PartsAdapter adapter;

    public InventoryDetailsCallback(PartsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ArrayList<InventoryDetails> inventoryDetailsList) {
        // An empty result changes nothing on screen: the old shared details stay, no screen opens,
        // and only the progress call below runs.
        if (inventoryDetailsList.size() > 0) {
            // Cleared before the add so the new screen holds only this reply's records and none
            // from an earlier part.
            PartStocksFragment.inventoryDetails.clear();
            PartStocksFragment.inventoryDetails.addAll(inventoryDetailsList);
            PartsAdapter.getActivity(adapter).setToolbarTitle("Part Inventory Details");
            app.service.screens.StockInventoryFragment stockInventoryFragment =
                    new app.service.screens.StockInventoryFragment();
            androidx.fragment.app.FragmentTransaction transaction = PartsAdapter.getActivity(adapter).getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, stockInventoryFragment);
            // Using add rather than replace keeps the parts list underneath, and the back-stack
            // entry lets Back pop the inventory screen off again.
            transaction.addToBackStack("STOCKINVENTORY");
            transaction.commit();
        }

        // Runs after both branches, so the progress turned on by requestInventoryDetails is
        // switched off even when nothing was found.
        PartsAdapter.getActivity(adapter).showProgress(false);
    }

    @Override
    public void onError(String error) {
        PartsAdapter.getActivity(adapter).showProgress(false);
        ToastUtil.show(PartsAdapter.getActivity(adapter), error);
    }
}
