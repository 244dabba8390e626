/*
 * Shows the signed-in user's profile for editing and sends the edits back to the server. onCreate
 * binds the views and creates the API and preference helpers, then getProfile fetches the account
 * asynchronously, caches it and fills the picture and name and email fields. Save copies the field
 * text into that same User object and sends it through UserAPI.update. Going back always hands
 * RESULT_OK to the caller so it can reload.
 */
package com.evsavia.android.activities.main;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.evsavia.android.R;
import com.evsavia.android.api.UserAPI;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.AccountResponse;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.rlTimezoneSelector)
  RelativeLayout rlTimezoneSelector;

  @BindView(R.id.ivPicture)
  CircleImageView ivPicture;
  @BindView(R.id.btnSave)
  AppCompatButton btnSave;

  @BindView(R.id.etFirstName)
  EditText etFirstName;
  @BindView(R.id.etLastName)
  EditText etLastName;
  @BindView(R.id.etEmail)
  EditText etEmail;

  /**
   * Stays null until getProfile succeeds; update both reads and changes this object.
   */
  UserAPI userAPI;
  User user;

  SharedPrefHelper spHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_settings);

    // Must run before getProfile and setEvents, because both touch the bound views.
    ButterKnife.bind(this);
    userAPI = new UserAPI(this);
    spHelper = new SharedPrefHelper(this);

    Objects.requireNonNull(getSupportActionBar()).hide();

    // The request is asynchronous, so the fields stay empty until the callback fills them.
    getProfile();
    setEvents();
  }

  private void setEvents() {
    ivBack.setOnClickListener(view -> onBackPressed());
    btnSave.setOnClickListener(view -> update());
  }

  private void getProfile() {
    userAPI.getAccount(new CallBack<AccountResponse>() {
      @Override
      public void onSuccess(AccountResponse... respones) {
        // Only the first response of the varargs is used.
        user = respones[0].data;
        // Caches the fresh account so screens that read SharedPrefHelper.getUser see it.
        spHelper.saveUser(user);
        Glide
          .with(SettingsActivity.this)
          .load(user.picture)
          .centerCrop()
          .placeholder(R.drawable.ic_user_1)
          .into(ivPicture);
        etFirstName.setText(user.first_name);
        etLastName.setText(user.last_name);
        etEmail.setText(user.email);
      }

      @Override
      public void onError(APIErrors errors) {
        Snackbar.make(findViewById(android.R.id.content), errors.data.message, Snackbar.LENGTH_LONG).show();
      }
    });
  }

  private void update() {
    // Before the profile has loaded, or if loading failed, Save does nothing.
    if (user == null) {
      return;
    }

    // The edits go straight into the cached-in-memory User, so a failed update still leaves them
    // in this object without saving them to preferences.
    user.first_name = etFirstName.getText().toString();
    user.last_name = etLastName.getText().toString();
    user.email = etEmail.getText().toString();

    userAPI.update(user, new CallBack<AccountResponse>() {
      @Override
      public void onSuccess(AccountResponse... respones) {
        // Caches the locally edited user, not anything returned by the server.
        spHelper.saveUser(user);
        Snackbar.make(findViewById(android.R.id.content), "Changed saved!", Snackbar.LENGTH_LONG).show();
      }

      @Override
      public void onError(APIErrors errors) {
        Snackbar.make(findViewById(android.R.id.content), errors.data.message, Snackbar.LENGTH_LONG).show();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // WorkspaceActivity starts this screen with request 300 and reloads its team list on
    // RESULT_OK.
    setResult(RESULT_OK);
    super.onBackPressed();
  }
}
