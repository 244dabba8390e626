/*
 * Drives the add-people search and the invitations screen against the stub server with several
 * accounts whose surnames come from unique, so users made by other tests never match a search. One
 * test follows a request from search to Connect, to the receiver accepting it, to the sender's
 * workspace listing the receiver. The other checks that a received request turns the search button
 * into View request, which opens InvitationsActivity. Each sign-up or sign-in replaces the stored
 * account, so the current user is whoever signed in last.
 */
package com.evsavia.android.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evsavia.android.TestApp;
import com.evsavia.android.api.TeamsAPI;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.InviteActionResponse;
import com.evsavia.android.models.SendRequestAction;
import com.evsavia.android.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddPeopleAndInvitationsTest {

    @Before
    public void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void searchConnectAndAcceptJoinTheRequestersTeam() {
        // Dee and Eve share this surname, so searching for it should list both, while Fay's
        // different surname keeps her out.
        String surname = TestApp.unique("Smith");
        User dee = TestApp.signUp("Dee", surname);
        TestApp.signUp("Eve", surname);
        // Fay signs up last, so she is the signed-in user while searching and sending the request.
        User fay = TestApp.signUp("Fay", TestApp.unique("Other"));

        AddPeopleActivity addPeople = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        // Before any text is typed, the empty-search placeholder is shown.
        assertEquals(View.VISIBLE, addPeople.llPlaceholder.getVisibility());
        // The lowercase query checks that matching ignores case.
        addPeople.etSearch.setText(surname.toLowerCase());
        TestApp.waitFor(() -> TestApp.shows(addPeople, "Dee " + surname) && TestApp.shows(addPeople, "Eve " + surname));
        assertFalse(TestApp.shows(addPeople, "Fay " + fay.last_name));

        // A query no name contains must show the no-results placeholder; clearing it must bring
        // back the first placeholder and hide the other.
        addPeople.etSearch.setText("nobody-" + surname);
        TestApp.waitFor(() -> addPeople.llNoResultsPlaceholder.getVisibility() == View.VISIBLE);
        addPeople.etSearch.setText("");
        TestApp.waitFor(() -> addPeople.llPlaceholder.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, addPeople.llNoResultsPlaceholder.getVisibility());

        // Searching by Dee's exact email narrows the list to her row, so the only Connect button
        // is hers.
        addPeople.etSearch.setText(dee.email);
        TestApp.waitFor(() -> TestApp.shows(addPeople, "Connect"));
        assertFalse(TestApp.shows(addPeople, "Eve " + surname));
        TestApp.find(addPeople, "Connect").performClick();
        TestApp.waitFor(() -> TestApp.shows(addPeople, "Requested"));

        // Dee becomes the signed-in user, so her invitations list holds Fay's request.
        TestApp.signIn(dee);
        InvitationsActivity invitations = Robolectric.buildActivity(InvitationsActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.shows(invitations, "Fay " + fay.last_name));
        TestApp.find(invitations, "Accept").performClick();
        // Accepting the only invitation empties the list, which then shows the placeholder.
        TestApp.waitFor(() -> invitations.llPlaceholder.getVisibility() == View.VISIBLE);

        // Signed in as Fay again, her workspace should now list Dee, showing the accepted request
        // put Dee in the requester's team.
        TestApp.signIn(fay);
        WorkspaceActivity workspace = Robolectric.buildActivity(WorkspaceActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.shows(workspace, "Dee " + surname));
    }

    @Test
    public void viewRequestOpensTheInvitations() {
        User gus = TestApp.signUp("Gus", TestApp.unique("Gray"));
        TestApp.signUp("Hal", "Hart");
        // Hal signed up last, so this request goes from Hal to Gus and Gus then has a received
        // request from Hal.
        TestApp.call((CallBack<InviteActionResponse> back) -> new TeamsAPI(RuntimeEnvironment.getApplication())
                .sendRequest(new SendRequestAction(gus.id), back));
        TestApp.signIn(gus);

        AddPeopleActivity addPeople = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        addPeople.etSearch.setText("Hal");
        TestApp.waitFor(() -> TestApp.shows(addPeople, "View request"));
        TestApp.find(addPeople, "View request").performClick();
        // Only the started intent is checked, not the screen it would open.
        assertEquals(InvitationsActivity.class.getName(),
                shadowOf(addPeople).getNextStartedActivity().getComponent().getClassName());
    }
}
