/*
 * Search hit: a User plus that user's connect_status string.
 */
package com.evsavia.android.models;

public class SearchResult {
    public User user;
    public String connect_status;
}
