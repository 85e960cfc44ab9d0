/*
 * Shows a list of ComentsDetail items in a RecyclerView, one inflated row_comment layout per item.
 * The adapter keeps a reference to the caller's list rather than a copy, so changes the caller
 * makes to that list appear once the adapter is notified. Binding fills the text, relative time,
 * avatar, optional attached image and like state for the item at the given position. Taps on the
 * name, avatar, image card, like count and more-options icon all go to one ViewItemListener along
 * with the tapped view and the row's current position, and the listener tells them apart by view.
 * setItemClickListener has to be called before any of these taps happen.
 */
package com.welvovel.gameon.ui.feed;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.ComentsDetail;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;
import java.util.Calendar;

public class FeedCommentAdapter extends RecyclerView.Adapter<FeedCommentAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list, so getItemCount and binding always work on the
     * caller's list.
     */
    private ArrayList<ComentsDetail> comments = new ArrayList<>();
    private Context context;
    private ViewItemListener itemClickListener;

    public FeedCommentAdapter(Context context, ArrayList<ComentsDetail> comments) {
        this.context = context;
        this.comments = comments;
    }

    public void setItemClickListener(ViewItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    public ViewHolder createCommentHolder(ViewGroup parent, int viewType) {
        // The false argument lets the row take its layout params from parent without being
        // attached to it; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_comment, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindCommentHolder(holder, position);
    }

    public void bindCommentHolder(ViewHolder holder, int position) {
        // RecyclerView supplies a position from 0 to getItemCount() - 1.
        ComentsDetail comment = comments.get(position);

        holder.mCommentTv.setText(comment.getComment());
        holder.mNameTv.setText(comment.getInGameName());
        // Shows the time between the comment's modified UTC timestamp and now. Appending "" turns
        // whatever printDifference returns into a String for setText.
        holder.commentTimeTextView.setText(UtilMethods.printDifference(UtilMethods.convertUtcToDate(comment.getModified()), Calendar.getInstance().getTime()) + "");
        UtilMethods.setProfilePic(context, comment.getProfilepic(), holder.mProfileIv);
        // Rows are recycled, so both branches set the card's visibility. Without the GONE branch,
        // a row reused after showing an image comment would keep the old card visible.
        if (comment.getCommentimage() != null && !comment.getCommentimage().isEmpty()){
            holder.imageCardView.setVisibility(View.VISIBLE);
            UtilMethods.setPosterPic(context, comment.getCommentimage(), holder.commentImageView);
        }else{
            holder.imageCardView.setVisibility(View.GONE);
        }
        // Hides the text block for image-only comments. getComment() must not be null here,
        // because isEmpty is called on it directly.
        if (comment.getComment().isEmpty()) {
            holder.commentLinearLayout.setVisibility(View.GONE);
        } else {
            holder.commentLinearLayout.setVisibility(View.VISIBLE);
        }
        // Only an isLike of exactly 1 counts as liked. For example, isLike 1 with 3 likes shows
        // "3" and a red heart, while isLike 0 with 0 likes shows an empty label and a gray outline
        // heart.
        if(comment.getIsLike() == 1){
            holder.likeCommentTextView.setText(String.valueOf(comment.getTotalLikes()));
            holder.likeCommentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_red_24dp, 0, 0, 0);
        }else{
            if (comment.getTotalLikes() > 0) {
                holder.likeCommentTextView.setText(String.valueOf(comment.getTotalLikes()));
            } else {
                holder.likeCommentTextView.setText("");
            }
            holder.likeCommentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_border_gray_24dp, 0, 0, 0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.mMoreOptionsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time instead of using the bound position, so it
                // stays correct after items move. It can be RecyclerView.NO_POSITION while layout
                // changes are pending.
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.imageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.likeCommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.mProfileIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.mNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list, so the count changes whenever the caller changes that
        // list.
        return comments.size();
    }

    /**
     * The fields are package-private so that FeedCommentAdapter$ViewHolder_ViewBinding in this
     * package can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment)
        TextView mCommentTv;
        @BindView(R.id.commentTimeTextView)
        TextView commentTimeTextView;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_like_comment)
        TextView likeCommentTextView;
        @BindView(R.id.iv_more_options)
        ImageView mMoreOptionsIv;
        @BindView(R.id.iv_profile)
        ImageView mProfileIv;
        @BindView(R.id.commentImageView)
        ImageView commentImageView;
        @BindView(R.id.imageCardView)
        CardView imageCardView;
        @BindView(R.id.commentLinearLayout)
        LinearLayout commentLinearLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from view. This must finish before bindCommentHolder uses
            // any of them.
            ButterKnife.bind(this, view);
        }
    }

}
