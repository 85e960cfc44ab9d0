/*
 * Fills the seven view fields of a notification row holder from the inflated row by resource id,
 * and clears them on unbind. A missing id or a mismatched view type makes the constructor throw.
 * unbind nulls every field and its own target, so a second call throws IllegalStateException.
 */
package com.welvovel.gameon.ui.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which marks the binding as already cleared.
   */
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field name in quotes is used only in the exception text if the lookup fails.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTv'", TextView.class);
    target.mProfilePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mProfilePhotoIv'", ImageView.class);
    target.mNotificationTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mNotificationTypeIv'", ImageView.class);
    target.startImageView = Utils.findRequiredViewAsType(source, R.id.startImageView, "field 'startImageView'", ImageView.class);
    target.linearLayoutView = Utils.findRequiredViewAsType(source, R.id.linearLayoutView, "field 'linearLayoutView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mNameTv = null;
    target.mTimeTv = null;
    target.mMessageTv = null;
    target.mProfilePhotoIv = null;
    target.mNotificationTypeIv = null;
    target.startImageView = null;
    target.linearLayoutView = null;
  }
}
