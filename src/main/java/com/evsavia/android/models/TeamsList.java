/*
 * Response with the inherited status and a list of Team entries.
 */
package com.evsavia.android.models;

import java.util.ArrayList;

public class TeamsList extends HttpBasic {
    public ArrayList<Team> data;
}
