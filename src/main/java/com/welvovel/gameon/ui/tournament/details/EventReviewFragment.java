/*
 * Shows an event's review summary with up to two inline reviews, and lets eligible users submit a
 * review. When the view is created, it takes the current event from TournamentDetailActivity, asks
 * an EventReviewPresenter for the review details, and decides whether to show the review form.
 * Presenter results come back through onSuccess. A details response fills the rating breakdown and
 * the inline reviews. An add-review response shows the server message and, on success, requests
 * the details again. Errors and server failures appear through showMessage2.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.bean.AddReviewResponse;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.EventReviewDetailResponse;
import com.welvovel.gameon.callbacks.IndexCallback;
import com.welvovel.gameon.presenter.EventReviewPresenter;
import com.welvovel.gameon.view.InboxCallback;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;

import java.util.Calendar;

public class EventReviewFragment extends BaseFragment implements InboxCallback {
    /**
     * Created in onViewCreated with this fragment as its callback, so the fetch and add results
     * arrive in onSuccess, onError or dismissDialog.
     */
    IndexCallback presenter;
    /**
     * Read from the activity's static currentEvent in onViewCreated. Every presenter call and the
     * all-reviews intent take their ids from it.
     */
    EventDetails event;

    @BindView(R.id.terribleProgressBar)
    ProgressBar terribleProgressBar;
    @BindView(R.id.poorProgressBar)
    ProgressBar poorProgressBar;
    @BindView(R.id.goodProgressBar)
    ProgressBar goodProgressBar;
    @BindView(R.id.veryGoodProgressBar)
    ProgressBar veryGoodProgressBar;
    @BindView(R.id.excellentProgressBar)
    ProgressBar excellentProgressBar;
    @BindView(R.id.seeAllReviewsButton)
    Button seeAllReviewsButton;
    @BindView(R.id.addingReviewDescTextView)
    TextView addingReviewDescTextView;
    @BindView(R.id.onlyApprovedUsersTextView)
    TextView onlyApprovedUsersTextView;
    @BindView(R.id.reviewByParticipantsTextView)
    TextView reviewByParticipantsTextView;
    @BindView(R.id.terribleCountTextView)
    TextView terribleCountTextView;
    @BindView(R.id.poorCountTextView)
    TextView poorCountTextView;
    @BindView(R.id.goodCountTextView)
    TextView goodCountTextView;
    @BindView(R.id.veryGoodCountTextView)
    TextView veryGoodCountTextView;
    @BindView(R.id.excellentCountTextView)
    TextView excellentCountTextView;
    @BindView(R.id.totalAverageRatingBar)
    RatingBar totalAverageRatingBar;
    @BindView(R.id.averageEventRating)
    TextView averageEventRating;
    @BindView(R.id.reviewLinearLayout)
    LinearLayout reviewLinearLayout;
    @BindView(R.id.submitReviewButton)
    Button submitReviewButton;
    @BindView(R.id.reviewMessageEditText)
    EditText reviewMessageEditText;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.secondNameTextView)
    TextView secondNameTextView;
    @BindView(R.id.reviewTextView)
    TextView reviewTextView;
    @BindView(R.id.secondReviewTextView)
    TextView secondReviewTextView;
    @BindView(R.id.reviewRatingBar)
    RatingBar reviewRatingBar;
    @BindView(R.id.secondReviewRatingBar)
    RatingBar secondReviewRatingBar;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.secondReviewProfileImageView)
    ImageView secondReviewProfileImageView;
    @BindView(R.id.reviewOneConstraintLayout)
    ConstraintLayout reviewOneConstraintLayout;
    @BindView(R.id.reviewTwoConstraintLayout)
    ConstraintLayout reviewTwoConstraintLayout;
    @BindView(R.id.ratingDetailConstraintLayout)
    ConstraintLayout ratingDetailConstraintLayout;

    /**
     * Stores the id in the arguments bundle under the key "eventId".
     */
    public static EventReviewFragment newInstance(int eventId) {

        EventReviewFragment eventReviewFragment = new EventReviewFragment();
        Bundle b = new Bundle();
        b.putInt("eventId", eventId);
        eventReviewFragment.setArguments(b);
        return eventReviewFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must be non-null before the next lines run, since getEventid and getStartDateTime
        // are called on it without a check.
        event = TournamentDetailActivity.currentEvent;
        presenter = new EventReviewPresenter(this);
        presenter.getEventReviewDetails(event.getEventid());

        // The review form is offered only after the start-time check passes, and only to approved users or support staff
        int afterMatchStart = UtilMethods.getFifteenMinutesAfterMatchStartTime(Calendar.getInstance().getTime(), UtilMethods.getDateTime(event.getStartDateTime()).getTime());
        // Any result other than 1 from the time check hides the form, whatever the user's approval
        // status.
        if (afterMatchStart == 1) {
            // The form is shown if the event's isapproved is 1 or the stored is_support flag is 1
            // (0 when unset). For example, isapproved 0 with is_support 1 shows it, and 0 with 0
            // hides it.
            if (event.getIsapproved() != 1 && SharedPref.read("is_support", 0) != 1) {
                showReviewForm(false);
            } else {
                showReviewForm(true);
            }
        } else {
            showReviewForm(false);
        }
    }

    /**
     * Toggles the button, the description and the input layout together, and always sets the
     * approved-only notice to the opposite visibility.
     */
    private void showReviewForm(boolean show) {
        if (show) {
            submitReviewButton.setVisibility(View.VISIBLE);
            addingReviewDescTextView.setVisibility(View.VISIBLE);
            reviewLinearLayout.setVisibility(View.VISIBLE);
            onlyApprovedUsersTextView.setVisibility(View.GONE);
        } else {
            submitReviewButton.setVisibility(View.GONE);
            reviewLinearLayout.setVisibility(View.GONE);
            addingReviewDescTextView.setVisibility(View.GONE);
            onlyApprovedUsersTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_review;
    }

    @Override
    public void showMessage(String message) {
        showMessage2(message);
    }

    @Override
    public void onError(Throwable t, String message) {
        // The message argument is not shown; every error shows the same connectivity text.
        t.printStackTrace();
        showMessage2("Please check internet connectivity");
    }

    @Override
    public String getSignedInUserId() {
        // Delegates to BaseFragment's getUserId, so the presenter can read the signed-in user
        // without knowing the fragment.
        return getUserId();
    }

    public String getSessionToken() {
        return getSessionKey();
    }

    @Override
    public void dismissDialog() {
        // The presenter's dismissDialog callback is reported to the user as a server error.
        showMessage2("Server error");
    }

    /**
     * Both buttons are wired here through the generated binding's debouncing listeners; the view
     * id picks the branch.
     */
    @OnClick({R.id.submitReviewButton, R.id.seeAllReviewsButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitReviewButton:
                if (validateReview()) {
                    // The rating goes as String.valueOf(float), so 4 stars become "4.0". The
                    // message is sent untrimmed, because the trim in validateReview is used only
                    // for the check. Along with the two fields it passes the event's userid and
                    // eventid.
                    presenter.addEventReview(reviewMessageEditText.getText().toString(), String.valueOf(ratingBar.getRating()), event.getUserid(), event.getEventid());
                }
                break;
            case R.id.seeAllReviewsButton:
                Intent intent = new Intent(getActivity(), AllReviewsActivity.class);
                // AllReviewsActivity receives the id under "event_id", a different key from the
                // "eventId" argument key in newInstance.
                intent.putExtra("event_id", event.getEventid());
                startActivity(intent);
                break;
        }
    }


    /**
     * Returns false at the first failed check, so only one message shows at a time. A rating of 0
     * fails first. Then a message of only spaces, such as "   ", trims to length 0 and fails.
     */
    private boolean validateReview() {
        if (ratingBar.getRating() == 0) {
            showMessage2("Please add rating");
            return false;
        }
        if (reviewMessageEditText.getText().toString().trim().length() <= 0) {
            showMessage2("Please add review message");
            return false;
        }

        return true;
    }

    @Override
    public <T> void onSuccess(T success) {
        // Dispatches on the response's runtime type; a result of any other type is ignored.
        if (success instanceof EventReviewDetailResponse) {
            EventReviewDetailResponse response = (EventReviewDetailResponse) success;
            if (response.getSuccess() == 1) {
                showReviewDetails(response);
            } else {
                showMessage2(response.getMessage());
            }
        } else if (success instanceof AddReviewResponse) {
            AddReviewResponse response = (AddReviewResponse) success;
            // The server message is shown on both success and failure. Only on success 1 are the
            // details fetched again, so the summary and inline reviews include the new review.
            showMessage2(response.getMessage());
            if (response.getSuccess() == 1) {
                presenter.getEventReviewDetails(event.getEventid());
            }
        }
    }

    private void showReviewDetails(EventReviewDetailResponse response) {
        // Any exception while binding, for example get(0) on an empty eventRating list, is caught
        // and printed. The views changed before it keep their new state.
        try {
            // Up to two reviews are shown inline; the button leads to the full list
            switch (response.getDetails().size()) {
                // With no reviews, the summary, both review slots, the see-all button and the
                // heading are hidden, and the description switches to the approved-only string.
                case 0:
                    ratingDetailConstraintLayout.setVisibility(View.GONE);
                    reviewOneConstraintLayout.setVisibility(View.GONE);
                    reviewTwoConstraintLayout.setVisibility(View.GONE);
                    seeAllReviewsButton.setVisibility(View.GONE);
                    reviewByParticipantsTextView.setVisibility(View.GONE);
                    addingReviewDescTextView.setText(getResources().getString(R.string.only_approved_users_can_review));
                    return;
                case 1:
                    reviewOneConstraintLayout.setVisibility(View.VISIBLE);
                    // Passing false makes bindRatingDetails fill only the first review slot.
                    bindRatingDetails(false, response);
                    seeAllReviewsButton.setVisibility(View.GONE);
                    reviewByParticipantsTextView.setVisibility(View.VISIBLE);
                    addingReviewDescTextView.setText(getResources().getString(R.string.adding_multiple_reviews));
                    return;
                case 2:
                    reviewOneConstraintLayout.setVisibility(View.VISIBLE);
                    reviewTwoConstraintLayout.setVisibility(View.VISIBLE);
                    reviewByParticipantsTextView.setVisibility(View.VISIBLE);
                    addingReviewDescTextView.setText(getResources().getString(R.string.adding_multiple_reviews));
                    bindRatingDetails(true, response);

                    // The see-all button depends on the server's total count, not on the two
                    // details received. A total of 2 hides it, and a total of 5 shows it.
                    if (response.getEventRating().get(0).getTotalReview() > 2) {
                        seeAllReviewsButton.setVisibility(View.VISIBLE);
                    } else {
                        seeAllReviewsButton.setVisibility(View.GONE);
                    }

                    return;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the rating summary from the first EventRating entry, then fills the first review slot
     * and, when isTwo is true, the second. The details list must hold at least one entry, or two
     * when isTwo is true.
     */
    private void bindRatingDetails(boolean isTwo, EventReviewDetailResponse response) {
        ratingDetailConstraintLayout.setVisibility(View.VISIBLE);
        EventReviewDetailResponse.EventRating eventRating = response.getEventRating().get(0);

        // "%.2f" rounds to two decimals in the default locale; 4.333 shows as "4.33", or "4,33" in
        // a locale that uses a comma.
        averageEventRating.setText(String.valueOf(String.format("%.2f", eventRating.getAveragerating())));
        totalAverageRatingBar.setRating(eventRating.getAveragerating());
        // Each bar gets the raw count for its level. How full it looks depends on the bar's max,
        // which is not set here.
        excellentProgressBar.setProgress(eventRating.getExcelentRating());
        veryGoodProgressBar.setProgress(eventRating.getVerygoodRating());
        goodProgressBar.setProgress(eventRating.getGoodRating());
        poorProgressBar.setProgress(eventRating.getPoorRating());
        terribleProgressBar.setProgress(eventRating.getTerribleRating());
        excellentCountTextView.setText(String.valueOf(eventRating.getExcelentRating()));
        veryGoodCountTextView.setText(String.valueOf(eventRating.getVerygoodRating()));
        goodCountTextView.setText(String.valueOf(eventRating.getGoodRating()));
        poorCountTextView.setText(String.valueOf(eventRating.getPoorRating()));
        terribleCountTextView.setText(String.valueOf(eventRating.getTerribleRating()));

        nameTextView.setText(response.getDetails().get(0).getInGameName());
        reviewTextView.setText(response.getDetails().get(0).getReviewmessage());
        reviewRatingBar.setRating(response.getDetails().get(0).getRating());
        // Inline reviews use setProfilePic, unlike the adapter's rows, which use setPosterPic.
        UtilMethods.setProfilePic(getActivity(), response.getDetails().get(0).getProfilepic(), profileImageView);

        if (isTwo) {
            secondNameTextView.setText(response.getDetails().get(1).getInGameName());
            secondReviewTextView.setText(response.getDetails().get(1).getReviewmessage());
            secondReviewRatingBar.setRating(response.getDetails().get(1).getRating());
            UtilMethods.setProfilePic(getActivity(), response.getDetails().get(1).getProfilepic(), secondReviewProfileImageView);
        }
    }
}
