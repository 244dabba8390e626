/*
 * Request body holding one message string, set by the constructor.
 */
package com.evsavia.android.models;

public class UpdateStatusData {

    public String message;

    public UpdateStatusData(String message)
    {
        this.message = message;
    }
}
