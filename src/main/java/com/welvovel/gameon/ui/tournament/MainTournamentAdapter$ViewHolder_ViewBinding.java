/*
 * Binds every view of a tournament row into MainTournamentAdapter.ViewHolder and releases them on
 * unbind. Each lookup through Utils.findRequiredViewAsType throws, naming the field, when an id is
 * absent or its view has another class. The adapter inflates either row_all_tournaments or
 * row_tournament, so both layouts must contain all 21 ids with matching view types. unbind nulls
 * the same fields and can run only once per binding object.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class MainTournamentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private MainTournamentAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, with source being the inflated
   * row.
   */
  public MainTournamentAdapter$ViewHolder_ViewBinding(MainTournamentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mEventImageView = Utils.findRequiredViewAsType(source, R.id.imageView_event, "field 'mEventImageView'", ImageView.class);
    target.mProfilePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mProfilePhotoIv'", ImageView.class);
    target.mEventNameTv = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTv'", TextView.class);
    target.feeTextView = Utils.findRequiredViewAsType(source, R.id.feeTextView, "field 'feeTextView'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    // The view at tv_event_status must be a Button. A plain TextView with that id would fail the
    // type check.
    target.mEventStatusButton = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'mEventStatusButton'", Button.class);
    target.mCreatedOntv = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'mCreatedOntv'", TextView.class);
    target.mEventCreatorsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_event_creators_name, "field 'mEventCreatorsNameTv'", TextView.class);
    target.awaitingApprovalTextView = Utils.findRequiredViewAsType(source, R.id.awaitingApprovalTextView, "field 'awaitingApprovalTextView'", TextView.class);
    target.registeredUsersCountTextView = Utils.findRequiredViewAsType(source, R.id.registeredUsersCountTextView, "field 'registeredUsersCountTextView'", TextView.class);
    target.approvedUsersCountTextView = Utils.findRequiredViewAsType(source, R.id.approvedUsersCountTextView, "field 'approvedUsersCountTextView'", TextView.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingTextView, "field 'ratingTextView'", TextView.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.registerButton, "field 'registerButton'", Button.class);
    // The next three containers are the two section titles and the header. The adapter toggles
    // them, together with eventFrameLayout, by position.
    target.opgamersEventsConstraintLayout = Utils.findRequiredViewAsType(source, R.id.opgamersEventsConstraintLayout, "field 'opgamersEventsConstraintLayout'", ConstraintLayout.class);
    target.otherEventsLinearLayout = Utils.findRequiredViewAsType(source, R.id.otherEventsLinearLayout, "field 'otherEventsLinearLayout'", LinearLayout.class);
    target.headerRealtiveLayout = Utils.findRequiredViewAsType(source, R.id.headerRealtiveLayout, "field 'headerRealtiveLayout'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.eventFrameLayout = Utils.findRequiredViewAsType(source, R.id.eventFrameLayout, "field 'eventFrameLayout'", FrameLayout.class);
    // These three header icons are bound in every row, although only row 0 shows the header.
    target.securedImageView = Utils.findRequiredViewAsType(source, R.id.securedImageView, "field 'securedImageView'", ImageView.class);
    target.seeAllTextView = Utils.findRequiredViewAsType(source, R.id.seeAllTextView, "field 'seeAllTextView'", TextView.class);
    target.othersInfoImageView = Utils.findRequiredViewAsType(source, R.id.othersInfoImageView, "field 'othersInfoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared.
    MainTournamentAdapter.ViewHolder target = this.target;
    // A second unbind fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is dropped until the holder is bound again.
    target.mEventImageView = null;
    target.mProfilePhotoIv = null;
    target.mEventNameTv = null;
    target.feeTextView = null;
    target.mDateTv = null;
    target.mEventStatusButton = null;
    target.mCreatedOntv = null;
    target.mEventCreatorsNameTv = null;
    target.awaitingApprovalTextView = null;
    target.registeredUsersCountTextView = null;
    target.approvedUsersCountTextView = null;
    target.ratingTextView = null;
    target.registerButton = null;
    target.opgamersEventsConstraintLayout = null;
    target.otherEventsLinearLayout = null;
    target.headerRealtiveLayout = null;
    target.ratingBar = null;
    target.eventFrameLayout = null;
    target.securedImageView = null;
    target.seeAllTextView = null;
    target.othersInfoImageView = null;
  }
}
