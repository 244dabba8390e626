/*
 * Team record: numeric id and owner_id, plus name, username and avatar strings.
 */
package com.evsavia.android.models;

public class Team {
    public int id;
    public String name;
    public String username;
    public int owner_id;
    public String avatar;
}
