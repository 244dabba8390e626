/*
 * Exercises LandingActivity against the stub server: registering, then signing in with the same
 * email, must each finish the screen, start WorkspaceActivity and store an access token and the
 * account. A wrong password and an already-used email must instead show the server's message on
 * the same screen and store nothing. fill builds a fresh screen for each attempt, since a
 * successful attempt finishes its screen.
 */
package com.evsavia.android.activities.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evsavia.android.R;
import com.evsavia.android.TestApp;
import com.evsavia.android.activities.main.WorkspaceActivity;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Before
    public void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void registerAndSignInOpenTheWorkspace() {
        // unique keeps the email new for this run, so registration is not refused as taken.
        String email = TestApp.unique("lea") + "@example.com";
        LandingActivity landing = fill("Lea", "Land", email, TestApp.PASSWORD);
        landing.findViewById(R.id.btnRegister).performClick();
        assertOpenedWorkspace(landing, email);

        // Clearing the stored data signs out, so the sign-in below must obtain auth itself rather
        // than pass on what registration saved.
        SharedPrefHelper spHelper = new SharedPrefHelper(landing);
        spHelper.clearData();
        // The name fields are left empty because sign-in sends only email and password.
        landing = fill("", "", email, TestApp.PASSWORD);
        landing.findViewById(R.id.btnSignIn).performClick();
        assertOpenedWorkspace(landing, email);
    }

    @Test
    public void wrongPasswordAndTakenEmailShowTheServersMessage() {
        User user = TestApp.signUp("Leo", "Land");
        // signUp stored this account; clearing it makes the screen start signed out, so the
        // getAuth check below reflects only this screen's attempts.
        new SharedPrefHelper(RuntimeEnvironment.getApplication()).clearData();

        LandingActivity landing = fill("Leo", "Land", user.email, "wrong");
        landing.findViewById(R.id.btnSignIn).performClick();
        TestApp.waitFor(() -> TestApp.shows(landing, "Invalid email or password"));

        // Register reuses the filled fields with Leo's existing email, so the server refuses it as
        // taken.
        landing.findViewById(R.id.btnRegister).performClick();
        TestApp.waitFor(() -> TestApp.shows(landing, "The email has already been taken"));
        assertFalse(landing.isFinishing());
        // After both failures, no screen was started and no auth was stored.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertNull(new SharedPrefHelper(landing).getAuth());
    }

    private static LandingActivity fill(String firstName, String lastName, String email, String password) {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ((EditText) landing.findViewById(R.id.etFirstName)).setText(firstName);
        ((EditText) landing.findViewById(R.id.etLastName)).setText(lastName);
        ((EditText) landing.findViewById(R.id.etEmail)).setText(email);
        ((EditText) landing.findViewById(R.id.etPassword)).setText(password);
        return landing;
    }

    private static void assertOpenedWorkspace(LandingActivity landing, String email) {
        // The screen finishes only once the server has answered, so waiting on isFinishing also
        // waits for the callback.
        TestApp.waitFor(landing::isFinishing);
        assertEquals(WorkspaceActivity.class.getName(),
                shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        SharedPrefHelper spHelper = new SharedPrefHelper(landing);
        // The stored token and email show that the response was saved for the account just used.
        assertNotNull(spHelper.getAuth().access_token);
        assertEquals(email, spHelper.getUser().email);
    }
}
