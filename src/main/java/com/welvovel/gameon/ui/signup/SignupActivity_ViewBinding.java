/*
 * Binds SignupActivity's layout views to its fields and connects three of them to its click
 * handler. The superclass constructor runs first, so the base bindings exist before these are
 * added. The constructor then looks up each view by id in the source view and assigns the typed
 * result to the matching target field. The add-photo frame, the next animation view and the terms
 * text each also get a DebouncingOnClickListener that forwards to target.onViewClick.
 * ButterKnife's required lookups throw if a view is missing or has the wrong type, so layout ids
 * and field types must stay in step.
 */
package com.welvovel.gameon.ui.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class SignupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the bindings; the click listeners below call into it.
   */
  private SignupActivity target;

  /**
   * Holds the view that carries the add-photo click listener; nextView and termsAndPolicyView hold
   * the same kind of reference for their views.
   */
  private View addPhotoView;

  private View nextView;

  private View termsAndPolicyView;

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Add-photo, next and terms views all route clicks to the same onViewClick, so the target must
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.fl_add_photo, "field 'mAddPhotoFl' and method 'onViewClick'");
    // The looked-up view is cast to FrameLayout for the field and reused for the listener, so the
    // field and the click source are one object.
    target.mAddPhotoFl = Utils.castView(view, R.id.fl_add_photo, "field 'mAddPhotoFl'", FrameLayout.class);
    addPhotoView = view;
    // The debouncing listener guards against rapid repeat taps reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mProfilePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'mProfilePhotoIv'", ImageView.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mIngameNameEt = Utils.findRequiredViewAsType(source, R.id.et_ingame_name, "field 'mIngameNameEt'", EditText.class);
    // The clan-name input is bound to the mClanNameEt field; keep the id and field paired as
    // written.
    target.mClanNameEt = Utils.findRequiredViewAsType(source, R.id.et_clan_name, "field 'mClanNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lav_next, "field 'mNextLav' and method 'onViewClick'");
    // The element at lav_next must be a LottieAnimationView, or the cast throws while binding.
    target.mNextLav = Utils.castView(view, R.id.lav_next, "field 'mNextLav'", LottieAnimationView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mAgreeCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_i_agree, "field 'mAgreeCheckBox'", CheckBox.class);
    // The progress container and its counter text are bound like the inputs, without click
    // handling.
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mProgressCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_upload_progress, "field 'mProgressCountTextView'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.termsAndPolicyTextView, "field 'termsAndPolicyTextView' and method 'onViewClick'");
    target.termsAndPolicyTextView = Utils.castView(view, R.id.termsAndPolicyTextView, "field 'termsAndPolicyTextView'", TextView.class);
    termsAndPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
