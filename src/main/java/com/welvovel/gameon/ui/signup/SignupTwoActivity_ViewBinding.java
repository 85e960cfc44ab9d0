/*
 * Binds SignupTwoActivity's game list, agreement checkbox and three platform radio buttons to its
 * fields. It then attaches a debouncing click listener to the done button that forwards to
 * onViewClicked. The superclass binds first, and each required lookup throws if the id is absent
 * or the view has the wrong type.
 */
package com.welvovel.gameon.ui.signup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class SignupTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignupTwoActivity target;

  private View doneButtonView;

  public SignupTwoActivity_ViewBinding(final SignupTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCurrentGameRv = Utils.findRequiredViewAsType(source, R.id.rv_current_game_picker, "field 'mCurrentGameRv'", RecyclerView.class);
    target.mAgreeCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_i_agree, "field 'mAgreeCheckBox'", CheckBox.class);
    target.mPcRb = Utils.findRequiredViewAsType(source, R.id.rb_pc, "field 'mPcRb'", RadioButton.class);
    target.mConsoleRb = Utils.findRequiredViewAsType(source, R.id.rb_console, "field 'mConsoleRb'", RadioButton.class);
    target.mBothRb = Utils.findRequiredViewAsType(source, R.id.rb_both, "field 'mBothRb'", RadioButton.class);
    // The done button is looked up only for its click and no field receives it, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onViewClicked'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
