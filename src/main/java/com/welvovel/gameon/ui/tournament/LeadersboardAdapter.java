/*
 * Shows a fixed list of ten leaderboard rows, each labelled with its 1-based rank followed by a
 * constant name. The adapter holds no data source.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;

public class LeadersboardAdapter extends RecyclerView.Adapter<LeadersboardAdapter.SuggestedFriendsViewHolder> {


    @Override
    public SuggestedFriendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_leaderboard, parent, false);
        return new SuggestedFriendsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SuggestedFriendsViewHolder holder, int position) {
        // The rank is position plus one. Position 0 shows "1 Alex" and position 9 shows "10 Alex".
        holder.nameTextView.setText((position+1)+" Alex");
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten, whatever data exists elsewhere.
        return 10;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SuggestedFriendsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        public SuggestedFriendsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
