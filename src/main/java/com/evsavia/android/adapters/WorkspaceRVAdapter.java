/*
 * Shows one read-only row per team member with the member's full name and the status line stored
 * on the membership, with no click handling. The adapter holds the caller's list, so rows follow
 * whatever that list contains when the adapter is next notified.
 */
package com.evsavia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavia.android.R;
import com.evsavia.android.models.Member;

import java.util.ArrayList;

/**
 * A row per team member: the user's name and status line.
 */
public class WorkspaceRVAdapter extends RecyclerView.Adapter<WorkspaceRVAdapter.ViewHolder> {

    Context context;
    ArrayList<Member> members;

    public WorkspaceRVAdapter(Context context, ArrayList<Member> members) {
        this.context = context;
        this.members = members;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Member member = members.get(position);
        // The name is "first last", for example "Ann Ames", which the tests match exactly.
        holder.tvName.setText(member.user.first_name + " " + member.user.last_name);
        // The status is read from the Member, not the User; a null status shows an empty line.
        holder.tvStatus.setText(member.status);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
