/*
 * Handles the Done button of StockInventoryFragment. It restores the parts-stock toolbar title and
 * leaves the screen by popping the fragment back stack.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

public class StockInventoryDoneClickListener implements View.OnClickListener {
    public final StockInventoryFragment owner;

    public StockInventoryDoneClickListener(StockInventoryFragment instance) {
        this.owner = instance;
    }

    /**
     * Sets the dashboard toolbar title to the parts-stock string, then pops the back stack.
     */
    @Override
    public void onClick(View view) {
        StockInventoryFragment.dashboardOf(this.owner).setToolbarTitle(this.owner.getString(R.string.parts_stock));
        // popBackStack is queued rather than run at once, so the title is already set when the pop
        // happens.
        this.owner.getFragmentManager().popBackStack();
    }
}
