/*
 * Finds the nine widgets of a FeedCommentAdapter.ViewHolder by id in its row view, stores each in
 * the matching holder field, and clears them all again on unbind. The constructor does every
 * lookup at once, so a row layout missing any of these ids fails at construction rather than later
 * during binding. unbind releases the holder and nulls each field so the holder stops referencing
 * the row's views, and it may succeed only once per binding object.
 */
package com.welvovel.gameon.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class FeedCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which makes it double as the record of
   * whether bindings were already cleared.
   */
  private FeedCommentAdapter.ViewHolder target;

  @UiThread
  public FeedCommentAdapter$ViewHolder_ViewBinding(FeedCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // source or the view cannot be cast to the requested type.
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentTv'", TextView.class);
    target.commentTimeTextView = Utils.findRequiredViewAsType(source, R.id.commentTimeTextView, "field 'commentTimeTextView'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.likeCommentTextView = Utils.findRequiredViewAsType(source, R.id.tv_like_comment, "field 'likeCommentTextView'", TextView.class);
    target.mProfileIv = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIv'", ImageView.class);
    target.mMoreOptionsIv = Utils.findRequiredViewAsType(source, R.id.iv_more_options, "field 'mMoreOptionsIv'", ImageView.class);
    target.commentImageView = Utils.findRequiredViewAsType(source, R.id.commentImageView, "field 'commentImageView'", ImageView.class);
    target.imageCardView = Utils.findRequiredViewAsType(source, R.id.imageCardView, "field 'imageCardView'", CardView.class);
    target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.commentLinearLayout, "field 'commentLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedCommentAdapter.ViewHolder target = this.target;
    // A second unbind lands here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentTv = null;
    target.commentTimeTextView = null;
    target.mNameTv = null;
    target.likeCommentTextView = null;
    target.mProfileIv = null;
    target.mMoreOptionsIv = null;
    target.commentImageView = null;
    target.imageCardView = null;
    target.commentLinearLayout = null;
  }
}
