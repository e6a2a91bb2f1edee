/*
 * Handles the probing sheet reset button by logging an analytics click event under the user id in
 * upper case, then clearing the sheet through the fragment's static resetFormFor.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class ProbingResetClickListener implements android.view.View.OnClickListener {
    public final ProbingSheetFragment sheet;

    public ProbingResetClickListener(ProbingSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().trackEvent(sheet.getResources().getString(R.string.ga_Probing_sheet_screen), sheet.getResources().getString(R.string.ga_button_click), sheet.userId.toUpperCase(), sheet.getResources().getString(R.string.ga_probing_sheet_reset));
        ProbingSheetFragment.resetFormFor(sheet);
    }
}
