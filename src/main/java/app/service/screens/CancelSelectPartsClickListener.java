/*
 * Handles the cancel button on the parts-selection screen. It logs a click event, empties the
 * PartsSelectFragment's selected estimates, restores the add-on job toolbar title and pops the
 * back stack.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class CancelSelectPartsClickListener implements View.OnClickListener {
    public final PartsSelectFragment addOnPartsFragment;

    public CancelSelectPartsClickListener(PartsSelectFragment addOnPartsFragment){
        this.addOnPartsFragment = addOnPartsFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent(addOnPartsFragment.getResources().getString(R.string.ga_parts_stock_screen),
                addOnPartsFragment.getResources().getString(R.string.ga_button_click),
                addOnPartsFragment.userId.toUpperCase(), addOnPartsFragment.getResources().getString(R.string.ga_select_parts_cancel));
        // The selection is cleared before popping, so nothing picked during this visit is kept in
        // that list.
        PartsSelectFragment.getSelectedEstimates(addOnPartsFragment).clear();
        PartsSelectFragment.getDashboard(addOnPartsFragment).setToolbarTitle(addOnPartsFragment.getString(R.string.add_on_job));
        addOnPartsFragment.getFragmentManager().popBackStack();
    }
}
