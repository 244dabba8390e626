/*
 * Request body carrying only the member_request_id set by its constructor.
 */
package com.evsavia.android.models;

public class InviteAction {
    public int member_request_id;

    public InviteAction(int member_request_id){
        this.member_request_id = member_request_id;
    }
}
