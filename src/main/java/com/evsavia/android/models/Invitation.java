/*
 * Invitation: numeric id plus a nested requester User and connect_status string.
 */
package com.evsavia.android.models;

public class Invitation {
    public int id;
    public requested_by requested_by;

    public class requested_by {
        public User user;
        public String connect_status;
    }
}
