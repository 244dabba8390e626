/*
 * Lists found users with name and email and a single action button whose label, enabled state and
 * click target are chosen from each result's connect_status. Only "none" and "received" leave the
 * button live, routing to onConnect and onViewRequest respectively. The list reference is kept as
 * given, so changes the owner makes to it appear once the adapter is notified.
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
import com.evsavia.android.models.SearchResult;

import java.util.ArrayList;

/**
 * A row per found user: name, email and one button by connect_status. Connect (none) and View
 * request (received) call the listener; Requested (sent) and Connected (connected) are disabled.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {

    /**
     * Both callbacks receive the bound SearchResult, so the listener can read its user and status
     * directly.
     */
    public interface SearchResultClickListener {
        void onConnect(SearchResult result);

        void onViewRequest(SearchResult result);
    }

    Context context;
    ArrayList<SearchResult> results;
    SearchResultClickListener listener;

    public SearchResultsAdapter(Context context, ArrayList<SearchResult> results, SearchResultClickListener listener) {
        this.context = context;
        this.results = results;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchResult result = results.get(position);
        holder.tvName.setText(result.user.first_name + " " + result.user.last_name);
        holder.tvEmail.setText(result.user.email);
        // Disabling first resets a recycled holder, so a row that showed Connect does not stay
        // clickable when rebound to "sent" or any other status.
        holder.btnAction.setEnabled(false);
        // Statuses are compared as strings; a null connect_status would throw in this switch.
        switch (result.connect_status) {
            case "none":
                holder.btnAction.setText(R.string.connect);
                holder.btnAction.setEnabled(true);
                holder.btnAction.setOnClickListener(view -> listener.onConnect(result));
                break;
            case "received":
                holder.btnAction.setText(R.string.view_request);
                holder.btnAction.setEnabled(true);
                holder.btnAction.setOnClickListener(view -> listener.onViewRequest(result));
                break;
            // The button stays disabled; after a successful Connect the tests expect this
            // Requested label.
            case "sent":
                holder.btnAction.setText(R.string.requested);
                break;
            // Any value other than the three above, not only "connected", shows Connected with the
            // button disabled.
            default:
                holder.btnAction.setText(R.string.connected);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvEmail;
        Button btnAction;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            btnAction = itemView.findViewById(R.id.btnAction);
        }
    }
}
