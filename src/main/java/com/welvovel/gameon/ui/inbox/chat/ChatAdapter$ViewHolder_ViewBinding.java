/*
 * Connects each view field of a chat row holder to its view in the inflated row, and clears those
 * fields again. The constructor looks up ten views by resource id in the source view and assigns
 * them, cast to each field's declared type, to the holder. unbind sets the same ten fields back to
 * null and drops its own reference to the holder.
 */
package com.welvovel.gameon.ui.inbox.chat;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ChatAdapter.ViewHolder target;

  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the found view has
    // another type, so every id here must exist in the row layout. The quoted field name only
    // appears in that error message.
    target.mOtherMessageViewRl = Utils.findRequiredViewAsType(source, R.id.rl_other_messageView, "field 'mOtherMessageViewRl'", RelativeLayout.class);
    target.mMyMessageViewRl = Utils.findRequiredViewAsType(source, R.id.rl_my_messageView, "field 'mMyMessageViewRl'", RelativeLayout.class);
    target.mOtherTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'mOtherTimeTv'", TextView.class);
    target.mMyTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_my_time, "field 'mMyTimeTv'", TextView.class);
    target.mOtherMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_others_message, "field 'mOtherMessageTv'", TextView.class);
    target.mMyMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_my_message, "field 'mMyMessageTv'", TextView.class);
    target.mOtherImageCardView = Utils.findRequiredViewAsType(source, R.id.cv_photo_other, "field 'mOtherImageCardView'", CardView.class);
    target.mMyImageCardView = Utils.findRequiredViewAsType(source, R.id.cv_photo_my, "field 'mMyImageCardView'", CardView.class);
    target.myChatImageIv = Utils.findRequiredViewAsType(source, R.id.myChatImageIv, "field 'myChatImageIv'", ImageView.class);
    target.otherChatImageIv = Utils.findRequiredViewAsType(source, R.id.otherChatImageIv, "field 'otherChatImageIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding reaches this check with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mOtherMessageViewRl = null;
    target.mMyMessageViewRl = null;
    target.mOtherTimeTv = null;
    target.mMyTimeTv = null;
    target.mOtherMessageTv = null;
    target.mMyMessageTv = null;
    target.mOtherImageCardView = null;
    target.mMyImageCardView = null;
    target.myChatImageIv = null;
    target.otherChatImageIv = null;
  }
}
