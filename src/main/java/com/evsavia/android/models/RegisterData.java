package com.evsavia.android.models;

public class RegisterData {
    String first_name;
    String last_name;
    String email;
    String password;
    String platform;
    String timezone;

    /**
     * The timeZoneString argument is stored in timezone; the rest keep their own names.
     */
    public RegisterData(String firstName, String lastName, String email, String password, String platform, String timeZoneString) {
        this.first_name = firstName;
        this.last_name = lastName;
        this.email = email;
        this.password = password;
        this.platform = platform;
        this.timezone = timeZoneString;
    }
}
