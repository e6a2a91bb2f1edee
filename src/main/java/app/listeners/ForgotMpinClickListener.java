/*
 * On any tap it logs the user out through ConfirmMpinActivity.logoutFor, using the activity given
 * at construction, with no confirmation step.
 */
package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.ConfirmMpinActivity;

public class ForgotMpinClickListener implements View.OnClickListener {

    public final ConfirmMpinActivity activity;

    public ForgotMpinClickListener(ConfirmMpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmMpinActivity.logoutFor(activity);
    }
}
