/*
 * Login body: package-private email, password and platform fields, all set once by the
 * constructor.
 */
package com.evsavia.android.models;

public class LoginData {
    String email;
    String password;
    String platform;

    public LoginData(String email, String password, String platform) {
        this.email = email;
        this.password = password;
        this.platform = platform;
    }
}
