/*
 * Assigns the review list and the average rating text to the activity's fields, after the base
 * class has bound its own views.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

/**
 * Binds the review list and the average ratings line.
 */
public class AllReviewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllReviewsActivity target;

  public AllReviewsActivity_ViewBinding(AllReviewsActivity target, View source) {
    super(target, source);
    this.target = target;

    // Either lookup fails with its quoted description if the layout lacks the id or the view has
    // another type.
    target.reviewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.reviewsRecyclerView, "field 'reviewsRecyclerView'", RecyclerView.class);
    target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.averageRatingTextView, "field 'averageRatingTextView'", TextView.class);
  }
}
