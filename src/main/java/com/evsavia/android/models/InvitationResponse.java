/*
 * Response holding the inherited status and a list of Invitation entries.
 */
package com.evsavia.android.models;

import java.util.ArrayList;

public class InvitationResponse extends HttpBasic {
    public ArrayList<Invitation> data;
}
