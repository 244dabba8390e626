/*
 * Shows one tappable row per team, labelled with the team name, and passes the tapped Team to the
 * listener given at construction. The row layout's root must itself be a TextView, since the
 * holder keeps that view as its only child reference.
 */
package com.evsavia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavia.android.R;
import com.evsavia.android.models.Team;

import java.util.ArrayList;

/**
 * A row per team name; a tap hands the team to the listener.
 */
public class TeamsRVAdapter extends RecyclerView.Adapter<TeamsRVAdapter.ViewHolder> {

    public interface TeamClickListener {
        void onTeamClicked(Team team);
    }

    Context context;
    ArrayList<Team> teams;
    TeamClickListener listener;

    public TeamsRVAdapter(Context context, ArrayList<Team> teams, TeamClickListener listener) {
        this.context = context;
        this.teams = teams;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast throws ClassCastException if the item_team layout's root is not a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Team team = teams.get(position);
        holder.tvName.setText(team.name);
        // Set on each bind so a recycled row reports the team it now shows, not the one first
        // bound to it.
        holder.tvName.setOnClickListener(view -> listener.onTeamClicked(team));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvName = itemView;
        }
    }
}
