/*
 * Connects PostDetailActivity's annotated fields to views in the inflated layout and routes their
 * clicks. The constructor first lets BaseActivity_ViewBinding bind the base fields, then looks up
 * each id in source, casts it and stores it on the target. Five views get a
 * DebouncingOnClickListener that calls onViewClicked, which drops a click that comes right after
 * another. iv_comment gets only a listener, because the activity has no field for it.
 */
package com.welvovel.gameon.ui.feed;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;
import com.welvovel.gameon.util.TouchImageView;

public class PostDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PostDetailActivity target;

  /**
   * Views kept for the click listeners set below, one per clickable id.
   */
  private View viewPostPhoto;

  private View viewLikesCount;

  private View viewPostText;

  private View viewLike;

  private View viewComment;

  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_post_photo, "field 'mPostPhotoIv' and method 'onViewClicked'");
    target.mPostPhotoIv = Utils.castView(view, R.id.iv_post_photo, "field 'mPostPhotoIv'", TouchImageView.class);
    viewPostPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_likes_count, "field 'mLikesCountTv' and method 'onViewClicked'");
    target.mLikesCountTv = Utils.castView(view, R.id.tv_likes_count, "field 'mLikesCountTv'", TextView.class);
    viewLikesCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These two views only get a field; taps on them are not routed.
    target.mCommentsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'mCommentsCountTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postTextView, "field 'postTextView' and method 'onViewClicked'");
    target.postTextView = Utils.castView(view, R.id.postTextView, "field 'postTextView'", TextView.class);
    viewPostText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mLikeIv' and method 'onViewClicked'");
    target.mLikeIv = Utils.castView(view, R.id.iv_like, "field 'mLikeIv'", ImageView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.descriptionScrollview = Utils.findRequiredViewAsType(source, R.id.descriptionScrollview, "field 'descriptionScrollview'", NestedScrollView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // Looked up with only a method description, because the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }
}
