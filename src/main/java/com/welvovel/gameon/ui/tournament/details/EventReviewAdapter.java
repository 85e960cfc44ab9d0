/*
 * Supplies review rows to a RecyclerView. Each row is inflated from row_reviews, and its four
 * views are filled from the Detail at the same position in the reviews list. onCreateViewHolder
 * and onBindViewHolder only delegate to the public createReviewViewHolder and bindReview. The list
 * passed to the constructor replaces the initial empty list, and its size gives the row count.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.EventReviewsResponse;
import com.welvovel.gameon.util.UtilMethods;

import java.util.ArrayList;

public class EventReviewAdapter extends RecyclerView.Adapter<EventReviewAdapter.ViewHolder> {
    /**
     * The constructor overwrites this initial empty list with its argument. If null is passed,
     * getItemCount throws a NullPointerException.
     */
    public ArrayList<EventReviewsResponse.Detail> reviews = new ArrayList<>();
    private ViewItemListener clickListener;
    private Context context;
    private int mode;

    public EventReviewAdapter(Context context, ArrayList<EventReviewsResponse.Detail> reviews, int mode) {
        this.context = context;
        this.reviews = reviews;
        this.mode = mode;
    }

    public void setClickListener(ViewItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public EventReviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReviewViewHolder(parent, viewType);
    }

    public ViewHolder createReviewViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without
        // attaching the row; RecyclerView attaches it itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reviews, parent, false);
        return new EventReviewAdapter.ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(EventReviewAdapter.ViewHolder holder, int position) {
        bindReview(holder, position);
    }

    public void bindReview(ViewHolder holder, int position) {
        // position must be in 0..reviews.size()-1, otherwise get throws IndexOutOfBoundsException.
        EventReviewsResponse.Detail detail = reviews.get(position);

        // Rows load their picture through setPosterPic, while the fragment's inline reviews use
        // setProfilePic.
        UtilMethods.setPosterPic(context, detail.getProfilepic(), holder.profileImageView);
        holder.reviewRatingBar.setRating(detail.getRating());
        holder.nameTextView.setText(detail.getInGameName());
        holder.reviewTextView.setText(detail.getReviewmessage());
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reviewRatingBar)
        RatingBar reviewRatingBar;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.reviewTextView)
        TextView reviewTextView;
        @BindView(R.id.profileImageView)
        ImageView profileImageView;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through the generated
            // EventReviewAdapter$ViewHolder_ViewBinding, which throws if the row layout lacks any
            // of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
