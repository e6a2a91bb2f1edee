/*
 * Handles a pick from the PPL suggestion list on the part stock screen by restarting the stock
 * search for that PPL.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class PartStockPplItemClickListener implements AdapterView.OnItemClickListener {
    public final PartStockFragment fragment;

    public PartStockPplItemClickListener(PartStockFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Picking a PPL restarts the part list from the first page for that PPL, keeping the current
     * search text.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) parent.getItemAtPosition(position);
        Logger.debug("SelectedItem ---", item);
        PartStockFragment.setPpl(fragment, item);
        // Offset 0 makes PartStockCallback treat the next result as a first page, so it clears the
        // shared list again.
        fragment.offset = 0;
        PartStocksFragment.allParts.clear();
        // The adapter redraws now, so the old rows disappear while the reload runs.
        PartStockFragment.getAdapter(fragment).notifyDataSetChanged();
        PartStockFragment.reloadPartStock(fragment);
    }
}
