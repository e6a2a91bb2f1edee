package app.listeners;

import android.view.View;

import com.peldera.sa.views.activities.LoginActivity;

public class LoginDialogClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final String updateUrl;

    public LoginDialogClickListener(LoginActivity activity, String updateUrl) {
        this.activity = activity;
        this.updateUrl = updateUrl;
    }

    /**
     * The dialog is dismissed before the activity finishes, and the stored update URL is then opened
     * in a browser.
     */
    @Override
    public void onClick(View paramView) {
        LoginActivity.getForceUpdateDialog(this.activity).dismiss();
        this.activity.finish();
        LoginActivity.openUrlFromActivity(this.activity, this.updateUrl);
    }
}
