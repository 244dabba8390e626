/*
 * Auth holds token fields; the constructor sets only access_token, leaving the other three null.
 */
package com.evsavia.android.models;

public class Auth {
    public String status;
    public String access_token;
    public String token_type;
    public String expires_in;

    public Auth(String access_token){
        this.access_token = access_token;
    }
}
