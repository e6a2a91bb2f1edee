/*
 * Handles the done button on the MPIN confirmation screen. It finishes the activity only when
 * ConfirmMpinWatcher has already set pinMatches for a matching four-character entry, and otherwise
 * puts the retry message in confirmMpinText.
 */
package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.ConfirmMpinActivity;

public class ConfirmMpinDoneListener implements View.OnClickListener {

    public final ConfirmMpinActivity activity;

    public ConfirmMpinDoneListener(ConfirmMpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pinMatches) {
            activity.finish();
        } else {
            activity.confirmMpinText.setText("Invalid Mpin try again.");
        }
    }
}
