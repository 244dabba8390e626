/*
 * Base for response models, holding one numeric status field that defaults to zero.
 */
package com.evsavia.android.models;

public class HttpBasic {
    public int status;
}
