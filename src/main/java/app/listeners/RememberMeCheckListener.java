/*
 * Remember-me checkbox handler on the login screen. Checking it turns the loading flag on and sets
 * up the secret key; unchecking it turns the flag off and clears the save-login checkbox.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.peldera.sa.views.activities.LoginActivity;

public class RememberMeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public RememberMeCheckListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        if (paramBoolean) {
            LoginActivity.setLoading(this.activity, true);
            LoginActivity.setupSecretKeyFromActivity(this.activity);
        } else {
            LoginActivity.setLoading(this.activity, false);
            LoginActivity.getSaveLoginCheckBox(this.activity).setChecked(false);
        }
    }
}
