/*
 * Inherited status plus a nested data type: three int ids and a boolean status.
 */
package com.evsavia.android.models;

public class InviteActionResponse extends HttpBasic {

    public class data
    {
        public int id;
        public int requested_by;
        public int requested_from;
        public boolean status;
    }
}
