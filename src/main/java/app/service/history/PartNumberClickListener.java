/*
 * Handles a tap on a part number. It stores the row's PartStock in
 * PartStocksFragment.selectedPart, where requestInventoryDetails reads the part id. It starts the
 * inventory request only when the part's quantity is not zero, and otherwise shows an "Out of
 * Stock" toast.
 */
package app.service.history;

import android.view.View;
import android.widget.Toast;

import app.service.screens.PartStocksFragment;

import com.peldera.apicommunicator.models.PartStock;

public class PartNumberClickListener implements View.OnClickListener {

    public final PartsAdapter adapter;
    public final int position;

    public PartNumberClickListener(PartsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PartStocksFragment.selectedPart = (PartStock) PartsAdapter.getParts(adapter).get(position);
        // The quantity text must parse as an int or the tap throws; a negative count is not zero,
        // so it also starts the request.
        int qty = Integer.parseInt(((PartStock) PartsAdapter.getParts(adapter).get(position)).getQty());
        if (qty != 0) {
            PartsAdapter.startInventoryRequest(adapter);
        } else {
            Toast.makeText(PartsAdapter.getActivity(adapter), "Out of Stock", Toast.LENGTH_SHORT).show();
        }
    }
}
