/*
 * Binds the four views of one review row to a ViewHolder's fields, and clears them again. The
 * constructor looks up each view by id inside the row's source view and fails if a view is missing
 * or has the wrong type; unbind nulls the same fields.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class EventReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventReviewAdapter.ViewHolder target;

  public EventReviewAdapter$ViewHolder_ViewBinding(EventReviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.reviewRatingBar = Utils.findRequiredViewAsType(source, R.id.reviewRatingBar, "field 'reviewRatingBar'", RatingBar.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.reviewTextView = Utils.findRequiredViewAsType(source, R.id.reviewTextView, "field 'reviewTextView'", TextView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventReviewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the previous call set this.target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewRatingBar = null;
    target.nameTextView = null;
    target.reviewTextView = null;
    target.profileImageView = null;
  }
}
