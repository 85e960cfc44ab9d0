/*
 * Connects RegisterEventActivity's annotated fields and click handler to its layout. The
 * constructor first lets the base binding run, then looks up each view by id and casts it to the
 * field's type, failing with an exception that names the field if a view is absent or of the wrong
 * type. The submit button and the screenshot frame get debouncing click listeners that both
 * forward to onViewClicked, which tells them apart by view id.
 */
package com.welvovel.gameon.ui.tournament.register;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class RegisterEventActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled in; the click listeners call back into it.
     */
    private RegisterEventActivity target;

    /**
     * The two views given click listeners, held by the binding alongside the target.
     */
    private View submitView;
    private View screenshotFrameView;

    public RegisterEventActivity_ViewBinding(final RegisterEventActivity target, View source) {
        // Runs before any field here is set.
        super(target, source);

        this.target = target;
        // Each lookup is required: a layout lacking any of these ids, or holding a view of another
        // type there, stops the constructor with an exception whose text names the field.
        target.teamModeRadioGroup = Utils.findRequiredViewAsType(source, R.id.teamModeRadioGroup, "field 'teamModeRadioGroup'", RadioGroup.class);
        target.secondPlayerNameHeader = Utils.findRequiredViewAsType(source, R.id.secondPlayerNameHeader, "field 'secondPlayerNameHeader'", TextView.class);
        target.thirdPlayerNameHeader = Utils.findRequiredViewAsType(source, R.id.thirdPlayerNameHeader, "field 'thirdPlayerNameHeader'", TextView.class);
        target.fourthPlayerNameHeader = Utils.findRequiredViewAsType(source, R.id.fourthPlayerNameHeader, "field 'fourthPlayerNameHeader'", TextView.class);
        target.fifthPlayerNameHeader = Utils.findRequiredViewAsType(source, R.id.fifthPlayerNameHeader, "field 'fifthPlayerNameHeader'", TextView.class);
        target.firstPlayerNameTextView = Utils.findRequiredViewAsType(source, R.id.firstPlayerNameTextView, "field 'firstPlayerNameTextView'", TextView.class);
        target.paymentNumberTextView = Utils.findRequiredViewAsType(source, R.id.paymentNumberTextView, "field 'paymentNumberTextView'", TextView.class);
        target.mProgressCountTextView = Utils.findRequiredViewAsType(source, R.id.mProgressCountTextView, "field 'mProgressCountTextView'", TextView.class);
        target.paytmScreenshotHereTextView = Utils.findRequiredViewAsType(source, R.id.paytmScreenshotHereTextView, "field 'paytmScreenshotHereTextView'", TextView.class);
        target.teamNameTextView = Utils.findRequiredViewAsType(source, R.id.teamNameTextView, "field 'teamNameTextView'", TextView.class);
        target.secondPlayerEditText = Utils.findRequiredViewAsType(source, R.id.secondPlayerEditText, "field 'secondPlayerEditText'", EditText.class);
        target.teamrNameEditText = Utils.findRequiredViewAsType(source, R.id.teamrNameEditText, "field 'teamrNameEditText'", EditText.class);
        target.firstPlayerNameEditText = Utils.findRequiredViewAsType(source, R.id.firstPlayerNameEditText, "field 'firstPlayerNameEditText'", EditText.class);
        target.thirdPlayerEditText = Utils.findRequiredViewAsType(source, R.id.thirdPlayerEditText, "field 'thirdPlayerEditText'", EditText.class);
        target.paytmNumber = Utils.findRequiredViewAsType(source, R.id.paytmNumber, "field 'paytmNumber'", EditText.class);
        target.fourthPlayerNameEditText = Utils.findRequiredViewAsType(source, R.id.fourthPlayerNameEditText, "field 'fourthPlayerNameEditText'", EditText.class);
        target.contactNumberEditText = Utils.findRequiredViewAsType(source, R.id.contactNumberEditText, "field 'contactNumberEditText'", EditText.class);
        target.fifthPlayerNameEditText = Utils.findRequiredViewAsType(source, R.id.fifthPlayerNameEditText, "field 'fifthPlayerNameEditText'", EditText.class);
        View view;
        // The view is looked up as a plain View first so the same object can fill the field and
        // take the click listener, and the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.submitFloatingActionButton, "field 'submitFloatingActionButton' and method 'onViewClicked'");
        target.submitFloatingActionButton = Utils.castView(view, R.id.submitFloatingActionButton, "field 'submitFloatingActionButton'", FloatingActionButton.class);
        submitView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
        // main thread, has run, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Same pattern for the screenshot frame, where a tap opens the image chooser through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.payTmScreenshotFrameLayout, "field 'payTmScreenshotFrameLayout' and method 'onViewClicked'");
        target.payTmScreenshotFrameLayout = Utils.castView(view, R.id.payTmScreenshotFrameLayout, "field 'payTmScreenshotFrameLayout'", FrameLayout.class);
        screenshotFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Bound last but still required, and nothing here sets a listener on it.
        target.screenshotImageView = Utils.findRequiredViewAsType(source, R.id.screenshotImageView, "field 'screenshotImageView'", ImageView.class);
        target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'progressRelativeLayout'", RelativeLayout.class);
    }
}
