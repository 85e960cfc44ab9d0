/*
 * Butter Knife binding for ChangePasswordActivity. After the base binding, the constructor fills
 * the three EditText fields and the three TextInputLayout fields by id and wires the done button
 * to onViewClicked. Each lookup fails if its view is absent or has another type.
 */
package com.welvovel.gameon.ui.profile;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePasswordActivity target;

    /**
     * Holds the bound done button view that carries the click listener set below.
     */
    private View doneButton;

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.mCurrentPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'mCurrentPasswordEt'", EditText.class);
        target.mNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPasswordEt'", EditText.class);
        target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'mConfirmPasswordEt'", EditText.class);
        target.mCurrentPasswordTextILayout = Utils.findRequiredViewAsType(source, R.id.text_input_current_password, "field 'mCurrentPasswordTextILayout'", TextInputLayout.class);
        target.mNewPasswordTextILayout = Utils.findRequiredViewAsType(source, R.id.text_input_new_password, "field 'mNewPasswordTextILayout'", TextInputLayout.class);
        target.mConfirmPasswordTextILayout = Utils.findRequiredViewAsType(source, R.id.text_input_confirm_password, "field 'mConfirmPasswordTextILayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.button_done, "method 'onViewClicked'");
        doneButton = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap on done does not send two change requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
