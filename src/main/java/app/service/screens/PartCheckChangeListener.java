package app.service.screens;

import android.widget.CompoundButton;

import com.peldera.apicommunicator.models.PartStock;

/**
 * Keeps PartStocksFragment's shared static selectedParts list in step with one row's checkbox:
 * checking adds that row's stock, and unchecking removes checked entries with the same part
 * number.
 */
public class PartCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PartStockFragment.PartStockAdapter adapter;
    public final int position;
    public final PartStock stock;

    public PartCheckChangeListener(PartStockFragment.PartStockAdapter adapter, int position, PartStock stock){
        this.adapter=adapter;
        this.position=position;
        this.stock=stock;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The state is read from the button itself rather than the isChecked argument; on check,
        // the item is fetched from the adapter by position, marked checked and appended.
        if (compoundButton.isChecked()) {
            PartStock partStock = adapter.getItems().get(position);
            partStock.setChecked(compoundButton.isChecked());
            PartStocksFragment.selectedParts.add(partStock);
            return;
        }
        // Entries are matched by part number, not by object identity, so a different object for
        // the same part is removed too.
        for (int i=0; i < PartStocksFragment.selectedParts.size(); i++) {
            PartStock selected = PartStocksFragment.selectedParts.get(i);
            if (selected.getPart_number().equals(stock.getPart_number()) && selected.isChecked()) {
                PartStocksFragment.selectedParts.remove(i);
            }
        }
    }
}
