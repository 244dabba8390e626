/*
 * Signs users in or up and reads or updates their account through APIService, reporting results
 * through the app's CallBack. Login and register use a service built without auth. On a successful
 * answer that contains an access token, they persist the auth and profile with SharedPrefHelper,
 * refresh this object's own auth field and reset RetrofitService before calling onSuccess.
 * getAccount and update send the auth loaded at construction, or the one set by a later sign-in on
 * this same object.
 */
package com.evsavia.android.api;

import android.content.Context;
import android.util.Log;

import com.evsavia.android.helpers.ErrorUtils;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.AccountResponse;
import com.evsavia.android.models.Auth;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.LoginData;
import com.evsavia.android.models.LoginResponse;
import com.evsavia.android.models.RegisterData;
import com.evsavia.android.models.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAPI {

    Context context;
    SharedPrefHelper spHelper;
    Auth auth;

    public UserAPI(Context context) {
        this.context = context;
        this.spHelper = new SharedPrefHelper(context);
        this.auth = spHelper.getAuth();
    }

    public void login(LoginData loginData, CallBack<LoginResponse> callback) {
        APIService service = RetrofitService.createService(APIService.class);

        service.login(loginData).enqueue(signInCallback(callback));
    }

    public void register(RegisterData registerData, CallBack<LoginResponse> callback) {
        APIService service = RetrofitService.createService(APIService.class);

        service.register(registerData).enqueue(signInCallback(callback));
    }

    /**
     * Login and register both answer a LoginResponse and store it the same way.
     */
    private Callback<LoginResponse> signInCallback(CallBack<LoginResponse> callback) {
        return new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // Only an answer with a non-null body, data.auth and access_token is stored
                    // and passed to onSuccess.
                    if (response.body() != null && response.body().data.auth != null && response.body().data.auth.access_token != null) {
                        // Replacing the field lets getAccount and update on this same UserAPI use
                        // the new token without re-reading preferences; TeamsAPI instances read it
                        // from SharedPrefHelper when they are constructed.
                        auth = new Auth(response.body().data.auth.access_token);
                        // The full auth object from the response is persisted, while the field
                        // above keeps only a new Auth built from its access token.
                        spHelper.saveAuth(response.body().data.auth);
                        spHelper.saveUser(response.body().data.profile);
                        // Runs after the new auth is saved and before onSuccess, so anything the
                        // caller starts from onSuccess goes through a freshly cleared
                        // RetrofitService.
                        RetrofitService.clearRetrofit();
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.d("DINSTER", "2");
                callback.onError(ErrorUtils.fromFailure(t));
            }
        };
    }

    /**
     * Authorised with the auth field, so it reflects a sign-in only if that ran on this instance
     * or had been saved before construction.
     */
    public void getAccount(CallBack<AccountResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.getAccount().enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }

    /**
     * Sends the whole User as the JSON body; the response does not update the profile stored by
     * saveUser.
     */
    public void update(User data, CallBack<AccountResponse> callBack) {
        APIService service = RetrofitService.createService(APIService.class, auth);

        service.update(data).enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body());
                } else {
                    callBack.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                Log.d("DINSTER", "parse error: " + t.getLocalizedMessage());
                callBack.onError(ErrorUtils.fromFailure(t));
            }
        });
    }
}
