/*
 * Handles the probing sheet submit button. It logs the click, and when a network is available and
 * the sheet's own validation passes, it starts fetching the probing sheet. Offline, it shows a
 * short toast instead.
 */
package app.service.screens;

import android.view.View;
import android.widget.Toast;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class ProbingSubmitClickListener implements android.view.View.OnClickListener {
    public final ProbingSheetFragment sheet;

    public ProbingSubmitClickListener(ProbingSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // The click is logged before any check, so offline and invalid attempts are counted too.
        AnalyticsTracker.getInstance().trackEvent(sheet.getResources().getString(R.string.ga_Probing_sheet_screen), sheet.getResources().getString(R.string.ga_button_click), sheet.userId.toUpperCase(), sheet.getResources().getString(R.string.ga_probing_sheet_submit));
        if (sheet.isNetworkAvailable()) {
            // Validation is never run while offline.
            if (sheet.validateInput()) {
                ProbingSheetFragment.fetchProbingSheetFor(sheet);
            }
        } else {
            Toast.makeText(sheet.getContext(), "No Internet Connection!!", Toast.LENGTH_SHORT).show();
        }
    }
}
