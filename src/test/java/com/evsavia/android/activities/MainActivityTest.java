/*
 * Checks that MainActivity routes to LandingActivity when no account is signed in and to
 * WorkspaceActivity once one is, finishing itself in both cases. The first launch runs before the
 * server starts, so it needs none; sign-up then stores the account the second launch finds.
 */
package com.evsavia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evsavia.android.TestApp;
import com.evsavia.android.activities.main.WorkspaceActivity;
import com.evsavia.android.activities.onboarding.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensLandingWithoutAuthAndWorkspaceWithIt() throws Exception {
        assertEquals(LandingActivity.class.getName(), start());

        TestApp.startServer();
        TestApp.signUp("Mia", "Main");
        assertEquals(WorkspaceActivity.class.getName(), start());
    }

    /** Launches MainActivity and returns the class of the screen it opened; it must finish. */
    private static String start() {
        // setup drives the activity through create, start and resume, so any redirect made in
        // those steps has already happened.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        // This is the intent MainActivity launched; a null here would mean no screen was started.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
