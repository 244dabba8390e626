/*
 * Error response body: inherited numeric status plus nested status and message strings.
 */
package com.evsavia.android.models;

public class APIErrors extends HttpBasic {
    public data data;

    public class data {
        public String status;
        public String message;
    }
}
