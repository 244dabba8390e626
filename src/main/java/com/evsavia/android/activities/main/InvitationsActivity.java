/*
 * Lists the user's pending invitations and lets the user accept them. getInvitations fetches from
 * TeamsAPI and hands the list to setAdapter. setAdapter rebuilds the list, stops the
 * pull-to-refresh spinner, and shows either the list or the placeholder. Pull-to-refresh and
 * accepting an invitation both reload through getInvitations.
 */
package com.evsavia.android.activities.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavia.android.R;
import com.evsavia.android.adapters.InvitationsAdapter;
import com.evsavia.android.api.TeamsAPI;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.Invitation;
import com.evsavia.android.models.InvitationResponse;
import com.evsavia.android.models.InviteAction;
import com.evsavia.android.models.InviteActionResponse;

import java.util.ArrayList;
import java.util.Objects;

public class InvitationsActivity extends AppCompatActivity implements InvitationsAdapter.InvitationClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvInvitations)
    RecyclerView rvInvitations;

    @BindView(R.id.llPlaceholder)
    LinearLayout llPlaceholder;

    InvitationsAdapter adapter;

    TeamsAPI teamsAPI;
    SharedPrefHelper spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitations);
        ButterKnife.bind(this);
        teamsAPI = new TeamsAPI(this);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // The fetch starts before the listeners are set, but its callback does not run before the
        // views are bound, because ButterKnife.bind has already been called.
        getInvitations();
        setEvents();
    }

    private void setEvents() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is turned on here and turned off by setAdapter or by onError.
            swipeRefreshLayout.setRefreshing(true);
            getInvitations();
        });
        ivBack.setOnClickListener(view -> finish());
    }

    private void getInvitations() {
        teamsAPI.getInvitations(new CallBack<InvitationResponse>() {
            @Override
            public void onSuccess(InvitationResponse... params) {
                // A successful load replaces the adapter with the first response's data.
                setAdapter(params[0].data);
            }
            @Override
            public void onError(APIErrors errors) {
                // On error, only the spinner is stopped, and the previous list or placeholder
                // stays visible.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setAdapter(ArrayList<Invitation> invitations) {
        adapter = new InvitationsAdapter(this, invitations, this);
        rvInvitations.setAdapter(adapter);
        rvInvitations.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRefreshLayout.setRefreshing(false);
        // An empty list shows the placeholder and hides the RecyclerView. Any non-empty list
        // reverses this.
        if (invitations.size() > 0) {
            llPlaceholder.setVisibility(View.GONE);
            rvInvitations.setVisibility(View.VISIBLE);
        } else {
            llPlaceholder.setVisibility(View.VISIBLE);
            rvInvitations.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAccepted(Invitation invitation) {
        teamsAPI.accept(new InviteAction(invitation.id), new CallBack<InviteActionResponse>() {
            @Override
            public void onSuccess(InviteActionResponse... params) {
                getInvitations();
            }
            @Override
            public void onError(APIErrors errors) {
                // The list reloads whether acceptance succeeds or fails, so the screen matches the
                // server state in both cases.
                getInvitations();
            }
        });
    }

    @Override
    public void onIgnored(Invitation invitation) {
        // Ignoring an invitation triggers no action.
    }
}
