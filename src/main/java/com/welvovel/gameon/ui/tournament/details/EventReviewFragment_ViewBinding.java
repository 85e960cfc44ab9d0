/*
 * Connects EventReviewFragment's annotated fields and click handlers to views in its inflated
 * layout, after the base class binding has run through super. Each field is looked up by id and
 * cast to its declared type, and a missing view or wrong type causes an error. The submit and
 * see-all buttons also get debouncing click listeners that forward to onViewClicked, and those
 * button views are kept in fields of this binding.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment_ViewBinding;

public class EventReviewFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields this constructor fills; the click listeners also call back into it.
   */
  private EventReviewFragment target;

  /**
   * Holds the submit button view that receives a click listener below.
   */
  private View submitReviewButtonView;

  /**
   * Holds the see-all button view that receives a click listener below.
   */
  private View seeAllReviewsButtonView;

  public EventReviewFragment_ViewBinding(final EventReviewFragment target, View source) {
    // Runs first, so the base fragment's own bindings are in place before this class fills the
    // subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the raw View is also needed for the
    // listener. The description names both the field and the method, so a failure message points
    // at both.
    view = Utils.findRequiredView(source, R.id.submitReviewButton, "field 'submitReviewButton' and method 'onViewClicked'");
    target.submitReviewButton = Utils.castView(view, R.id.submitReviewButton, "field 'submitReviewButton'", Button.class);
    submitReviewButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap cannot send the same review twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is forwarded unchanged, so the switch in onViewClicked can pick the
        // branch by its id.
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are bound as fields only, with no listeners.
    target.reviewMessageEditText = Utils.findRequiredViewAsType(source, R.id.reviewMessageEditText, "field 'reviewMessageEditText'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.seeAllReviewsButton, "field 'seeAllReviewsButton' and method 'onViewClicked'");
    target.seeAllReviewsButton = Utils.castView(view, R.id.seeAllReviewsButton, "field 'seeAllReviewsButton'", Button.class);
    seeAllReviewsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These ids also appear in the adapter's row layout, but here they are looked up only inside
    // the fragment's source view.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.secondNameTextView = Utils.findRequiredViewAsType(source, R.id.secondNameTextView, "field 'secondNameTextView'", TextView.class);
    target.reviewOneConstraintLayout = Utils.findRequiredViewAsType(source, R.id.reviewOneConstraintLayout, "field 'reviewOneConstraintLayout'", ConstraintLayout.class);
    target.reviewTwoConstraintLayout = Utils.findRequiredViewAsType(source, R.id.reviewTwoConstraintLayout, "field 'reviewTwoConstraintLayout'", ConstraintLayout.class);
    target.reviewTextView = Utils.findRequiredViewAsType(source, R.id.reviewTextView, "field 'reviewTextView'", TextView.class);
    target.secondReviewTextView = Utils.findRequiredViewAsType(source, R.id.secondReviewTextView, "field 'secondReviewTextView'", TextView.class);
    target.reviewByParticipantsTextView = Utils.findRequiredViewAsType(source, R.id.reviewByParticipantsTextView, "field 'reviewByParticipantsTextView'", TextView.class);
    target.addingReviewDescTextView = Utils.findRequiredViewAsType(source, R.id.addingReviewDescTextView, "field 'addingReviewDescTextView'", TextView.class);
    target.onlyApprovedUsersTextView = Utils.findRequiredViewAsType(source, R.id.onlyApprovedUsersTextView, "field 'onlyApprovedUsersTextView'", TextView.class);
    target.reviewRatingBar = Utils.findRequiredViewAsType(source, R.id.reviewRatingBar, "field 'reviewRatingBar'", RatingBar.class);
    target.secondReviewRatingBar = Utils.findRequiredViewAsType(source, R.id.secondReviewRatingBar, "field 'secondReviewRatingBar'", RatingBar.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    target.secondReviewProfileImageView = Utils.findRequiredViewAsType(source, R.id.secondReviewProfileImageView, "field 'secondReviewProfileImageView'", ImageView.class);
    target.reviewLinearLayout = Utils.findRequiredViewAsType(source, R.id.reviewLinearLayout, "field 'reviewLinearLayout'", LinearLayout.class);
    target.averageEventRating = Utils.findRequiredViewAsType(source, R.id.averageEventRating, "field 'averageEventRating'", TextView.class);
    target.totalAverageRatingBar = Utils.findRequiredViewAsType(source, R.id.totalAverageRatingBar, "field 'totalAverageRatingBar'", RatingBar.class);
    target.excellentProgressBar = Utils.findRequiredViewAsType(source, R.id.excellentProgressBar, "field 'excellentProgressBar'", ProgressBar.class);
    target.veryGoodProgressBar = Utils.findRequiredViewAsType(source, R.id.veryGoodProgressBar, "field 'veryGoodProgressBar'", ProgressBar.class);
    target.goodProgressBar = Utils.findRequiredViewAsType(source, R.id.goodProgressBar, "field 'goodProgressBar'", ProgressBar.class);
    target.poorProgressBar = Utils.findRequiredViewAsType(source, R.id.poorProgressBar, "field 'poorProgressBar'", ProgressBar.class);
    target.terribleProgressBar = Utils.findRequiredViewAsType(source, R.id.terribleProgressBar, "field 'terribleProgressBar'", ProgressBar.class);
    target.excellentCountTextView = Utils.findRequiredViewAsType(source, R.id.excellentCountTextView, "field 'excellentCountTextView'", TextView.class);
    target.veryGoodCountTextView = Utils.findRequiredViewAsType(source, R.id.veryGoodCountTextView, "field 'veryGoodCountTextView'", TextView.class);
    target.goodCountTextView = Utils.findRequiredViewAsType(source, R.id.goodCountTextView, "field 'goodCountTextView'", TextView.class);
    target.poorCountTextView = Utils.findRequiredViewAsType(source, R.id.poorCountTextView, "field 'poorCountTextView'", TextView.class);
    target.terribleCountTextView = Utils.findRequiredViewAsType(source, R.id.terribleCountTextView, "field 'terribleCountTextView'", TextView.class);
    // The rating summary container, whose visibility showReviewDetails and bindRatingDetails
    // change.
    target.ratingDetailConstraintLayout = Utils.findRequiredViewAsType(source, R.id.ratingDetailConstraintLayout, "field 'ratingDetailConstraintLayout'", ConstraintLayout.class);
  }
}
