/*
 * Binds the views of one comment row into a CommentsQueriesAdapter.ViewHolder and later releases
 * them. The constructor looks up each id under source and writes the view into the holder's
 * package-private fields. unbind nulls the same fields and can run only once per binding object.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

/**
 * Fills each view field of the holder from its layout id. Utils.findRequiredViewAsType fails with a message naming the
 * field when an id is missing or has the wrong type.
 */
public class CommentsQueriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CommentsQueriesAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, with source being the inflated
   * row_comment_queries root.
   */
  public CommentsQueriesAdapter$ViewHolder_ViewBinding(CommentsQueriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both message containers are looked up, because onBindViewHolder shows one and hides the
    // other on every bind. The layout must therefore contain both ids.
    target.mOtherMessageViewRl = Utils.findRequiredViewAsType(source, R.id.rl_other_messageView, "field 'mOtherMessageViewRl'", RelativeLayout.class);
    target.mMyMessageViewRl = Utils.findRequiredViewAsType(source, R.id.rl_my_messageView, "field 'mMyMessageViewRl'", RelativeLayout.class);
    target.mOtherTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'mOtherTimeTv'", TextView.class);
    target.mMyTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_my_time, "field 'mMyTimeTv'", TextView.class);
    target.myMoreOptionsIv = Utils.findRequiredViewAsType(source, R.id.myMoreOptionsIv, "field 'myMoreOptionsIv'", ImageView.class);
    target.mOtherMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_others_message, "field 'mOtherMessageTv'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.mMyMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_my_message, "field 'mMyMessageTv'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'profilePic'", ImageView.class);
    target.othersCommentImage = Utils.findRequiredViewAsType(source, R.id.othersCommentImage, "field 'othersCommentImage'", ImageView.class);
    target.myCommentImageView = Utils.findRequiredViewAsType(source, R.id.myCommentImageView, "field 'myCommentImageView'", ImageView.class);
    // The bottom spacer, which the adapter shows only on the last row.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared just below.
    CommentsQueriesAdapter.ViewHolder target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference leaves the holder with no views until it is bound again.
    target.mOtherMessageViewRl = null;
    target.mMyMessageViewRl = null;
    target.mOtherTimeTv = null;
    target.mMyTimeTv = null;
    target.myMoreOptionsIv = null;
    target.mOtherMessageTv = null;
    target.nameTextView = null;
    target.mMyMessageTv = null;
    target.profilePic = null;
    target.othersCommentImage = null;
    target.myCommentImageView = null;
    target.space = null;
  }
}
