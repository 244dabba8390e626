package com.evsavia.android.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's main screens.
 */
public class BaseActivity extends AppCompatActivity {
}
