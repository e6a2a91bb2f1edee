package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.LoginActivity;

public class RememberMeClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public RememberMeClickListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    /**
     * Validation runs in both branches; only the loading flag follows the checkbox state.
     */
    @Override
    public void onClick(View paramView) {
        if (LoginActivity.getSaveLoginCheckBox(this.activity).isChecked()) {
            LoginActivity.validateFromActivity(this.activity);
            LoginActivity.setLoading(this.activity, true);
        } else {
            LoginActivity.validateFromActivity(this.activity);
            LoginActivity.setLoading(this.activity, false);
        }
    }
}
