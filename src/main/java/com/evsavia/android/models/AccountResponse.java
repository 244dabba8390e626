/*
 * Account response pairing the inherited numeric status with one User record.
 */
package com.evsavia.android.models;

public class AccountResponse extends HttpBasic {
    public User data;
}
