/*
 * Checks the workspace screen against the stub server: member rows with status lines, the team
 * selector, and the refresh after UpdateStatusActivity returns RESULT_OK. The first test builds
 * two teams by having Bob set a status and invite Ann, then Ann accepts, so Ann belongs to her own
 * team and to Bob's. The second test plays both sides of the result exchange by hand: it starts
 * UpdateStatusActivity with the intent the workspace sent, then feeds RESULT_OK back to the
 * workspace.
 */
package com.evsavia.android.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evsavia.android.R;
import com.evsavia.android.TestApp;
import com.evsavia.android.api.TeamsAPI;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.InvitationResponse;
import com.evsavia.android.models.InviteAction;
import com.evsavia.android.models.InviteActionResponse;
import com.evsavia.android.models.SendRequestAction;
import com.evsavia.android.models.UpdateStatusData;
import com.evsavia.android.models.UpdateStatusResponse;
import com.evsavia.android.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceActivityTest {

    @Before
    public void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void listsTheTeamWithStatusLinesAndSwitchesTeam() {
        User ann = TestApp.signUp("Ann", "Ames");
        TestApp.signUp("Bob", "Burr");
        // Bob signed up last, so these calls are expected to act as Bob; a separate TeamsAPI is
        // built for Ann after she signs in.
        TeamsAPI bobs = new TeamsAPI(RuntimeEnvironment.getApplication());
        TestApp.call((CallBack<UpdateStatusResponse> back) -> bobs.updateStatus(new UpdateStatusData("On call"), back));
        TestApp.call((CallBack<InviteActionResponse> back) -> bobs.sendRequest(new SendRequestAction(ann.id), back));
        TestApp.signIn(ann);
        TeamsAPI anns = new TeamsAPI(RuntimeEnvironment.getApplication());
        // getInvitations fits Consumer<CallBack<T>> as a method reference; the cast is needed
        // because call returns Object.
        InvitationResponse invitations = (InvitationResponse) TestApp.call(anns::getInvitations);
        // Ann accepts the first and only invitation, which is Bob's.
        TestApp.call((CallBack<InviteActionResponse> back) -> anns.accept(new InviteAction(invitations.data.get(0).id), back));

        WorkspaceActivity workspace = Robolectric.buildActivity(WorkspaceActivity.class).setup().get();
        // The workspace first shows Ann's own team, which does not include Bob.
        TestApp.waitFor(() -> TestApp.shows(workspace, "Ann Ames"));
        assertFalse(TestApp.shows(workspace, "Bob Burr"));

        // The selector lists teams by owner, for example "Bob Burr's team"; tapping the dimmed
        // background closes it without switching.
        workspace.tvTeams.performClick();
        TestApp.waitFor(() -> TestApp.shows(workspace, "Bob Burr's team"));
        workspace.viewSelectorBG.performClick();
        assertEquals(View.GONE, workspace.rlTeamSelector.getVisibility());

        workspace.tvTeams.performClick();
        TestApp.waitFor(() -> TestApp.shows(workspace, "Bob Burr's team"));
        // Choosing Bob's team closes the selector at once, then loads that team, which shows Bob
        // with his "On call" status and Ann as a member.
        TestApp.find(workspace, "Bob Burr's team").performClick();
        assertEquals(View.GONE, workspace.rlTeamSelector.getVisibility());
        TestApp.waitFor(() -> TestApp.shows(workspace, "Bob Burr") && TestApp.shows(workspace, "On call"));
        assertTrue(TestApp.shows(workspace, "Ann Ames"));
    }

    @Test
    public void updatedStatusIsShownAfterResultOk() {
        TestApp.signUp("Cy", "Cole");
        WorkspaceActivity workspace = Robolectric.buildActivity(WorkspaceActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.shows(workspace, "Cy Cole"));
        workspace.rlComposeStatus.performClick();
        // The captured request supplies the intent used to build UpdateStatusActivity and later to
        // route the result back.
        ShadowActivity.IntentForResult request = shadowOf(workspace).getNextStartedActivityForResult();

        UpdateStatusActivity update = Robolectric.buildActivity(UpdateStatusActivity.class, request.intent).setup().get();
        EditText etStatus = update.findViewById(R.id.etStatus);
        // Update starts disabled and follows whether the box holds text on every change: "x"
        // enables it and "" disables it again.
        assertFalse(update.btnUpdate.isEnabled());
        etStatus.setText("x");
        assertTrue(update.btnUpdate.isEnabled());
        etStatus.setText("");
        assertFalse(update.btnUpdate.isEnabled());

        etStatus.setText("Writing tests");
        update.btnUpdate.performClick();
        // The activity finishes only after the server answers, so the test waits before reading
        // the result code.
        TestApp.waitFor(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());

        // The result is handed to the workspace by hand, which should then show the snackbar and
        // the newly saved status.
        shadowOf(workspace).receiveResult(request.intent, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TestApp.shows(workspace, "Status updated!") && TestApp.shows(workspace, "Writing tests"));
    }
}
