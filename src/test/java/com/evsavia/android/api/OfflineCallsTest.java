/*
 * Checks that once the API address points at a local port with no listener, each listed TeamsAPI
 * and UserAPI request ends in an APIErrors with a message. A user is first created against the
 * running test server so the requests get real arguments, and the address is switched and then
 * restored in finally.
 */
package com.evsavia.android.api;

import static org.junit.Assert.assertNotNull;

import com.evsavia.android.TestApp;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.AccountResponse;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.InviteAction;
import com.evsavia.android.models.InviteActionResponse;
import com.evsavia.android.models.LoginData;
import com.evsavia.android.models.LoginResponse;
import com.evsavia.android.models.MemberResponse;
import com.evsavia.android.models.SearchResponse;
import com.evsavia.android.models.SendRequestAction;
import com.evsavia.android.models.UpdateStatusData;
import com.evsavia.android.models.UpdateStatusResponse;
import com.evsavia.android.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class OfflineCallsTest {

    @Test
    public void everyCallReportsAFailedConnectionAsAnError() throws Exception {
        TestApp.startServer();
        User user = TestApp.signUp("Kim", "Kerr");
        // Saved so the finally block can restore it for later tests.
        String url = System.getProperty("evsavia.api.url");
        // Binding port 0 takes a free port, and closing the socket leaves it with no listener, so
        // connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("evsavia.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // Called after the new address is set, and again in finally after it is restored.
        RetrofitService.clearRetrofit();
        try {
            TeamsAPI teams = new TeamsAPI(RuntimeEnvironment.getApplication());
            UserAPI users = new UserAPI(RuntimeEnvironment.getApplication());
            assertFails(teams::getTeams);
            // Uses the team and email from the user created before the switch.
            assertFails((CallBack<MemberResponse> back) -> teams.getWorkspace(user.default_team, back));
            assertFails(teams::getInvitations);
            assertFails((CallBack<InviteActionResponse> back) -> teams.accept(new InviteAction(1), back));
            assertFails((CallBack<InviteActionResponse> back) -> teams.sendRequest(new SendRequestAction(1), back));
            assertFails((CallBack<SearchResponse> back) -> teams.search("Kim", back));
            assertFails((CallBack<UpdateStatusResponse> back) -> teams.updateStatus(new UpdateStatusData("Away"), back));
            assertFails((CallBack<LoginResponse> back) -> users.login(new LoginData(user.email, TestApp.PASSWORD, "android"), back));
            assertFails(users::getAccount);
            assertFails((CallBack<AccountResponse> back) -> users.update(user, back));
        } finally {
            System.setProperty("evsavia.api.url", url);
            RetrofitService.clearRetrofit();
        }
    }

    /** The call must end in onError with a message, as LandingActivity shows it. */
    private static <T> void assertFails(Consumer<CallBack<T>> request) {
        // The cast throws ClassCastException for any result that is not an APIErrors, and a null
        // message fails assertNotNull.
        assertNotNull(((APIErrors) TestApp.call(request)).data.message);
    }
}
