/*
 * Connects the nine views of a registration-request row to a RegisteredUsersAdapter.ViewHolder and
 * disconnects them again. The constructor finds each view by id under the row's root and stores it
 * in the matching holder field, including the spacer used below the last row. unbind drops the
 * target and sets every field to null, so the holder no longer refers to the row's views.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.annotation.CallSuper;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class RegisteredUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisteredUsersAdapter.ViewHolder target;

  public RegisteredUsersAdapter$ViewHolder_ViewBinding(RegisteredUsersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, stops binding with an exception that quotes the
    // given field description.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    target.paymentScreenshotImageView = Utils.findRequiredViewAsType(source, R.id.paymentScreenshotImageView, "field 'paymentScreenshotImageView'", ImageView.class);
    target.inGameNameTextView = Utils.findRequiredViewAsType(source, R.id.inGameNameTextView, "field 'inGameNameTextView'", TextView.class);
    target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.fullNameTextView, "field 'fullNameTextView'", TextView.class);
    target.approveRegistrationRequest = Utils.findRequiredViewAsType(source, R.id.approveRegistrationRequest, "field 'approveRegistrationRequest'", TextView.class);
    target.rejectRegistrationRequest = Utils.findRequiredViewAsType(source, R.id.rejectRegistrationRequest, "field 'rejectRegistrationRequest'", TextView.class);
    target.detailsRegistrationRequest = Utils.findRequiredViewAsType(source, R.id.detailsRegistrationRequest, "field 'detailsRegistrationRequest'", TextView.class);
    target.slotNumberTextView = Utils.findRequiredViewAsType(source, R.id.slotNumberTextView, "field 'slotNumberTextView'", TextView.class);
    // The lookup casts to the support-library Space, so the layout must use that same widget class
    // or binding fails.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredUsersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind call fails the check
    // above and throws.
    this.target = null;

    target.profileImageView = null;
    target.paymentScreenshotImageView = null;
    target.inGameNameTextView = null;
    target.fullNameTextView = null;
    target.approveRegistrationRequest = null;
    target.rejectRegistrationRequest = null;
    target.detailsRegistrationRequest = null;
    target.slotNumberTextView = null;
    target.space = null;
  }
}
