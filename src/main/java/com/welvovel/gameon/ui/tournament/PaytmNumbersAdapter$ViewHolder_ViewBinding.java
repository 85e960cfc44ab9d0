/*
 * Binds the four views of a registered-numbers row to the fields of a
 * PaytmNumbersAdapter.ViewHolder and releases them again. The constructor finds each view by id
 * under the row's root view and stores it in the holder. unbind clears the target and every one of
 * those fields, and it can succeed only once for each binding.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;

public class PaytmNumbersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaytmNumbersAdapter.ViewHolder target;

  public PaytmNumbersAdapter$ViewHolder_ViewBinding(PaytmNumbersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field description if the id is missing from
    // the row or the view has another type.
    target.profilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.profilePhotoImageView, "field 'profilePhotoImageView'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    target.squadTextView = Utils.findRequiredViewAsType(source, R.id.squadTextView, "field 'squadTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaytmNumbersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the null check above
    // and throws instead of running again.
    this.target = null;

    target.profilePhotoImageView = null;
    target.userNameTextView = null;
    target.phoneNumberTextView = null;
    target.squadTextView = null;
  }
}
