/*
 * Login response: inherited status with nested data holding a User profile and an Auth.
 */
package com.evsavia.android.models;

public class LoginResponse extends HttpBasic {
    public class data {
        public User profile;
        public Auth auth;
    }
    public data data;
}
