/*
 * Wraps the team, invitation, search and status endpoints of APIService in asynchronous calls that
 * report through the app's CallBack interface. Each method builds a service from RetrofitService,
 * using the Auth loaded from SharedPrefHelper when this object was constructed, and enqueues one
 * request. A successful HTTP status goes to onSuccess with the decoded body. An error status goes
 * to onError with the server's error body parsed by ErrorUtils. A network or conversion failure
 * goes to onError with the throwable's message wrapped by ErrorUtils.fromFailure.
 */
package com.evsavia.android.api;

import android.content.Context;
import android.util.Log;

import com.evsavia.android.helpers.ErrorUtils;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.Auth;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.InvitationResponse;
import com.evsavia.android.models.InviteAction;
import com.evsavia.android.models.InviteActionResponse;
import com.evsavia.android.models.MemberResponse;
import com.evsavia.android.models.SearchResponse;
import com.evsavia.android.models.SendRequestAction;
import com.evsavia.android.models.TeamsList;
import com.evsavia.android.models.UpdateStatusData;
import com.evsavia.android.models.UpdateStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamsAPI {

    Context context;
    SharedPrefHelper spHelper;
    /**
     * Read once in the constructor and not refreshed in this class, so a TeamsAPI built before
     * sign-in keeps the auth stored at that moment, which is null if nothing had been saved yet.
     */
    Auth auth;

    public TeamsAPI(Context context) {
        this.context = context;
        this.spHelper = new SharedPrefHelper(context);
        // getAuth yields null when no auth JSON was saved, since Gson turns a null string into a
        // null object.
        this.auth = spHelper.getAuth();
    }

    /**
     * Requests the team list; only the HTTP status decides between onSuccess and onError, and the
     * body is not inspected here.
     */
    public void getTeams(CallBack<TeamsList> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.getTeams().enqueue(new Callback<TeamsList>() {
            @Override
            public void onResponse(Call<TeamsList> call, Response<TeamsList> response) {
                if (response.isSuccessful()) {
                    // A 2xx status can still carry no body (for example 204), in which case
                    // onSuccess receives null, so callers must check for it.
                    callBack.onSuccess(response.body());
                } else {
                    // Non-2xx responses are decoded with Retrofit's own converter for APIErrors;
                    // if that decoding throws, the caller still gets a default-constructed
                    // APIErrors rather than an exception.
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<TeamsList> call, Throwable t) {
                // Reached for lost connections, timeouts or a body that could not be decoded into
                // TeamsList; no HTTP status exists on this path.
                callBack.onError(ErrorUtils.fromFailure(t));
            }

        });
    }

    /**
     * Loads the members of one team; team_id is sent unchanged as a query parameter, so no range
     * check happens on the client.
     */
    public void getWorkspace(int team_id, CallBack<MemberResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.getWorkspace(team_id).enqueue(new Callback<MemberResponse>() {
            @Override
            public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<MemberResponse> call, Throwable t) {
                // Network and conversion failures are logged and passed on as onError.
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }


    /**
     * Uses the same routing as getTeams; only the endpoint and the response type differ.
     */
    public void getInvitations(CallBack<InvitationResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.getInvitations().enqueue(new Callback<InvitationResponse>() {
            @Override
            public void onResponse(Call<InvitationResponse> call, Response<InvitationResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<InvitationResponse> call, Throwable t) {
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }

    /**
     * Posts the InviteAction as the JSON body; the server's answer arrives as
     * InviteActionResponse, the same type sendRequest uses.
     */
    public void accept(InviteAction inviteAction, CallBack<InviteActionResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.accept(inviteAction).enqueue(new Callback<InviteActionResponse>() {
            @Override
            public void onResponse(Call<InviteActionResponse> call, Response<InviteActionResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<InviteActionResponse> call, Throwable t) {
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }

    /**
     * Posts a SendRequestAction and shares InviteActionResponse with accept, so one CallBack
     * implementation can serve both.
     */
    public void sendRequest(SendRequestAction sendRequestAction, CallBack<InviteActionResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.sendRequest(sendRequestAction).enqueue(new Callback<InviteActionResponse>() {
            @Override
            public void onResponse(Call<InviteActionResponse> call, Response<InviteActionResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<InviteActionResponse> call, Throwable t) {
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }

    /**
     * Each call issues a new request and nothing here cancels an earlier search, so answers for
     * successive keywords can arrive in any order.
     */
    public void search(String keyword, CallBack<SearchResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.search(keyword).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }


    /**
     * Sends the status change as a JSON body to api/teams/update and reports the
     * UpdateStatusResponse.
     */
    public void updateStatus(UpdateStatusData statusData, CallBack<UpdateStatusResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.updateStatus(statusData).enqueue(new Callback<UpdateStatusResponse>() {
            @Override
            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }
}
