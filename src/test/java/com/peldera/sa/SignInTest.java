package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;

public class SignInTest extends AppTestBase {

    @Test
    public void savedSignInOpensDashboardAfterMpin() {
        DashboardActivity dashboard = startSignedIn();
        assertEquals(2, DashboardActivity.states.size());
        System.out.println("NAME=" + dashboard.userNameText.getText() + " vis=" + dashboard.userNameText.isShown() + " " + texts(dashboard.getWindow().getDecorView()));
    }
}
