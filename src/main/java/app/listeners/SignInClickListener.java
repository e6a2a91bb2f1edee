/*
 * Handles the sign-in button. Each tap runs the login activity's validation and then sets its
 * loading flag to match the save-login checkbox: true when checked, false when not.
 */
package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.LoginActivity;

public class SignInClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public SignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Validation runs in both branches; only the loading flag follows the checkbox state.
     */
    @Override
    public void onClick(View v) {
        if (LoginActivity.getSaveLoginCheckBox(this.activity).isChecked()) {
            LoginActivity.validateFromActivity(this.activity);
            LoginActivity.setLoading(this.activity, true);
        } else {
            LoginActivity.validateFromActivity(this.activity);
            LoginActivity.setLoading(this.activity, false);
        }
    }
}
