/*
 * Searches for people as the user types and lets them send a connection request from the results.
 * Each text change restarts a 500 ms timer. When the timer fires, its task moves back to the UI
 * thread and either runs search or resets to the placeholder. search calls TeamsAPI and switches
 * among three exclusive view states: placeholder, no results, and results list. The adapter
 * reports clicks back to this activity. A connect click sends a request and, on success, re-runs
 * the current query. A view-request click opens InvitationsActivity.
 */
package com.evsavia.android.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.evsavia.android.R;
import com.evsavia.android.adapters.SearchResultsAdapter;
import com.evsavia.android.api.TeamsAPI;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.InviteActionResponse;
import com.evsavia.android.models.SearchResponse;
import com.evsavia.android.models.SearchResult;
import com.evsavia.android.models.SendRequestAction;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class AddPeopleActivity extends AppCompatActivity implements SearchResultsAdapter.SearchResultClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvResults)
    RecyclerView rvResults;
    @BindView(R.id.llPlaceholder)
    LinearLayout llPlaceholder;
    @BindView(R.id.llNoResultsPlaceholder)
    LinearLayout llNoResultsPlaceholder;

    SearchResultsAdapter adapter;
    TeamsAPI teamsAPI;
    SharedPrefHelper spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_people);
        ButterKnife.bind(this);
        // TeamsAPI is created before setEvents, because any search triggered by the text watcher
        // needs it.
        teamsAPI = new TeamsAPI(this);
        Objects.requireNonNull(getSupportActionBar()).hide();
        setEvents();
        // The screen starts in the placeholder state until the first query returns.
        showPlaceholder();
    }

    private void setEvents() {
        ivBack.setOnClickListener(view -> finish());
        etSearch.addTextChangedListener(new TextWatcher() {
            // The timer is held by the watcher so that each keystroke can cancel the search still
            // pending from the previous keystroke.
            private Timer timer = new Timer();
            private final long DELAY = 500; // in ms

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer replaces
                // it before scheduling. Typing "ann" quickly therefore triggers one search, 500 ms
                // after the last letter.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the timer's background thread, so the view
                                // reads and updates are posted to the UI thread.
                                runOnUiThread(() -> {
                                    // The field's text is read when the timer fires rather than
                                    // taken from s, and clearing the field returns the screen to
                                    // the placeholder.
                                    if (etSearch.getText().toString().length() > 0) {
                                        search(etSearch.getText().toString());
                                    } else {
                                        showPlaceholder();
                                    }
                                });
                            }
                        },
                        DELAY
                );
            }
        });
    }

    private void search(String query) {
        teamsAPI.search(query, new CallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse... params) {
                // Only the first response passed to the callback is used. An empty data list shows
                // the no-results state instead of an empty list.
                if (params[0].data.size() > 0) {
                    showResults();
                    setAdapter(params[0].data);
                } else {
                    showNoResults();
                }
            }
            @Override
            public void onError(APIErrors errors) {
                // A failed search hides any earlier results and falls back to the placeholder.
                showPlaceholder();
            }
        });
    }

    /**
     * Each show method makes exactly one of the three views visible and hides the other two.
     */
    private void showPlaceholder() {
        llPlaceholder.setVisibility(View.VISIBLE);
        llNoResultsPlaceholder.setVisibility(View.GONE);
        rvResults.setVisibility(View.GONE);
    }

    private void showNoResults() {
        llPlaceholder.setVisibility(View.GONE);
        llNoResultsPlaceholder.setVisibility(View.VISIBLE);
        rvResults.setVisibility(View.GONE);
    }

    private void showResults() {
        llPlaceholder.setVisibility(View.GONE);
        llNoResultsPlaceholder.setVisibility(View.GONE);
        rvResults.setVisibility(View.VISIBLE);
    }

    private void setAdapter(ArrayList<SearchResult> results) {
        // A new adapter and layout manager are created for every result set, and this activity is
        // passed in as the click listener.
        adapter = new SearchResultsAdapter(this, results, this);
        rvResults.setAdapter(adapter);
        rvResults.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onConnect(SearchResult result) {
        teamsAPI.sendRequest(new SendRequestAction(result.user.id), new CallBack<InviteActionResponse>() {
            @Override
            public void onSuccess(InviteActionResponse... params) {
                // After a successful request, the same query is searched again so the rows reflect
                // the new request state.
                search(etSearch.getText().toString());
            }
            @Override
            public void onError(APIErrors errors) {
                // errors.data.message is shown directly, so the error response must contain a data
                // object with a message.
                Snackbar.make(findViewById(android.R.id.content), errors.data.message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onViewRequest(SearchResult result) {
        startActivity(new Intent(this, InvitationsActivity.class));
    }
}
