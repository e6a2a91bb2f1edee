package app.service.screens;

import android.view.View;

public class PartsClickListener implements View.OnClickListener {
    public final StockInventoryFragment owner;

    public PartsClickListener(StockInventoryFragment instance) {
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
