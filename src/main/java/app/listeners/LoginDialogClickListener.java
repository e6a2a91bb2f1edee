package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.LoginActivity;

public class LoginDialogClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final String message;

    public LoginDialogClickListener(LoginActivity paramLoginActivity, String paramString) {
        this.activity = paramLoginActivity;
        this.message = paramString;
    }

    /**
     * The dialog is dismissed before the activity finishes, and the stored message is then opened
     * as a URL.
     */
    @Override
    public void onClick(View paramView) {
        LoginActivity.getForceUpdateDialog(this.activity).dismiss();
        this.activity.finish();
        LoginActivity.openUrlFromActivity(this.activity, this.message);
    }
}
