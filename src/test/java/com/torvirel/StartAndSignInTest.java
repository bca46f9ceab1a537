/*
 * Checks where the app goes on start and how its sign-in screen behaves, under Robolectric against
 * a stub backend started before each test. Tests use TestBackend helpers either to launch from the
 * launcher or to fill in and submit the sign-in form. They then inspect the started intent, the
 * latest toast, the user that UserRepo reads back, and the credentials held in SoapApiConfig's
 * static accessors.
 */
package com.torvirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.cordys.timesheet.activities.SignUpActivity_;
import com.torvirel.cordys.timesheet.data.models.UserModel;
import com.torvirel.cordys.timesheet.repositories.UserRepo;
import com.torvirel.pdconnect.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * C1 start and C2 sign in, from the launcher against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void startWithoutAUserOpensSignIn() {
        // With no stored user, the launcher's next screen is sign-in.
        assertEquals(SignUpActivity_.class.getName(),
                TestBackend.startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void signInStoresTheUserAndOpensTheDashboard() throws Exception {
        // The user name is typed in lowercase and the password has surrounding spaces; the asserts
        // show the name is stored upper-cased and the password is trimmed.
        SignUpActivity_ signUp = TestBackend.signIn("anu", " anu-pass ");
        // The dashboard is started only after the sign-in reply, so the test waits for a started
        // activity before reading it.
        TestBackend.waitUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);

        assertEquals(NewDashboard_.class.getName(),
                shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        UserModel stored = new UserRepo(signUp).getUser();
        // The stored user's name and band come from the backend's user data, not from the typed
        // text.
        assertEquals("ANU", stored.user_id);
        assertEquals("Anu Das", stored.user_name);
        // The credentials are read through static getters, so they remain available to later calls
        // in the same process.
        assertEquals("ANU", SoapApiConfig.getUSERNAME());
        assertEquals("anu-pass", SoapApiConfig.getPASSWORD());
        assertEquals("L6-M", signUp.appUser.getBand());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        SignUpActivity_ signUp = TestBackend.signIn("anu", "not-it");
        Button button = signUp.findViewById(R.id.btn_sign_up);
        // The button being enabled again marks the end of the refused attempt.
        TestBackend.waitUntil(button::isEnabled);

        assertEquals("Unauthorised user", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertNull(new UserRepo(signUp).getUser());
    }

    @Test
    public void signInWithoutANetworkIsRefused() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, sign-in stops with the offline toast; it starts no screen.
        shadowOf(network).setActiveNetworkInfo(null);
        SignUpActivity_ signUp = TestBackend.signIn("anu", TestBackend.PASSWORD);
        TestBackend.waitUntil(signUp.findViewById(R.id.btn_sign_up)::isEnabled);

        assertEquals(signUp.getString(R.string.offline), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        SignUpActivity_ signUp = TestBackend.signIn("", "");

        assertNotNull(((EditText) signUp.findViewById(R.id.etxt_username)).getError());
        assertNotNull(((EditText) signUp.findViewById(R.id.etxt_password)).getError());
        // The button staying enabled and nothing being stored show that empty fields are rejected
        // on the form itself.
        assertTrue(signUp.findViewById(R.id.btn_sign_up).isEnabled());
        assertNull(new UserRepo(signUp).getUser());
    }

    @Test
    public void startWithAStoredUserRestoresItAndOpensTheDashboard() throws Exception {
        // Stores a complete user directly, then blanks the static user name, so the asserts prove
        // that start restores the credentials from the stored row.
        JSONObject user = new JSONObject()
                .put("user_id", "VEL").put("password", "vel-pass").put("user_name", "Vel Mani")
                .put("user_sector", "FD").put("dept_id", "12").put("band", "L5-M");
        new UserRepo(RuntimeEnvironment.getApplication()).insert(user);
        SoapApiConfig.setUSERNAME("");

        Intent intent = TestBackend.startFromLauncher();
        assertEquals(NewDashboard_.class.getName(), intent.getComponent().getClassName());
        assertEquals("VEL", SoapApiConfig.getUSERNAME());
        assertEquals("vel-pass", SoapApiConfig.getPASSWORD());
        // Building the dashboard from the launcher's intent checks that it reads the restored
        // user's sector and does not finish itself.
        NewDashboard_ dashboard = Robolectric.buildActivity(NewDashboard_.class, intent).setup().get();
        assertEquals("FD", dashboard.appUser.getUser_sector());
        assertFalse(dashboard.isFinishing());
    }
}
