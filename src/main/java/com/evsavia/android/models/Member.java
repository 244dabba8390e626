/*
 * Member: one User paired with a status string.
 */
package com.evsavia.android.models;

public class Member {
    public User user;
    public String status;
}
