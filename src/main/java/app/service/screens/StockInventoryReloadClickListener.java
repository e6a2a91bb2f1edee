/*
 * Handles the reload button of StockInventoryFragment and forwards every click to reloadInventory
 * for its owner.
 */
package app.service.screens;

import android.view.View;

public class StockInventoryReloadClickListener implements View.OnClickListener {
    public final StockInventoryFragment owner;

    public StockInventoryReloadClickListener(StockInventoryFragment instance) {
        this.owner = instance;
    }

    /**
     * Reloading is left entirely to the owner.
     */
    @Override
    public void onClick(View view) {
        StockInventoryFragment.reloadInventory(this.owner);
    }
}
