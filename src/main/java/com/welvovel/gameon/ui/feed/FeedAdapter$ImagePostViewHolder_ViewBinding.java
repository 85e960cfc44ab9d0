/*
 * Fills nine view fields of a FeedAdapter.ImagePostViewHolder from the source view by id, checking
 * each view's type, and clears them again on unbind. The binding holds its target until unbind,
 * which nulls both the target reference and every field it set. Each required lookup fails at
 * construction if a view is missing, so the layout must contain all nine ids.
 */
package com.welvovel.gameon.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class FeedAdapter$ImagePostViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.ImagePostViewHolder target;

  public FeedAdapter$ImagePostViewHolder_ViewBinding(FeedAdapter.ImagePostViewHolder target,
      View source) {
    this.target = target;

    target.mPostDescTv = Utils.findRequiredViewAsType(source, R.id.tv_image_desc, "field 'mPostDescTv'", TextView.class);
    target.mLikesCountTv = Utils.findRequiredViewAsType(source, R.id.tv_likes_count, "field 'mLikesCountTv'", TextView.class);
    target.mCommentsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'mCommentsCountTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mProfilePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mProfilePhotoIv'", ImageView.class);
    target.mMoreOptionsIv = Utils.findRequiredViewAsType(source, R.id.iv_more_options, "field 'mMoreOptionsIv'", ImageView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mLikeTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ImagePostViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding never reaches the holder again.
    this.target = null;

    target.mPostDescTv = null;
    target.mLikesCountTv = null;
    target.mCommentsCountTv = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mProfilePhotoIv = null;
    target.mMoreOptionsIv = null;
    target.mLikeTv = null;
    target.mCommentTv = null;
  }
}
