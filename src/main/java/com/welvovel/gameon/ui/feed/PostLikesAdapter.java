/*
 * Lists the users who liked a post, one row each showing "[clan] name" and a profile picture, from
 * the list passed to the constructor. The caller owns that list, changes it in place and calls
 * notifyDataSetChanged. Taps on a row's name or photo go to onItemClickListener with the row's
 * current adapter position.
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

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.PostLikesResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class PostLikesAdapter extends RecyclerView.Adapter<PostLikesAdapter.PostLikesViewHolder> {

    private Context context;
    /**
     * The constructor replaces the empty default with the caller's list, so changes made by the
     * caller show after a notify.
     */
    private ArrayList<PostLikesResponse.LikePostUserDetail> likeUsers = new ArrayList<>();
    public ViewItemListener onItemClickListener;

    public PostLikesAdapter(Context context, ArrayList<PostLikesResponse.LikePostUserDetail> likeUsers) {
        this.context = context;
        this.likeUsers = likeUsers;
    }

    public void setOnItemClickListener(ViewItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PostLikesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_post_likes, parent, false);
        return new PostLikesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PostLikesViewHolder holder, int position) {
        PostLikesResponse.LikePostUserDetail likePostUserDetail = likeUsers.get(position);
        // For example, clan tag "ABC" and in-game name "Zed" produce "[ABC] Zed".
        holder.mNameTextView.setText("[" + likePostUserDetail.getClanTagName() + "]" + " " + likePostUserDetail.getInGameName());
        UtilMethods.setProfilePic(context, likePostUserDetail.getProfilepic(),holder.mProfileIv);
        // The name and the photo report taps with the row's current position.
        View.OnClickListener rowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, because the position captured at bind
                // can be out of date after the list changes; the listener must be set before any
                // tap.
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        };
        holder.mNameTextView.setOnClickListener(rowClickListener);
        holder.mProfileIv.setOnClickListener(rowClickListener);
    }

    @Override
    public int getItemCount() {
        return likeUsers.size();
    }

    public static class PostLikesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_name)
        TextView mNameTextView;
        @BindView(R.id.iv_profile)
        ImageView mProfileIv;


        public PostLikesViewHolder(View itemView) {
            super(itemView);
            // Fills the two annotated fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
