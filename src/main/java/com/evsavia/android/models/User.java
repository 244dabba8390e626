/*
 * User record of profile strings; id, default_team and timezone are ints, while timezone_id,
 * created_at and updated_at are strings.
 */
package com.evsavia.android.models;

public class User {
    public int id;
    public String first_name;
    public String last_name;
    public String email;
    public String password;
    public String subscription;
    public String country;
    public String picture;
    public int default_team;
    public int timezone;
    public String timezone_id;
    public String created_at;
    public String updated_at;
}
