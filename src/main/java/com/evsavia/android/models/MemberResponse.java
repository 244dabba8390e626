/*
 * Response with the inherited status and a list of Member entries.
 */
package com.evsavia.android.models;

import java.util.ArrayList;

public class MemberResponse extends HttpBasic {
    public ArrayList<Member> data;
}
