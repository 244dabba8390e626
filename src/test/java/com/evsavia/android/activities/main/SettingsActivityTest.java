/*
 * Checks that the settings screen loads the signed-in account into its fields, saves edits to the
 * server and does not store an empty email, and that its back button ends it with RESULT_OK.
 * Reopening the screen after a save loads the account again, so the reopened field values show
 * what the server actually stored.
 */
package com.evsavia.android.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evsavia.android.TestApp;
import com.evsavia.android.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void savesTheEditedAccount() {
        TestApp.signUp("Ivy", "Irwin");
        SettingsActivity settings = open("Ivy");
        assertEquals("Irwin", settings.etLastName.getText().toString());

        // A unique email keeps the change from colliding with an address another test already
        // registered.
        String email = TestApp.unique("ivy") + "@example.com";
        settings.etFirstName.setText("Ivana");
        settings.etEmail.setText(email);
        settings.btnSave.performClick();
        // The snackbar text must match exactly, including its wording "Changed saved!".
        TestApp.waitFor(() -> TestApp.shows(settings, "Changed saved!"));

        assertEquals(email, open("Ivana").etEmail.getText().toString());
    }

    @Test
    public void emptyEmailIsRefusedAndBackReturnsOk() throws Exception {
        User user = TestApp.signUp("Jo", "Jay");
        SettingsActivity settings = open("Jo");
        assertEquals(user.email, settings.etEmail.getText().toString());
        settings.etEmail.setText("");
        settings.btnSave.performClick();
        // There is no visible outcome to wait on here, so the test pauses a fixed 300 ms for any
        // request to finish before reading the account back.
        Thread.sleep(300);

        // The reopened screen still shows the old email, so the empty one was not stored.
        assertEquals(user.email, open("Jo").etEmail.getText().toString());
        settings.ivBack.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /** Opens SettingsActivity and waits until the account's first name is loaded. */
    private static SettingsActivity open(String firstName) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Waiting on the first name, not only on setup, ensures the server's answer has filled the
        // fields; callers pass the name they expect, such as "Ivana" after the rename.
        TestApp.waitFor(() -> firstName.equals(settings.etFirstName.getText().toString()));
        return settings;
    }
}
