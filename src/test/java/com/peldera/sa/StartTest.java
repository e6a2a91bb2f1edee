/*
 * Starts the app with no saved sign-in and follows it from the splash to LoginActivity. It checks
 * that the sign-in fields and button are visible there and that the splash finishes rather than
 * staying underneath.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peldera.sa.views.activities.LoginActivity;
import com.peldera.sa.views.activities.SplashActivity;
import com.peldera.sa.views.view.ServiceAdviserApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutSavedSignInEndsOnLogin() {
        assertTrue(context() instanceof ServiceAdviserApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking leaves the started intent queued for next() to take.
        waitFor("splash delay", () -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = next(splash, LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.password).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_in).getVisibility());
        assertTrue(splash.isFinishing());
    }
}
