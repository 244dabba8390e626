/*
 * Lets the user type a status and send it through TeamsAPI. A text watcher enables the Update
 * button only while the field holds at least one character. On success the screen returns
 * RESULT_OK and closes; on failure it shows the server's message and stays open so the user can
 * retry.
 */
package com.evsavia.android.activities.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.evsavia.android.R;
import com.evsavia.android.api.TeamsAPI;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.UpdateStatusData;
import com.evsavia.android.models.UpdateStatusResponse;

import java.util.Objects;

public class UpdateStatusActivity extends AppCompatActivity {

  @BindView(R.id.ivBack)
  ImageView ivBack;

  @BindView(R.id.etStatus)
  EditText etStatus;

  @BindView(R.id.btnUpdate)
  AppCompatButton btnUpdate;

  TeamsAPI teamsAPI;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_update_status);

    ButterKnife.bind(this);
    teamsAPI = new TeamsAPI(this);

    Objects.requireNonNull(getSupportActionBar()).hide();

    setEvents();
  }

  private void setEvents() {
    ivBack.setOnClickListener(view -> {
      // Closes without setResult, so the caller gets the default RESULT_CANCELED and does not
      // reload.
      finish();
    });

    etStatus.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Any character counts, so a single space also enables the button.
        if (etStatus.getText().toString().length() > 0) {
          btnUpdate.setEnabled(true);
        } else {
          btnUpdate.setEnabled(false);
        }
      }
    });

    btnUpdate.setOnClickListener(view -> {
      // Sends the field text exactly as typed, with no trimming.
      updateStatus(etStatus.getText().toString());
    });
  }

  private void updateStatus(String content) {
    teamsAPI.updateStatus(new UpdateStatusData(content), new CallBack<UpdateStatusResponse>() {
      @Override
      public void onSuccess(UpdateStatusResponse... respones) {
        // WorkspaceActivity reads this under request 200 to show "Status updated!" and reload the
        // team.
        setResult(RESULT_OK);
        finish();
      }

      @Override
      public void onError(APIErrors errors) {
        // The activity stays open with the typed text kept, so tapping Update again resends it.
        Snackbar.make(findViewById(android.R.id.content), errors.data.message, Snackbar.LENGTH_LONG).show();
      }
    });
  }
}
