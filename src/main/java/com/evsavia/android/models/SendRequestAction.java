/*
 * Request body whose constructor copies its id argument into requested_from.
 */
package com.evsavia.android.models;

public class SendRequestAction {
    public int requested_from;

    public SendRequestAction(int id) {
        this.requested_from = id;
    }
}
