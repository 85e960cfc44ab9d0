/*
 * Connects PostDetailBasicActivity's Butter Knife fields and click handler to views in the
 * inflated layout. Each field is looked up by id in source with Utils.findRequiredView or
 * findRequiredViewAsType, which throw with the given description if the id is missing or has the
 * wrong type. Five clickable ids get a DebouncingOnClickListener that forwards to onViewClicked,
 * and each such view is kept in its own field. Because source must already contain every id, the
 * constructor can only run after the layout is inflated.
 */
package com.welvovel.gameon.ui.postdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class PostDetailBasicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are assigned and whose onViewClicked receives the clicks.
   */
  private PostDetailBasicActivity target;

  /**
   * Views given click listeners are held here, one field per clickable id.
   */
  private View moreOptionsView;

  private View sendView;

  private View likeView;

  private View addPhotoView;

  private View postImageClickView;

  public PostDetailBasicActivity_ViewBinding(final PostDetailBasicActivity target, View source) {
    // The superclass binds BaseActivity's own fields before this class assigns the subclass's.
    super(target, source);

    this.target = target;

    View view;
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentsRecyclerView, "field 'commentsRecyclerView'", RecyclerView.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'commentEditText'", EditText.class);
    // tv_like is both a field and a click target, so it is found once, cast to ImageView, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'likeImageView' and method 'onViewClicked'");
    target.likeImageView = Utils.castView(view, R.id.tv_like, "field 'likeImageView'", ImageView.class);
    likeView = view;
    // The debouncing listener drops a click that comes before the previous click has been handled,
    // so a quick double tap toggles a like only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.profilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.profilePhotoImageView, "field 'profilePhotoImageView'", ImageView.class);
    // The post image is both a field and a click target; its click opens the full post screen with
    // a shared-element transition.
    view = Utils.findRequiredView(source, R.id.postImageView, "field 'postImageView' and method 'onViewClicked'");
    target.postImageView = Utils.castView(view, R.id.postImageView, "field 'postImageView'", ImageView.class);
    postImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.postTextView, "field 'postTextView'", TextView.class);
    target.commentsCountTextView = Utils.findRequiredViewAsType(source, R.id.commentsCountTextView, "field 'commentsCountTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.likesCountTextView = Utils.findRequiredViewAsType(source, R.id.likesCountTextView, "field 'likesCountTextView'", TextView.class);
    // The send view is bound the same way; repeat taps are debounced, so one comment is not sent
    // twice from a double tap.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'sendMessageImageView' and method 'onViewClicked'");
    target.sendMessageImageView = Utils.castView(view, R.id.iv_send, "field 'sendMessageImageView'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPhotoImageView, "field 'addPhotoImageView' and method 'onViewClicked'");
    target.addPhotoImageView = Utils.castView(view, R.id.addPhotoImageView, "field 'addPhotoImageView'", ImageView.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addTemporaryImageView = Utils.findRequiredViewAsType(source, R.id.addTemporaryImageView, "field 'addTemporaryImageView'", ImageView.class);
    target.temoraryImageFrameLayout = Utils.findRequiredViewAsType(source, R.id.temoraryImageFrameLayout, "field 'temoraryImageFrameLayout'", FrameLayout.class);
    target.progressFrameLayout = Utils.findRequiredViewAsType(source, R.id.progressFrameLayout, "field 'progressFrameLayout'", FrameLayout.class);
    target.uploadingTextView = Utils.findRequiredViewAsType(source, R.id.uploadingTextView, "field 'uploadingTextView'", TextView.class);
    // iv_more_options gets only a click listener and no field; the activity's onViewClicked
    // answers it with the post options sheet.
    view = Utils.findRequiredView(source, R.id.iv_more_options, "method 'onViewClicked'");
    moreOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }
}
