/*
 * Acts as a launch router: it checks stored auth through SharedPrefHelper and starts
 * WorkspaceActivity when an auth value exists, or LandingActivity otherwise. It calls finish() in
 * both branches, so pressing Back on the next screen does not return here.
 */
package com.evsavia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evsavia.android.R;
import com.evsavia.android.activities.main.WorkspaceActivity;
import com.evsavia.android.activities.onboarding.LandingActivity;
import com.evsavia.android.helpers.SharedPrefHelper;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    SharedPrefHelper spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // requireNonNull makes startup throw if the activity theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        spHelper = new SharedPrefHelper(this);
        checkForAuth();
    }

    private void checkForAuth() {
        if (spHelper.getAuth() != null) {
            Log.d("DEVTAG", "Auth: [redacted]");
            startActivity(new Intent(this, WorkspaceActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LandingActivity.class));
            finish();
        }
    }
}
