/*
 * Response with the inherited status and a list of SearchResult entries.
 */
package com.evsavia.android.models;

import java.util.ArrayList;

public class SearchResponse extends HttpBasic {
    public ArrayList<SearchResult> data;
}
