/*
 * Reads the event id from the intent and asks EventReviewPresenter for that event's reviews, with
 * this activity as the callback. On success it shows the two averages and replaces the list it
 * shares with the adapter; a failure only shows a toast.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.EventReviewsResponse;
import com.welvovel.gameon.presenter.EventReviewPresenter;
import com.welvovel.gameon.view.InboxCallback;

import java.util.ArrayList;

/**
 * Every review of the event given by the "event_id" extra, under the event's and the host's
 * average ratings.
 */
public class AllReviewsActivity extends BaseActivity implements InboxCallback {

    @BindView(R.id.reviewsRecyclerView)
    RecyclerView reviewsRecyclerView;
    @BindView(R.id.averageRatingTextView)
    TextView averageRatingTextView;

    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    ArrayList<EventReviewsResponse.Detail> reviews = new ArrayList<>();
    EventReviewAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_reviews;
    }

    @Override
    protected void initViews() {
        super.initViews();
        reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EventReviewAdapter(this, reviews, 0);
        reviewsRecyclerView.setAdapter(adapter);
        // A missing "event_id" extra gives 0, which is still sent.
        new EventReviewPresenter(this).getEventReviews(getIntent().getIntExtra("event_id", 0));
    }

    @Override
    public <T> void onSuccess(T response) {
        if (response instanceof EventReviewsResponse) {
            EventReviewsResponse reviewsResponse = (EventReviewsResponse) response;
            if (reviewsResponse.getSuccess() == 1) {
                // Both averages are shown exactly as the server sends them, with no rounding.
                averageRatingTextView.setText("Event rating: " + reviewsResponse.getAveragerating() + "   Host rating: " + reviewsResponse.getAverageHostrating());
                reviews.clear();
                reviews.addAll(reviewsResponse.getDetails());
                adapter.notifyDataSetChanged();
            } else {
                showToast(reviewsResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable t, String message) {
        // On either failure the list keeps whatever rows it already had.
        showToast("Please check internet connectivity");
    }

    @Override
    public void dismissDialog() {
        showToast("Server error");
    }
}
