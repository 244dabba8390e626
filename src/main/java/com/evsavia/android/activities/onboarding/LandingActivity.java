/*
 * Lets a user sign in or register from one form and, once the server accepts either, opens
 * WorkspaceActivity and closes this screen. Both buttons build a request from the current field
 * texts and hand it to UserAPI with the same callback, so success and failure are handled alike
 * for both paths. onCreate must run before any click, since it creates userAPI and looks up the
 * fields the click handlers read.
 */
package com.evsavia.android.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.evsavia.android.R;
import com.evsavia.android.activities.main.WorkspaceActivity;
import com.evsavia.android.api.UserAPI;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.LoginData;
import com.evsavia.android.models.LoginResponse;
import com.evsavia.android.models.RegisterData;

import java.util.Objects;
import java.util.TimeZone;

/**
 * Sign in or register. Either one opens the workspace on success; an error shows the server's
 * message.
 */
public class LandingActivity extends AppCompatActivity {

    EditText etFirstName;
    EditText etLastName;
    EditText etEmail;
    EditText etPassword;

    UserAPI userAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        // requireNonNull makes the screen fail at start if the theme gives no support action bar,
        // rather than later on a null.
        Objects.requireNonNull(getSupportActionBar()).hide();
        userAPI = new UserAPI(this);

        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);

        // Sign-in sends only email and password; the name fields are not read here, so they may be
        // left empty.
        findViewById(R.id.btnSignIn).setOnClickListener(view -> userAPI.login(
                new LoginData(text(etEmail), text(etPassword), "android"), signedIn));
        // Register also sends the device's default time zone ID, for example "UTC" or
        // "Europe/Paris".
        findViewById(R.id.btnRegister).setOnClickListener(view -> userAPI.register(
                new RegisterData(text(etFirstName), text(etLastName), text(etEmail), text(etPassword),
                        "android", TimeZone.getDefault().getID()), signedIn));
    }

    /**
     * Shared by both buttons; finish on success removes this screen from the back stack, so Back
     * from the workspace does not return to the form.
     */
    private final CallBack<LoginResponse> signedIn = new CallBack<LoginResponse>() {
        @Override
        public void onSuccess(LoginResponse... response) {
            startActivity(new Intent(LandingActivity.this, WorkspaceActivity.class));
            finish();
        }

        @Override
        public void onError(APIErrors error) {
            // The text comes from the server's error body, so what the user reads depends on the
            // server's wording.
            Snackbar.make(findViewById(android.R.id.content), error.data.message, Snackbar.LENGTH_LONG).show();
        }
    };

    /**
     * An empty field yields an empty string, and the text is sent exactly as typed, without
     * trimming.
     */
    private static String text(EditText editText) {
        return editText.getText().toString();
    }
}
