/*
 * Checks logout from the signed-in dashboard and from the legacy home: the click finishes the
 * screen, starts sign-up, shows a toast and leaves UserRepo with no stored user. Both tests go
 * through logOut after setUp starts the backend.
 */
package com.torvirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.torvirel.cordys.timesheet.activities.HomeActivity_;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.cordys.timesheet.activities.SignUpActivity_;
import com.torvirel.cordys.timesheet.repositories.UserRepo;
import com.torvirel.pdconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * C4: logout clears the stored user and returns to sign-in, from the dashboard and the legacy home.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private static void logOut(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        assertTrue(screen.isFinishing());
        // The next screen starts asynchronously; peek leaves the intent queued so the get below
        // still finds it.
        TestBackend.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(SignUpActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        assertNull(new UserRepo(screen).getUser());
    }

    @Test
    public void logoutFromTheDashboard() throws Exception {
        logOut(Robolectric.buildActivity(NewDashboard_.class, TestBackend.startSignedIn()).setup().get(),
                R.id.logout_bt);
    }

    @Test
    public void logoutFromTheLegacyHome() throws Exception {
        // Signs in first, since the legacy home is built without the signed-in intent.
        TestBackend.startSignedIn();
        logOut(Robolectric.buildActivity(HomeActivity_.class).setup().get(), R.id.logout);
    }
}
