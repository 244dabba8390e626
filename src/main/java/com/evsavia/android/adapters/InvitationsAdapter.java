/*
 * Shows one row per received invitation with the requester's full name and two buttons whose
 * clicks go to the listener supplied by the owning screen. The adapter keeps the list reference it
 * was given and never edits it, so the owner changes that list and notifies the adapter to update
 * the rows.
 */
package com.evsavia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavia.android.R;
import com.evsavia.android.models.Invitation;
import com.evsavia.android.models.User;

import java.util.ArrayList;

/**
 * A row per received invitation: the requester's name with Accept and Ignore.
 */
public class InvitationsAdapter extends RecyclerView.Adapter<InvitationsAdapter.ViewHolder> {

    /**
     * Callbacks for the two row buttons; each receives the invitation object bound to that row,
     * not a position.
     */
    public interface InvitationClickListener {
        void onAccepted(Invitation invitation);

        void onIgnored(Invitation invitation);
    }

    Context context;
    ArrayList<Invitation> invitations;
    InvitationClickListener listener;

    public InvitationsAdapter(Context context, ArrayList<Invitation> invitations, InvitationClickListener listener) {
        this.context = context;
        this.invitations = invitations;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invitation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Listeners are set again on every bind because holders are reused; capturing the
        // invitation here makes a click act on the row as last bound.
        Invitation invitation = invitations.get(position);
        // The name is the sender's, taken from requested_by.user, for example "Fay Fox"; a null
        // requested_by or user would throw here.
        User user = invitation.requested_by.user;
        holder.tvName.setText(user.first_name + " " + user.last_name);
        holder.btnAccept.setOnClickListener(view -> listener.onAccepted(invitation));
        holder.btnIgnore.setOnClickListener(view -> listener.onIgnored(invitation));
    }

    @Override
    public int getItemCount() {
        return invitations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        Button btnAccept;
        Button btnIgnore;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            btnAccept = itemView.findViewById(R.id.btnAccept);
            btnIgnore = itemView.findViewById(R.id.btnIgnore);
        }
    }
}
