/*
 * Connects the activity's annotated fields and its onViewClicked handler to views in the inflated
 * layout, using Butter Knife's internal helpers. The constructor first lets the base binding bind
 * its own views, then looks up each id in source. A missing id or a view of the wrong type makes
 * the lookup fail with an error naming the field. Six ids get a debouncing click listener that
 * passes the clicked view to onViewClicked, which switches on its id.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class AddTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddTournamentActivity target;

  /**
   * Each view that carries a click listener is kept in its own field.
   */
  private View submitButtonView;

  private View endDateTimeView;

  private View startDateTimeView;

  private View helplineChatView;

  private View addPhotoView;

  private View backView;

  /**
   * source is the root view searched for every id. super(target, source) must run first, as Java
   * requires, and binds the base class's views.
   */
  public AddTournamentActivity_ViewBinding(final AddTournamentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener: it is found once, then
    // cast to the field's type and given the listener.
    View view;
    target.mContactNameEt = Utils.findRequiredViewAsType(source, R.id.editText_contact_name, "field 'mContactNameEt'", EditText.class);
    target.mContactNumberEt = Utils.findRequiredViewAsType(source, R.id.editText_contact_number, "field 'mContactNumberEt'", EditText.class);
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.editText_description, "field 'mDescriptionEt'", EditText.class);
    // The description names both the field and the method, so the error for a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.editText_end_datetime, "field 'mEndDateEt' and method 'onViewClicked'");
    target.mEndDateEt = Utils.castView(view, R.id.editText_end_datetime, "field 'mEndDateEt'", TextView.class);
    endDateTimeView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_start_datetime, "field 'mStartDateEt' and method 'onViewClicked'");
    target.mStartDateEt = Utils.castView(view, R.id.editText_start_datetime, "field 'mStartDateEt'", TextView.class);
    startDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handler are found and cast in a single call.
    target.mEventNameEt = Utils.findRequiredViewAsType(source, R.id.editText_event_name, "field 'mEventNameEt'", EditText.class);
    target.mHostedByEt = Utils.findRequiredViewAsType(source, R.id.editText_hostedby, "field 'mHostedByEt'", EditText.class);
    target.feesEditText = Utils.findRequiredViewAsType(source, R.id.feesEditText, "field 'feesEditText'", EditText.class);
    target.mVenueEt = Utils.findRequiredViewAsType(source, R.id.editText_venue, "field 'mVenueEt'", EditText.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mEventPhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_event_photo, "field 'mEventPhotoIv'", ImageView.class);
    target.coverArrowIv = Utils.findRequiredViewAsType(source, R.id.coverArrowIv, "field 'coverArrowIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mSubmitButton' and method 'onViewClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.button_submit, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeaderTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.paytmNumberTextView = Utils.findRequiredViewAsType(source, R.id.paytmNumberTextView, "field 'paytmNumberTextView'", TextView.class);
    // The helpline label is both a field and a click target, so it is found, cast and given a
    // listener, like the date fields.
    view = Utils.findRequiredView(source, R.id.opHelplineChatTextView, "field 'opHelplineChatTextView' and method 'onViewClicked'");
    target.opHelplineChatTextView = Utils.castView(view, R.id.opHelplineChatTextView, "field 'opHelplineChatTextView'", TextView.class);
    helplineChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadProgressTextView = Utils.findRequiredViewAsType(source, R.id.tv_upload_progress, "field 'uploadProgressTextView'", TextView.class);
    target.paytmNumberEditText = Utils.findRequiredViewAsType(source, R.id.paytmNumberEditText, "field 'paytmNumberEditText'", EditText.class);
    target.gameSpinner = Utils.findRequiredViewAsType(source, R.id.gameSpinner, "field 'gameSpinner'", Spinner.class);
    target.gameModeSpinner = Utils.findRequiredViewAsType(source, R.id.gameModeSpinner, "field 'gameModeSpinner'", Spinner.class);
    target.feesPaymentMode = Utils.findRequiredViewAsType(source, R.id.feesPaymentMode, "field 'feesPaymentMode'", Spinner.class);
    target.feesSpinner = Utils.findRequiredViewAsType(source, R.id.feesSpinner, "field 'feesSpinner'", Spinner.class);
    // iv_add_photo and iv_back have no field in the activity, so each is only found, kept here and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "method 'onViewClicked'");
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
