package com.welvovel.gameon.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.util.MoreOptionsBottomSheetOnClickListener;

/**
 * A custom {@link BottomSheetDialogFragment} Class which consists of following choices to
 * select from :
 * <ul>
 * For Own Post
 * <li>Edit Post</li>
 * <li>Delete Post</li>
 * For others Posts or Profile
 * <li>Report this post</li>
 * </ul>
 */
public class MoreOptionsBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private MoreOptionsBottomSheetOnClickListener listener;
    boolean ownPost;
    TextView editOption, deleteOption, reportOption;

    /**
     * Behavior call back that dismisses the dialog once the sheet is hidden
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View view, int newState) {
            // Only the hidden state ends the dialog, so a sheet swiped fully down is dismissed
            // instead of staying as an empty dimmed overlay.
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                MoreOptionsBottomSheetDialog.this.dismiss();
        }

        @Override
        public void onSlide(View view, float v) {

        }
    };

    public void setListener(MoreOptionsBottomSheetOnClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated with no parent; setContentView then wraps it, which is why its
        // parent is read afterwards.
        View contentView = View.inflate(getContext(), R.layout.fragment_more_options_bottomsheet, null);
        dialog.setContentView(contentView);
        //Attach the callback to the Bottom Sheet behaviour
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        //Step 1- Find the Views from the above Created Layout , i,e fragment_more_options_bottomsheet
        editOption = (TextView) dialog.findViewById(R.id.tv_edit);
        deleteOption = (TextView) dialog.findViewById(R.id.tv_delete);
        reportOption = (TextView) dialog.findViewById(R.id.tv_report);
        // ownPost must be set through setOwnPost before the dialog is set up, since visibility is
        // decided once here and never updated.
        if (ownPost) {
            reportOption.setVisibility(View.GONE);
        } else {
            reportOption.setVisibility(View.VISIBLE);
            editOption.setVisibility(View.GONE);
            deleteOption.setVisibility(View.GONE);
        }
        //Step 2 - Set the ClickListener for each View.
        editOption.setOnClickListener(this);
        deleteOption.setOnClickListener(this);
        reportOption.setOnClickListener(this);

    }

    /**
     * Call before the dialog is shown; a later call does not change the options already laid out.
     */
    public void setOwnPost(boolean isOwnPost) {
        ownPost = isOwnPost;
    }

    //CallBack of different Options
    @Override
    public void onClick(View view) {
        // All three options forward the clicked view, so the listener tells them apart by its id;
        // a null listener fails on any click.
        switch (view.getId()) {
            case R.id.tv_edit:
                listener.onBottomSheetViewClicked(view);
                break;
            case R.id.tv_delete:
                listener.onBottomSheetViewClicked(view);
                break;
            case R.id.tv_report:
                listener.onBottomSheetViewClicked(view);
                break;
        }

    }
}
