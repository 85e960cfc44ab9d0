/*
 * Connects a tournament detail activity to its content view. After the base binding runs, it looks
 * up each required view by id and stores most of them in the activity's fields. It attaches a
 * debounced click listener to fifteen of them, and each passes the click to the activity's single
 * onViewClicked handler. The clickable views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind clears the activity fields, removes and forgets the
 * listeners, then lets the base binding release its own state; a second call throws.
 */
package com.welvovel.gameon.ui.tournament;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity_ViewBinding;

public class TournamentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private TournamentDetailActivity target;
    /**
     * This and the following view fields exist so unbind can remove each click listener.
     * sendMessageView, addPhotoView and seeMoreView have no matching field on the activity.
     */
    private View descriptionView;
    private View eventPhotoView;
    private View contactView;
    private View editEventView;
    private View shareView;
    private View registerView;
    private View paytmView;
    private View profilePhotoView;
    private View disableNotificationsView;
    private View userNameView;
    private View roomIdPassView;
    private View showRoomIdPassView;
    private View sendMessageView;
    private View addPhotoView;
    private View seeMoreView;

    public TournamentDetailActivity_ViewBinding(TournamentDetailActivity target, View source) {
        // The base binding runs first, so its views are bound before this class's lookups, and its
        // unbind runs last.
        super(target, source);
        this.target = target;

        target.mHostedByTv = Utils.findRequiredViewAsType(source, R.id.tv_hostedBy, "field 'mHostedByTv'", TextView.class);
        // One local is reused for every clickable view: the view is found untyped, cast to the
        // field type, kept in its listener field, and then given a listener.
        View view;
        // The description names both the field and the handler because this single lookup serves
        // both; it is the text of the exception thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView' and method 'onViewClicked'");
        target.descriptionTextView = Utils.castView(view, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        descriptionView = view;
        // The anonymous listener captures the constructor's target parameter, not the field, so
        // nulling the field in unbind would not release the activity; removing the listener does.
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the frame of
        // the last accepted one has passed, across all such listeners, so two fast taps reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler with the clicked view, so the activity
                // tells the source apart only by that view.
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType get no listener and need no entry among the
        // listener fields.
        target.mEventNameTv = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTv'", TextView.class);
        target.mFeesTv = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'mFeesTv'", TextView.class);
        // castView throws IllegalStateException naming the field if the view under this id is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_event_photo, "field 'mEventPhotoIv' and method 'onViewClicked'");
        target.mEventPhotoIv = Utils.castView(view, R.id.iv_event_photo, "field 'mEventPhotoIv'", ImageView.class);
        eventPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contactImageView, "field 'contactImageView' and method 'onViewClicked'");
        target.contactImageView = Utils.castView(view, R.id.contactImageView, "field 'contactImageView'", ImageView.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEditEventIv' and method 'onViewClicked'");
        target.mEditEventIv = Utils.castView(view, R.id.iv_edit, "field 'mEditEventIv'", ImageView.class);
        editEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'onViewClicked'");
        target.shareImageView = Utils.castView(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        // While this button is disabled, Android delivers it no click, so onViewClicked is not
        // reached from it.
        view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onViewClicked'");
        target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paytmNumberButton, "field 'paytmNumberButton' and method 'onViewClicked'");
        target.paytmNumberButton = Utils.castView(view, R.id.paytmNumberButton, "field 'paytmNumberButton'", Button.class);
        paytmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so this class adds no handling for it.
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.actionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.actionsLinearLayout, "field 'actionsLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.profilePhotoEventImageView, "field 'profilePhotoEventImageView' and method 'onViewClicked'");
        target.profilePhotoEventImageView = Utils.castView(view, R.id.profilePhotoEventImageView, "field 'profilePhotoEventImageView'", ImageView.class);
        profilePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.disableNotificationsForEventImageView, "field 'disableNotificationsForEventImageView' and method 'onViewClicked'");
        target.disableNotificationsForEventImageView = Utils.castView(view, R.id.disableNotificationsForEventImageView, "field 'disableNotificationsForEventImageView'", ImageView.class);
        disableNotificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userNameEventTextView, "field 'userNameEventTextView' and method 'onViewClicked'");
        target.userNameEventTextView = Utils.castView(view, R.id.userNameEventTextView, "field 'userNameEventTextView'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.registeredUsersCountTextView = Utils.findRequiredViewAsType(source, R.id.registeredUsersCountTextView, "field 'registeredUsersCountTextView'", TextView.class);
        // Bound with a listener, unlike roomIdPassLinearLayout and the three text views after it,
        // which are only stored.
        view = Utils.findRequiredView(source, R.id.roomIdPassButton, "field 'roomIdPassButton' and method 'onViewClicked'");
        target.roomIdPassButton = Utils.castView(view, R.id.roomIdPassButton, "field 'roomIdPassButton'", Button.class);
        roomIdPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.roomIdPassLinearLayout = Utils.findRequiredViewAsType(source, R.id.roomIdPassLinearLayout, "field 'roomIdPassLinearLayout'", LinearLayout.class);
        target.roomIdTextView = Utils.findRequiredViewAsType(source, R.id.roomIdTextView, "field 'roomIdTextView'", TextView.class);
        target.roomPassTextView = Utils.findRequiredViewAsType(source, R.id.roomPassTextView, "field 'roomPassTextView'", TextView.class);
        target.roomIdPassDesc = Utils.findRequiredViewAsType(source, R.id.roomIdPassDesc, "field 'roomIdPassDesc'", TextView.class);
        target.approvedUsersTextView = Utils.findRequiredViewAsType(source, R.id.approvedUsersTextView, "field 'approvedUsersTextView'", TextView.class);
        // The view must be the design library's FloatingActionButton or a subclass for the cast to
        // pass.
        view = Utils.findRequiredView(source, R.id.showRoomIdPassFloatingActionButton, "field 'showRoomIdPassFloatingActionButton' and method 'onViewClicked'");
        target.showRoomIdPassFloatingActionButton = Utils.castView(view, R.id.showRoomIdPassFloatingActionButton, "field 'showRoomIdPassFloatingActionButton'", FloatingActionButton.class);
        showRoomIdPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here through addTemporaryImageView the views are stored only, with no listeners, so
        // unbind just nulls them.
        target.sendIdPassProgressBar = Utils.findRequiredViewAsType(source, R.id.sendIdPassProgressBar, "field 'sendIdPassProgressBar'", ProgressBar.class);
        target.commentLinearLayout = Utils.findRequiredViewAsType(source, R.id.commentLinearLayout, "field 'commentLinearLayout'", LinearLayout.class);
        target.commentQueryEditText = Utils.findRequiredViewAsType(source, R.id.commentQueryEditText, "field 'commentQueryEditText'", EditText.class);
        target.progressFrameLayout = Utils.findRequiredViewAsType(source, R.id.progressFrameLayout, "field 'progressFrameLayout'", FrameLayout.class);
        target.temoraryImageFrameLayout = Utils.findRequiredViewAsType(source, R.id.temoraryImageFrameLayout, "field 'temoraryImageFrameLayout'", FrameLayout.class);
        target.addTemporaryImageView = Utils.findRequiredViewAsType(source, R.id.addTemporaryImageView, "field 'addTemporaryImageView'", ImageView.class);
        // Bound for the click only: no activity field receives this view, and the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.sendMessageImageView, "method 'onViewClicked'");
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addPhotoImageView, "method 'onViewClicked'");
        addPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.seeMoreTextView, "method 'onViewClicked'");
        seeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Each activity field is nulled before the listeners are removed. A second call throws because
     * target is already null.
     */
    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything else, so the binding counts as
        // cleared even if a later step throws.
        TournamentDetailActivity target1 = target;
        if (target1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            // Nulling the thirty activity fields lets the views be collected even if the activity
            // object outlives its content view.
            target1.mHostedByTv = null;
            target1.descriptionTextView = null;
            target1.mEventNameTv = null;
            target1.mFeesTv = null;
            target1.mEventPhotoIv = null;
            target1.contactImageView = null;
            target1.mEditEventIv = null;
            target1.shareImageView = null;
            target1.dateTextView = null;
            target1.registerButton = null;
            target1.paytmNumberButton = null;
            target1.bottomNavigationView = null;
            target1.actionsLinearLayout = null;
            target1.profilePhotoEventImageView = null;
            target1.disableNotificationsForEventImageView = null;
            target1.userNameEventTextView = null;
            target1.registeredUsersCountTextView = null;
            target1.roomIdPassButton = null;
            target1.roomIdPassLinearLayout = null;
            target1.roomIdTextView = null;
            target1.roomPassTextView = null;
            target1.roomIdPassDesc = null;
            target1.approvedUsersTextView = null;
            target1.showRoomIdPassFloatingActionButton = null;
            target1.sendIdPassProgressBar = null;
            target1.commentLinearLayout = null;
            target1.commentQueryEditText = null;
            target1.progressFrameLayout = null;
            target1.temoraryImageFrameLayout = null;
            target1.addTemporaryImageView = null;

            // Detaching each listener drops the view's reference to the captured activity. The
            // listener fields are nulled right after, so they are non-null only on the first call,
            // which the guard above ensures.
            descriptionView.setOnClickListener(null);
            descriptionView = null;
            eventPhotoView.setOnClickListener(null);
            eventPhotoView = null;
            contactView.setOnClickListener(null);
            contactView = null;
            editEventView.setOnClickListener(null);
            editEventView = null;
            shareView.setOnClickListener(null);
            shareView = null;
            registerView.setOnClickListener(null);
            registerView = null;
            paytmView.setOnClickListener(null);
            paytmView = null;
            profilePhotoView.setOnClickListener(null);
            profilePhotoView = null;
            disableNotificationsView.setOnClickListener(null);
            disableNotificationsView = null;
            userNameView.setOnClickListener(null);
            userNameView = null;
            roomIdPassView.setOnClickListener(null);
            roomIdPassView = null;
            showRoomIdPassView.setOnClickListener(null);
            showRoomIdPassView = null;
            sendMessageView.setOnClickListener(null);
            sendMessageView = null;
            addPhotoView.setOnClickListener(null);
            addPhotoView = null;
            seeMoreView.setOnClickListener(null);
            seeMoreView = null;

            // The base class clears its own bindings last, the reverse of the constructor, which
            // ran it first.
            super.unbind();
        }
    }
}
