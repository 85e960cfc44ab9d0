/*
 * Lists suggested friends in rows with a photo and a name. The friends list has no constructor and
 * must be set from outside before the RecyclerView asks for the count. onCreateViewHolder keeps
 * the parent's context, and onBindViewHolder later uses it for Glide.
 */
package com.welvovel.gameon.ui.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.CommonFacebookFriendsResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class SuggestedFriendsAdapter extends RecyclerView.Adapter<SuggestedFriendsAdapter.SuggestedFriendsViewHolder> {


    /**
     * Public and set by the caller; getItemCount reads its size directly.
     */
    public ArrayList<CommonFacebookFriendsResponse.Data> friends;
    private Context context;

    @Override
    public SuggestedFriendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the adapter receives no context; binding always follows creation,
        // so it is set before Glide needs it.
        context = parent.getContext();
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_post_suggested, parent, false);
        return new SuggestedFriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestedFriendsViewHolder holder, int position) {
        // Loads a 200 by 200 picture built by UtilMethods.getFacebookImage from the friend's id.
        Glide.with(context)
                .load(UtilMethods.getFacebookImage(200, 200, friends.get(position).getId()))
                .into(holder.mProfileIv);
        holder.nameTextView.setText(friends.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; the annotated fields are
     * filled in its constructor.
     */
    public class SuggestedFriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView)
        ImageView mProfileIv;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.addFriendTextView)
        TextView addFriendTextView;

        public SuggestedFriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
