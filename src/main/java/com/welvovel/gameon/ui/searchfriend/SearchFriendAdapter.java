/*
 * Shows user search results as rows with picture, in-game name, clan tag and an action button
 * whose text and colors follow the user's friendship state. It keeps the caller's list rather than
 * a copy, so the caller's changes appear after a notify call. Taps on the row and on the button
 * both go to one ViewItemListener with the tapped view and the holder's current position, and the
 * listener tells them apart by view id.
 */
package com.welvovel.gameon.ui.searchfriend;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.SearchFriendResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.ViewHolder> {
    private Context context;
    private ViewItemListener itemClickListener;

    private ArrayList<SearchFriendResponse.UsersList> items = new ArrayList<>();

    public SearchFriendAdapter(Context context, ArrayList<SearchFriendResponse.UsersList> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Must be set before any row is tapped, because both click handlers call it without a null
     * check.
     */
    public void setItemClickListener(final ViewItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SearchFriendResponse.UsersList user = items.get(position);
        holder.inGameNameTextView.setText(user.getInGameName());
        // This view shows the clan tag name.
        holder.fullNameTextView.setText(user.getClanTagName());
        UtilMethods.setProfilePic(context, user.getImage(), holder.profileImageView);
        // Three button states: isFriend "1" gives a send-message button in white on light blue;
        // otherwise requestSendByMe "0" gives "Add Friend" and any other value gives "Request
        // Sent". Both flags must be non-null, since equalsIgnoreCase is called on them.
        if (user.getIsFriend().equalsIgnoreCase("1")) {
            holder.addFriendOrSendTextView.setText(R.string.send_message);
            holder.addFriendOrSendTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            holder.addFriendOrSendTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_filled_light_blue));
        } else {
            if (user.getRequestSendByMe().equalsIgnoreCase("0")) {
                holder.addFriendOrSendTextView.setText("Add Friend");
                holder.addFriendOrSendTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_gray));
                holder.addFriendOrSendTextView.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
            } else {
                holder.addFriendOrSendTextView.setText("Request Sent");
                holder.addFriendOrSendTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners_gray));
                holder.addFriendOrSendTextView.setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_light));
            }

        }
        // Reapplied after setBackground, which can replace a view's padding with the drawable's
        // own; the values are raw pixels.
        holder.addFriendOrSendTextView.setPadding(24, 8, 24, 8);

        // Listeners are set on each bind and read getAdapterPosition at click time rather than the
        // bound position, so a row that moved reports its current index, or -1 while the list is
        // being updated.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                SearchFriendAdapter.this.itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });

        // The button gets its own listener so the activity receives the button view itself and can
        // treat that tap differently from a tap elsewhere on the row.
        holder.addFriendOrSendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFriendAdapter.this.itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileImageView)
        ImageView profileImageView;
        @BindView(R.id.inGameNameTextView)
        TextView inGameNameTextView;
        @BindView(R.id.fullNameTextView)
        TextView fullNameTextView;
        @BindView(R.id.addFriendOrSendTextView)
        TextView addFriendOrSendTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
