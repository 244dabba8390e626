/*
 * Main screen that lists the members of one team and lets the user switch teams or open the other
 * screens. onCreate loads the cached user's default_team, showing a loading dialog that the
 * request callback dismisses. Tapping the team title fetches all teams into an overlay selector;
 * picking one hides the overlay and loads that team's members. The status and settings screens are
 * started for result, and on RESULT_OK the default team is loaded again.
 */
package com.evsavia.android.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.evsavia.android.R;
import com.evsavia.android.activities.BaseActivity;
import com.evsavia.android.adapters.TeamsRVAdapter;
import com.evsavia.android.adapters.WorkspaceRVAdapter;
import com.evsavia.android.api.TeamsAPI;
import com.evsavia.android.helpers.LoadingDialog;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.Member;
import com.evsavia.android.models.MemberResponse;
import com.evsavia.android.models.Team;
import com.evsavia.android.models.TeamsList;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

public class WorkspaceActivity extends BaseActivity {

  @BindView(R.id.ivInvitations)
  ImageView ivInvitations;
  @BindView(R.id.ivSettings)
  ImageView ivSettings;
  @BindView(R.id.rvTeam)
  RecyclerView rvTeam;

  @BindView(R.id.tvTeams)
  TextView tvTeams;
  @BindView(R.id.rlTeamSelector)
  RelativeLayout rlTeamSelector;
  @BindView(R.id.rvTeams)
  RecyclerView rvTeams;
  @BindView(R.id.viewSelectorBG)
  View viewSelectorBG;

  @BindView(R.id.llAddPeople)
  LinearLayout llAddPeople;

  @BindView(R.id.rlComposeStatus)
  RelativeLayout rlComposeStatus;

  /**
   * Replaced with a new adapter on every member load.
   */
  WorkspaceRVAdapter adapter;
  TeamsRVAdapter teamsRVAdapter;
  TeamsAPI teamsAPI;

  SharedPrefHelper spHelper;
  LoadingDialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_workspace);

    ButterKnife.bind(this);
    teamsAPI = new TeamsAPI(this);

    Objects.requireNonNull(getSupportActionBar()).hide();

    spHelper = new SharedPrefHelper(this);
    initView();
    // The first team shown is the default_team of the user cached in preferences.
    getCurrentWorkspace(spHelper.getUser().default_team);
    setEvents();
  }

  private void initView() {
    // Must exist before getCurrentWorkspace, which checks and shows this dialog.
    loadingDialog = new LoadingDialog(WorkspaceActivity.this);
  }

  private void setEvents() {
    ivInvitations.setOnClickListener(view -> startActivity(new Intent(WorkspaceActivity.this, InvitationsActivity.class)));

    // Teams are fetched fresh on every tap; errors are ignored, so the selector simply stays
    // hidden.
    tvTeams.setOnClickListener(view -> teamsAPI.getTeams(new CallBack<TeamsList>() {
      @Override
      public void onSuccess(TeamsList... response) {
        setTeamsSelectorAdapter(response[0].data);
        showTeamSelector();
      }

      @Override
      public void onError(APIErrors error) {
      }
    }));

    // Tapping the dimmed background closes the selector without changing team.
    viewSelectorBG.setOnClickListener(view -> hideTeamSelector());

    llAddPeople.setOnClickListener(view -> startActivity(new Intent(WorkspaceActivity.this, AddPeopleActivity.class)));

    // Request code 200 is matched in onActivityResult to show the status message.
    rlComposeStatus.setOnClickListener(view -> startActivityForResult(new Intent(WorkspaceActivity.this, UpdateStatusActivity.class), 200));

    // Request code 300 is matched in onActivityResult to reload after settings change.
    ivSettings.setOnClickListener(view -> startActivityForResult(new Intent(WorkspaceActivity.this, SettingsActivity.class), 300));
  }

  private void getCurrentWorkspace(int workspaceId) {
    // Shows the dialog only when it is not already up, so a reload during a load does not stack
    // dialogs.
    if (loadingDialog.isDismissed()) {
      loadingDialog.show();
    }

    // The dialog is closed either in setAdapter on success or in onError.
    teamsAPI.getWorkspace(workspaceId, new CallBack<MemberResponse>() {
      @Override
      public void onSuccess(MemberResponse... respones) {
        setAdapter(respones[0].data);
      }

      @Override
      public void onError(APIErrors errors) {
        loadingDialog.dismiss();
      }
    });
  }

  private void setAdapter(ArrayList<Member> members) {
    ListIterator<Member> litr = members.listIterator();

    while (litr.hasNext()) {
      System.out.print(litr.next());
    }

    for (Member m : members) {
      int id = spHelper.getUser().id;

      if (m.user.id == id) {

      } else {

      }
    }

    // A new adapter replaces the old list entirely rather than updating it.
    adapter = new WorkspaceRVAdapter(WorkspaceActivity.this, members);

    rvTeam.setAdapter(adapter);
    rvTeam.setLayoutManager(new LinearLayoutManager(WorkspaceActivity.this, RecyclerView.VERTICAL, false));

    // Closes the dialog opened by getCurrentWorkspace.
    loadingDialog.dismiss();
  }

  private void setTeamsSelectorAdapter(ArrayList<Team> teams) {
    teamsRVAdapter = new TeamsRVAdapter(WorkspaceActivity.this, teams, team -> {
      hideTeamSelector();
      // The picked team id is not stored, so a later reload from onActivityResult returns to
      // default_team.
      getCurrentWorkspace(team.id);
    });

    rvTeams.setAdapter(teamsRVAdapter);
    rvTeams.setLayoutManager(new LinearLayoutManager(WorkspaceActivity.this, RecyclerView.VERTICAL, false));
  }

  private void showTeamSelector() {
    rlTeamSelector.setVisibility(View.VISIBLE);
  }

  private void hideTeamSelector() {
    rlTeamSelector.setVisibility(View.GONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled results are ignored, for example leaving UpdateStatusActivity with its back icon.
    if (resultCode == RESULT_OK) {
      if (requestCode == 200) {
        Snackbar.make(findViewById(android.R.id.content), "Status updated!", Snackbar.LENGTH_LONG).show();

        getCurrentWorkspace(spHelper.getUser().default_team);
      }

      if (requestCode == 300) {
        // SettingsActivity has re-cached the user, so this reads the current default_team.
        getCurrentWorkspace(spHelper.getUser().default_team);
      }
    }
  }
}
