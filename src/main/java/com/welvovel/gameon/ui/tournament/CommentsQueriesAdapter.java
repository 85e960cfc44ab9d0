/*
 * Shows comments as chat-style rows. A comment whose user id matches userId fills the "my" side
 * with its text, relative time and optional image. Any other comment fills the other side with
 * name, profile picture, text, optional image and time. Each bind sets the visibility of both
 * sides and of every optional view, because recycled holders keep whatever the previous row left.
 * Taps on the profile picture, name, more-options icon and both images go to one ViewItemListener
 * with the holder's current adapter position. That listener must be set through setListener before
 * any tap, since the click handlers call it without a null check.
 */
package com.welvovel.gameon.ui.tournament;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.CommentQueriesResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;
import java.util.Calendar;

public class CommentsQueriesAdapter extends RecyclerView.Adapter<CommentsQueriesAdapter.ViewHolder> {
    /**
     * Assigned the caller's list by reference in the constructor. Row count and row data follow
     * whatever that list holds at bind time.
     */
    public ArrayList<CommentQueriesResponse.ComentsDetail> comments = new ArrayList<>();
    private Context context;
    private ViewItemListener listener;
    /**
     * Id of the current user. It is compared as text with each comment's user id to choose the
     * side.
     */
    private int userId;

    public CommentsQueriesAdapter(Context context, ArrayList<CommentQueriesResponse.ComentsDetail> comments, int userId) {
        this.context = context;
        this.comments = comments;
        this.userId = userId;
    }

    public void setListener(ViewItemListener listener) {
        this.listener = listener;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_comment_queries, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        CommentQueriesResponse.ComentsDetail commentData = comments.get(position);
        // Both ids are turned into decimal strings before comparing. For example, a userId of 42
        // matches a comment user id of 42 or "42".
        if (String.valueOf(commentData.getUserid()).equalsIgnoreCase(String.valueOf(userId))) {
            // Both containers are set on every bind, so a holder recycled from an other-user row
            // does not keep that side visible.
            holder.mOtherMessageViewRl.setVisibility(View.GONE);
            holder.mMyMessageViewRl.setVisibility(View.VISIBLE);
            // A comment that is empty or only whitespace hides its text view. getComment must not
            // be null, because trim is called on it directly.
            if (commentData.getComment().trim().length() > 0) {
                holder.mMyMessageTv.setVisibility(View.VISIBLE);
                holder.mMyMessageTv.setText(commentData.getComment());
            } else {
                holder.mMyMessageTv.setVisibility(View.GONE);
            }
            holder.mMyMessageTv.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue));
            // Shows printDifference between the UTC creation time, converted to a Date, and the
            // current time. The leading "" turns the result into a String.
            holder.mMyTimeTv.setText("" + UtilMethods.printDifference(UtilMethods.convertUtcToDate(commentData.getCreatedon()), Calendar.getInstance().getTime()));

            // The image view shows only for a non-null, non-empty image value. Otherwise it is
            // hidden, so a recycled row's picture does not linger.
            if (commentData.getCommentimage() != null && !commentData.getCommentimage().isEmpty()) {
                holder.myCommentImageView.setVisibility(View.VISIBLE);
                UtilMethods.setPosterPic(context, commentData.getCommentimage(), holder.myCommentImageView);
            } else {
                holder.myCommentImageView.setVisibility(View.GONE);
            }

        } else {

            holder.mMyMessageViewRl.setVisibility(View.GONE);
            holder.mOtherMessageViewRl.setVisibility(View.VISIBLE);
            if (commentData.getComment().trim().length() > 0) {
                holder.mOtherMessageTv.setVisibility(View.VISIBLE);
                holder.mOtherMessageTv.setText(commentData.getComment());
            } else {
                holder.mOtherMessageTv.setVisibility(View.GONE);
            }
            // Name and profile picture are set only on other users' rows. The "my" layout has no
            // use for them.
            holder.nameTextView.setText(commentData.getUsername());
            UtilMethods.setProfilePic(context, commentData.getProfilepic(), holder.profilePic);



            if (commentData.getCommentimage() != null && !commentData.getCommentimage().isEmpty()) {
                holder.othersCommentImage.setVisibility(View.VISIBLE);
                UtilMethods.setPosterPic(context, commentData.getCommentimage(), holder.othersCommentImage);
            } else {
                holder.othersCommentImage.setVisibility(View.GONE);
            }


            holder.mOtherTimeTv.setText("" + UtilMethods.printDifference(UtilMethods.convertUtcToDate(commentData.getCreatedon()), Calendar.getInstance().getTime()));
        }

        // Only the last row shows the spacer. With 5 comments, that is position 4.
        if (position == comments.size() - 1) {
            holder.space.setVisibility(View.VISIBLE);
        } else {
            holder.space.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind. Each one reads getAdapterPosition at tap time, so
        // it reports the row's current position even after items were inserted or removed since
        // binding.
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        // All five listeners send the same call. The receiver tells them apart by the view passed
        // as v.
        holder.myMoreOptionsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.othersCommentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.myCommentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no header or footer rows.
        return comments.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_my_message)
        TextView mMyMessageTv;
        @BindView(R.id.myMoreOptionsIv)
        ImageView myMoreOptionsIv;
        @BindView(R.id.rl_my_messageView)
        RelativeLayout mMyMessageViewRl;
        @BindView(R.id.tv_my_time)
        TextView mMyTimeTv;
        @BindView(R.id.tv_other_time)
        TextView mOtherTimeTv;

        @BindView(R.id.rl_other_messageView)
        RelativeLayout mOtherMessageViewRl;
        @BindView(R.id.tv_others_message)
        TextView mOtherMessageTv;
        @BindView(R.id.tv_name)
        TextView nameTextView;
        @BindView(R.id.iv_profile)
        ImageView profilePic;
        @BindView(R.id.othersCommentImage)
        ImageView othersCommentImage;
        @BindView(R.id.space)
        Space space;

        @BindView(R.id.myCommentImageView)
        ImageView myCommentImageView;

        public ViewHolder(View v) {
            super(v);
            // Fills every @BindView field. This must run before onBindViewHolder touches any of
            // them.
            ButterKnife.bind(this, v);
        }
    }
}
