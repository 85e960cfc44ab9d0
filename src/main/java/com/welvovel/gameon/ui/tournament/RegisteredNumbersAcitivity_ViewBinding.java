/*
 * Binds the screen's RecyclerView and search EditText to the fields of a
 * RegisteredNumbersAcitivity by id, after the superclass constructor has run with the same target
 * and source. Each lookup throws an exception if the view is absent or has another type.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class RegisteredNumbersAcitivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisteredNumbersAcitivity target;

  public RegisteredNumbersAcitivity_ViewBinding(RegisteredNumbersAcitivity target, View source) {
    super(target, source);
    this.target = target;

    target.paytmNumbersRecyclerView = Utils.findRequiredViewAsType(source, R.id.paytmNumbersRecyclerView, "field 'paytmNumbersRecyclerView'", RecyclerView.class);
    target.arciformEditText = Utils.findRequiredViewAsType(source, R.id.arciformEditText, "field 'arciformEditText'", EditText.class);
  }
}
