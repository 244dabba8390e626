/*
 * Holds color resource ids for backgrounds and headings, defaulting to white and black.
 */
package com.evsavia.android.config;

import com.evsavia.android.R;

public class ThemeConfig {
    public int background_behind = R.color.white;
    public int background = R.color.white;
    public int heading = R.color.black;
}
