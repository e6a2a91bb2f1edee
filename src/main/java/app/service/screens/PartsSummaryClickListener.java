package app.service.screens;

import android.view.View;

public class PartsSummaryClickListener implements View.OnClickListener {
    public final PartStocksFragment owner;
    public PartsSummaryClickListener(PartStocksFragment fragment){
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
