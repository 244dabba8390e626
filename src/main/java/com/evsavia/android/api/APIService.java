/*
 * Declares the backend's REST endpoints as a Retrofit interface. Each method maps to one relative
 * path: POST methods send their argument as the JSON request body, and GET methods take at most
 * one query parameter. Calling a method only builds a Call, which TeamsAPI and UserAPI then
 * enqueue before unwrapping the typed response model.
 */
package com.evsavia.android.api;

import com.evsavia.android.models.AccountResponse;
import com.evsavia.android.models.InvitationResponse;
import com.evsavia.android.models.InviteAction;
import com.evsavia.android.models.InviteActionResponse;
import com.evsavia.android.models.LoginData;
import com.evsavia.android.models.LoginResponse;
import com.evsavia.android.models.MemberResponse;
import com.evsavia.android.models.RegisterData;
import com.evsavia.android.models.SearchResponse;
import com.evsavia.android.models.SendRequestAction;
import com.evsavia.android.models.TeamsList;
import com.evsavia.android.models.UpdateStatusData;
import com.evsavia.android.models.UpdateStatusResponse;
import com.evsavia.android.models.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    /**
     * register and login both answer with a LoginResponse, which UserAPI handles through one
     * shared callback.
     */
    @POST("api/users/register")
    Call<LoginResponse> register(@Body RegisterData registerData);

    @POST("api/users/signin")
    Call<LoginResponse> login(@Body LoginData loginData);


    @GET("api/users/account")
    Call<AccountResponse> getAccount();

    @POST("api/users/update")
    Call<AccountResponse> update(@Body User user);


    @GET("api/teams/viewall")
    Call<TeamsList> getTeams();

    /**
     * The team id goes into the query string, so team 5 requests api/teams/workspace?team_id=5.
     */
    @GET("api/teams/workspace")
    Call<MemberResponse> getWorkspace(@Query("team_id") int team_id);

    @GET("api/users/requests")
    Call<InvitationResponse> getInvitations();

    @POST("api/users/accept")
    Call<InviteActionResponse> accept(@Body InviteAction inviteAction);

    @POST("api/users/send_request")
    Call<InviteActionResponse> sendRequest(@Body SendRequestAction sendRequestAction);

    /**
     * Retrofit URL-encodes the keyword and leaves the parameter out entirely when it is null.
     */
    @GET("api/users/search")
    Call<SearchResponse> search(@Query("keyword") String keyword);

    @POST("api/teams/update")
    Call<UpdateStatusResponse> updateStatus(@Body UpdateStatusData updateStatusData);

}
