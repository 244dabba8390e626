/*
 * Persists small pieces of app state in one private SharedPreferences file: plain booleans and
 * strings under caller-given keys, plus the auth, the user profile and an FCM token under fixed
 * keys. Auth and User are stored as Gson JSON strings.
 */
package com.evsavia.android.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evsavia.android.models.Auth;
import com.evsavia.android.models.User;

public class SharedPrefHelper {
    public static String SP_FCM_TOKEN = "SP_S_FCM_TOKEN";
    public static String SP_AUTH = "SP_S_AUTH";
    public static String SP_USER = "SP_S_USER";
    public static String SP_TOKEN = "SP_S_TOKEN";
    private static String APP_PREFERENCES = "TS_S_PREFS";

    Context mContext;
    SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SharedPrefHelper(Context context) {
        mContext = context;
        sp = mContext.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveBoolean(String key, Boolean bool) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        sp.edit().putBoolean(key, bool).apply();
    }

    public Boolean getSavedBoolean(String key) {
        return sp.getBoolean(key, false);
    }


    public void saveString(String key, String string) {
        sp.edit().putString(key, string).apply();
    }

    public String getSavedString(String key) {
        return sp.getString(key, "");
    }

    public void saveAuth(Auth auth) {
        sp.edit().putString(SP_AUTH, new Gson().toJson(auth)).apply();
    }

    public void saveUser(User user) {
        sp.edit().putString(SP_USER, new Gson().toJson(user)).apply();
    }

    public void saveFCMToken(String FCMToken) {
        sp.edit().putString(SP_FCM_TOKEN, FCMToken).apply();
    }

    public String getFCMToken() {
        return sp.getString(SP_FCM_TOKEN, "");
    }

    public Auth getAuth() {
        // Returns null when no auth was ever saved, or after clearData, because the missing key
        // yields null and Gson maps a null string to null.
        return new Gson().fromJson(sp.getString(SP_AUTH, null), Auth.class);
    }

    public User getUser() {
        return new Gson().fromJson(sp.getString(SP_USER, null), User.class);
    }

    public void clearData() {
        // Removes every key in the file, including the FCM token, not only the sign-in data.
        sp.edit().clear().apply();
    }
}
