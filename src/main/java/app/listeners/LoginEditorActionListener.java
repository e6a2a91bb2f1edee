/*
 * Editor action handler for the login form. It reports the action as consumed only for the login
 * action id or IME_NULL, the Enter key on a hardware keyboard, and does nothing else.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.peldera.sa.R;
import com.peldera.sa.views.activities.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        return paramInt == R.id.login || paramInt == EditorInfo.IME_NULL;
    }
}
