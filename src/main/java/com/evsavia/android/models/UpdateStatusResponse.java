/*
 * Inherited status plus a nested data type of id, team_id, user_id and message.
 */
package com.evsavia.android.models;

public class UpdateStatusResponse extends HttpBasic {

    public class data
    {
        public int id;
        public int team_id;
        public int user_id;
        public String message;
    }
}
