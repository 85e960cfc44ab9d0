/*
 * Edits one comment's text in a bottom sheet. setupDialog fills the field from the comment given
 * to setComment and puts the cursor at the end. Update hands non-blank text to the
 * EditCommentBottomSheetListener, and Cancel only closes the sheet. setComment must come before
 * the dialog is set up, and setEditListener before Update is tapped, because both are used without
 * null checks.
 */
package com.welvovel.gameon.ui.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.ComentsDetail;
import com.welvovel.gameon.util.EditCommentBottomSheetListener;

public class EditCommentDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    EditText commentEditText;
    Button updateButton, cancelButton;
    private ComentsDetail comment;
    private EditCommentBottomSheetListener editListener;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging the sheet out of view dismisses the fragment, so it doesn't stay attached
            // with a hidden sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public void setEditListener(EditCommentBottomSheetListener listener) {
        editListener = listener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View v = View.inflate(getContext(), R.layout.fragment_edit_comment_bottom, null);
        dialog.setContentView(v);

        // Set behavior
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) v.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        // The callback is attached only when the sheet's parent uses a BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        commentEditText = v.findViewById(R.id.edit_comment_et);
        updateButton = v.findViewById(R.id.button_update);
        cancelButton = v.findViewById(R.id.button_cancel);

        commentEditText.setText(comment.getComment());
        // Placing the cursor after the existing text lets the user keep typing straight away.
        commentEditText.setSelection(commentEditText.getText().length());

        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_update:
                // The sheet closes on Update even when the text is blank. Whitespace-only text is
                // dropped without a callback, and accepted text is passed on untrimmed.
                dismiss();
                if (commentEditText.getText().toString().trim().length() > 0) {
                    editListener.updateComment(commentEditText.getText().toString());
                }
                break;

            case R.id.button_cancel:
                dismiss();
                break;
        }

    }

    public void setComment(ComentsDetail comentsDetail) {
        this.comment = comentsDetail;
    }
}
