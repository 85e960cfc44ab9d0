/*
 * Shows a mixed feed held in one list of objects: native ad items get view type 2 and every other
 * item gets type 0 as a post row. Post rows are filled by bindTextPost, which sets the name, text,
 * time, counts and pictures and attaches click listeners. Each listener forwards the clicked view
 * and the holder's current adapter position to the shared ViewItemListener. The like button first
 * flips the post's like flag and count in the list and updates the row itself, then tells the
 * listener. Ad rows use a separate layout and holder.
 */
package com.welvovel.gameon.ui.feed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.util.UnifiedNativeAdViewHolder;
import com.welvovel.gameon.util.UtilMethods;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

/**
 * Adapter showing feed posts (view type 0) and native ads (view type 2).
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list object itself, so changes the caller makes to it
     * show after the adapter is notified.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * It must be set before any row is clicked, since every click listener calls it directly.
     */
    public ViewItemListener itemClickListener;

   public FeedAdapter(Context context, ArrayList<Object> result) {
        this.context = context;
        items = result;
    }

    public void setItemClickListener(ViewItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates row_post into a TextPostViewHolder and type 2 inflates add_unified; any
        // other type returns null, but getItemViewType only yields 0 or 2.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_post, parent, false);
                return new TextPostViewHolder(view);
            }
            case 2: {
                View adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.add_unified, parent, false);
              return new UnifiedNativeAdViewHolder(adView);
            }
            default:
                return null;
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // View binding logic
        switch (viewHolder.getItemViewType()) {
            case 0:
                final TextPostViewHolder holder = (TextPostViewHolder) viewHolder;
                // The holder's current adapter position is used to read the item.
                bindTextPost(holder, holder.getAdapterPosition());
                break;
            case 2:
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) items.get(position);
              break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not an ad counts as a post, and bindTextPost casts it to PostDetail, so
        // the list may hold only these two kinds.
        if (items.get(position) instanceof UnifiedNativeAd)
            return 2;
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindTextPost(final TextPostViewHolder holder, final int position) {
        final PostDetail post = (PostDetail) items.get(position);
        holder.nameView.setText(post.getInGameName());
        // An empty description hides the text view; a non-empty one shows it again, since a
        // recycled row may still be hidden.
        if (post.getDescription().isEmpty())
            holder.postTextView.setVisibility(View.GONE);
        else {
            holder.postTextView.setVisibility(View.VISIBLE);
            holder.postTextView.setText(post.getDescription());
        }
        holder.timeView.setText(UtilMethods.convertTime(post.getCreatedon()));
        // For example, a total of 12 shows "12 likes".
        holder.likesCountView.setText(String.valueOf(post.getTotalLikes()) + " likes");
        holder.commentsCountView.setText(String.valueOf(post.getTotalComments()) + " comments");
        UtilMethods.setProfilePic(context, post.getProfilepic(), holder.profilePhotoView);
        // The post image is shown only when its URL is non-null and non-empty; otherwise it is
        // hidden for this row.
        if (post.getPostImage() != null && !post.getPostImage().isEmpty()) {
            holder.postImageView.setVisibility(View.VISIBLE);
            UtilMethods.setPosterPic(context, post.getPostImage(), holder.postImageView);
        } else
            holder.postImageView.setVisibility(View.GONE);


        // A flag of 0 means not liked and shows the outline heart with a black count; any other
        // value shows the filled heart with a red count.
        if (post.getIsLike() == 0) {
            //If Post is not liked
            holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_unselected, 0, 0, 0);
            holder.likesCountView.setTextColor(Color.parseColor("#000000"));
        } else {

            holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_selected, 0, 0, 0);
            holder.likesCountView.setTextColor(Color.parseColor("#ffff4444"));
        }
        holder.likeButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                // For example, with isLike 0 and 5 likes, a tap sets isLike to 1 and the count to
                // 6 and turns the heart red. When post is the object at the current position, the
                // next tap sees 1 and goes back to 5.
                if (post.getIsLike() == 0) {
                    //If Post is Not Liked
                    ((PostDetail) items.get(holder.getAdapterPosition())).setIsLike(1);
                    ((PostDetail) items.get(holder.getAdapterPosition())).setTotalLikes(post.getTotalLikes() + 1);
                    holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_selected, 0, 0, 0);
                    holder.likesCountView.setTextColor(Color.parseColor("#ffff4444"));
                } else {    //If Post is Liked
                    ((PostDetail) items.get(holder.getAdapterPosition())).setIsLike(0);
                    ((PostDetail) items.get(holder.getAdapterPosition())).setTotalLikes(post.getTotalLikes() - 1);
                    holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_unselected, 0, 0, 0);
                    holder.likesCountView.setTextColor(Color.parseColor("#000000"));
                }
                // The count text is read back from the list item, so it matches the value just
                // stored.
                holder.likesCountView.setText(String.valueOf(((PostDetail) items.get(holder.getAdapterPosition())).getTotalLikes()) + " likes");
                // The listener is told only after the local change, with the like button as the
                // view.
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        // Setting on Click Listeners
        holder.postImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.moreOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());

            }
        });

        holder.profilePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());

            }
        });

        holder.likesCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
    /**
     * Holds the row_post views, found once with findViewById when the holder is created.
     */
    public static class TextPostViewHolder extends RecyclerView.ViewHolder {
        LinearLayout textPostLayout;
        RelativeLayout imagePostLayout;
        ImageView postImageView;
        TextView nameView, commentView, postTextView, timeView, tagView;
        TextView likeButton, likesCountView, commentsCountView;
        ImageView profilePhotoView, moreOptionsButton;

        public TextPostViewHolder(View view) {
            super(view);
            // Find views
            imagePostLayout =(RelativeLayout) view.findViewById(R.id.ll_image_post);
            textPostLayout=(LinearLayout) view.findViewById(R.id.ll_text_post);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            commentView = (TextView) view.findViewById(R.id.tv_comment);
            postTextView = (TextView) view.findViewById(R.id.tv_post);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            tagView = (TextView) view.findViewById(R.id.tv_tag);
            likeButton = (TextView) view.findViewById(R.id.tv_like);
            likesCountView = (TextView) view.findViewById(R.id.tv_likes_count);
            commentsCountView = (TextView) view.findViewById(R.id.tv_comments_count);
            profilePhotoView = (ImageView) view.findViewById(R.id.iv_profile_photo);
            moreOptionsButton = (ImageView) view.findViewById(R.id.iv_more_options);
            postImageView = (ImageView) view.findViewById(R.id.postImageView);
        }
    }

    /**
     * Its fields are filled by the generated binding class rather than by lookups in this class.
     */
    public static class ImagePostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_image_desc)
        TextView mPostDescTv;
        @BindView(R.id.tv_likes_count)
        TextView mLikesCountTv;
        @BindView(R.id.tv_comments_count)
        TextView mCommentsCountTv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        @BindView(R.id.iv_profile_photo)
        ImageView mProfilePhotoIv;
        @BindView(R.id.iv_more_options)
        ImageView mMoreOptionsIv;
        @BindView(R.id.tv_like)
        TextView mLikeTv;
        @BindView(R.id.tv_comment)
        TextView mCommentTv;

        protected ImagePostViewHolder() {
            super(null);
        }
    }
}
