/*
 * Reset-button handler that passes its PartStocksFragment to the static resetSelectionFor, which
 * does all of the resetting.
 */
package app.service.screens;

import android.view.View;

public class PartStocksResetClickListener implements View.OnClickListener {
    /**
     * The fragment whose selection is reset.
     */
    public final PartStocksFragment owner;
    public PartStocksResetClickListener(PartStocksFragment fragment){
        owner = fragment;
    }

    /**
     * Runs the owner's selection reset.
     */
    @Override
    public void onClick(View v) {
        PartStocksFragment.resetSelectionFor(owner);
    }
}
