/*
 * Shows one event and routes every action on it through two presenters: the tournament one for
 * event actions and the comment one for comments. initViews stores the event from the intent in
 * the static currentEvent, decides isOwner, fills the views through bindEvent, and sets up the
 * comment list and the bottom tabs. Clicks reach onViewClicked. Every presenter answer returns to
 * onSuccess, which handles comment lists itself and passes other successes to onActionDone by
 * their response type. After a success, fields of currentEvent such as the registration,
 * notification or room state are changed locally instead of fetching the event again. A comment
 * photo is picked, previewed, held in commentImageFile, uploaded on send and then posted with its
 * URL.
 */
package com.welvovel.gameon.ui.tournament;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.AddRoomIdPassResponse;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.CommentQueriesResponse;
import com.welvovel.gameon.bean.DeleteEventResponse;
import com.welvovel.gameon.bean.EnableDisableNotificationResponse;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.RegisteredUsersResponse;
import com.welvovel.gameon.bean.RoomIdPassResponse;
import com.welvovel.gameon.bean.SendIdPassToUserResponse;
import com.welvovel.gameon.callbacks.IntPairCallback;
import com.welvovel.gameon.callbacks.MultiStringCallback;
import com.welvovel.gameon.presenter.CommentRemoteSource;
import com.welvovel.gameon.presenter.TournamentPresenter;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.tournament.details.EventReviewFragment;
import com.welvovel.gameon.ui.tournament.details.RegisteredUsersFragment;
import com.welvovel.gameon.ui.tournament.details.RegisteredUsersListener;
import com.welvovel.gameon.ui.tournament.details.ResultsFragment;
import com.welvovel.gameon.ui.tournament.register.RegisterEventActivity;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.HomeCallback;
import com.welvovel.gameon.view.YoutubeCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One event: its data, the host's tools (edit or delete, room id and password, the players' paytm
 * numbers), a player's registration and room credentials, the comments and queries, and the
 * registered users, results and reviews tabs. The event comes in the "bundle" extra and is kept in
 * currentEvent, where the tab fragments read it. RESULT_OK tells the list to fetch again.
 */
public class TournamentDetailActivity extends BaseActivity implements RegisteredUsersListener, YoutubeCallback, HomeCallback {

    /**
     * Static, so it outlives this instance and is overwritten by the next detail screen that
     * opens. It is set in initViews before any tab fragment is shown.
     */
    public static EventDetails currentEvent;

    @BindView(R.id.tv_hostedBy)
    TextView mHostedByTv;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTv;
    @BindView(R.id.tv_fees)
    TextView mFeesTv;
    @BindView(R.id.iv_event_photo)
    ImageView mEventPhotoIv;
    @BindView(R.id.contactImageView)
    ImageView contactImageView;
    @BindView(R.id.iv_edit)
    ImageView mEditEventIv;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.registerButton)
    Button registerButton;
    @BindView(R.id.paytmNumberButton)
    Button paytmNumberButton;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.actionsLinearLayout)
    LinearLayout actionsLinearLayout;
    @BindView(R.id.profilePhotoEventImageView)
    ImageView profilePhotoEventImageView;
    @BindView(R.id.disableNotificationsForEventImageView)
    ImageView disableNotificationsForEventImageView;
    @BindView(R.id.userNameEventTextView)
    TextView userNameEventTextView;
    @BindView(R.id.registeredUsersCountTextView)
    TextView registeredUsersCountTextView;
    @BindView(R.id.roomIdPassButton)
    Button roomIdPassButton;
    @BindView(R.id.roomIdPassLinearLayout)
    LinearLayout roomIdPassLinearLayout;
    @BindView(R.id.roomIdTextView)
    TextView roomIdTextView;
    @BindView(R.id.roomPassTextView)
    TextView roomPassTextView;
    @BindView(R.id.roomIdPassDesc)
    TextView roomIdPassDesc;
    @BindView(R.id.approvedUsersTextView)
    TextView approvedUsersTextView;
    @BindView(R.id.showRoomIdPassFloatingActionButton)
    FloatingActionButton showRoomIdPassFloatingActionButton;
    @BindView(R.id.sendIdPassProgressBar)
    ProgressBar sendIdPassProgressBar;
    @BindView(R.id.commentLinearLayout)
    LinearLayout commentLinearLayout;
    @BindView(R.id.commentQueryEditText)
    EditText commentQueryEditText;
    @BindView(R.id.progressFrameLayout)
    FrameLayout progressFrameLayout;
    @BindView(R.id.temoraryImageFrameLayout)
    FrameLayout temoraryImageFrameLayout;
    @BindView(R.id.addTemporaryImageView)
    ImageView addTemporaryImageView;

    /**
     * Both presenters are built with this activity, and their results come back to onSuccess,
     * onError and dismissDialog.
     */
    MultiStringCallback presenter;
    IntPairCallback commentPresenter;
    /**
     * Looked up with findViewById in initViews instead of being bound by Butter Knife.
     */
    RecyclerView commentsRecyclerView;
    CommentsQueriesAdapter commentsAdapter;
    /**
     * Shared with CommentsQueriesAdapter; it is refilled in place and then notified.
     */
    ArrayList<CommentQueriesResponse.ComentsDetail> comments = new ArrayList<>();
    /**
     * The registrations last loaded by the registered users tab, for the paytm numbers screen.
     */
    ArrayList<RegisteredUsersResponse.Registeruserdetail> registeredUsers = new ArrayList<>();
    /**
     * The photo picked for the next comment; it is uploaded when the comment is sent.
     */
    File commentImageFile;
    /**
     * Computed once in initViews and used by bindEvent to split the host's tools from a player's.
     */
    boolean isOwner;
    boolean descriptionExpanded;
    /**
     * Both codes differ from 1 and 2, which onActivityResult keeps for the camera and gallery
     * results.
     */
    int registerRequestCode = 203;
    int editRequestCode = 1003;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tournament_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The caller must put a Bundle under "bundle" holding the event under "data"; otherwise
        // this line throws.
        currentEvent = (EventDetails) getIntent().getBundleExtra("bundle").getSerializable("data");
        presenter = new TournamentPresenter(this);
        commentPresenter = new CommentRemoteSource(this);
        // The ids are compared as text; for example, a numeric userid of 42 becomes "42" and
        // matches a login id of "42".
        isOwner = String.valueOf(currentEvent.getUserid()).equals(getUserIdString());
        bindEvent();
        commentsRecyclerView = findViewById(R.id.commentsRecyclerView);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The login id must be numeric text, because parseInt throws otherwise; the adapter gets
        // it as an int.
        commentsAdapter = new CommentsQueriesAdapter(this, comments, Integer.parseInt(getUserIdString()));
        commentsRecyclerView.setAdapter(commentsAdapter);
        commentsAdapter.setListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_profile:
                    case R.id.tv_name:
                        Intent profile = new Intent(TournamentDetailActivity.this, OtherProfileActivity.class);
                        profile.putExtra("userid", comments.get(position).getUserid());
                        startActivity(profile);
                        break;
                    case R.id.othersCommentImage:
                    case R.id.myCommentImageView:
                        Intent image = new Intent(TournamentDetailActivity.this, FullScreenImageActivity.class);
                        image.putExtra("image", comments.get(position).getCommentimage());
                        startActivity(image);
                        break;
                    case R.id.myMoreOptionsIv:
                        // Deletes the user's own comment at once, with no confirmation dialog.
                        commentPresenter.deleteEventComment(currentEvent.getEventid(), comments.get(position).getComentid());
                        break;
                }
            }
        });
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_queries:
                        // The comments are fetched again each time this tab is selected, with 1
                        // and 50 as the last two arguments.
                        showTab(null);
                        commentPresenter.getEventComments(currentEvent.getEventid(), 1, 50);
                        break;
                    case R.id.action_results:
                        showTab(new ResultsFragment());
                        break;
                    case R.id.action_reviews:
                        showTab(EventReviewFragment.newInstance(currentEvent.getEventid()));
                        break;
                    // Every other item, including the registered users item, shows the registered
                    // users fragment.
                    default:
                        showTab(RegisteredUsersFragment.newInstance(currentEvent.getEventid()));
                }
                return true;
            }
        });
        // The registered users tab is shown first.
        showTab(RegisteredUsersFragment.newInstance(currentEvent.getEventid()));
    }

    private void bindEvent() {
        mEventNameTv.setText(currentEvent.getEventName());
        mHostedByTv.setText("Hosted by: " + currentEvent.getHostedby());
        dateTextView.setText(UtilMethods.convertEventTime(currentEvent.getStartDateTime()));
        if (currentEvent.getFee().equalsIgnoreCase("0")) {
            mFeesTv.setText("Fee: 0");
        } else {
            // For example, a fee of "50" with feeforplayerorteam 2 shows "Fee: 50/team"; any other
            // value shows "/player".
            mFeesTv.setText("Fee: " + currentEvent.getFee() + (currentEvent.getFeeforplayerorteam() == 2 ? "/team" : "/player"));
        }
        registeredUsersCountTextView.setText("Registered users : " + currentEvent.getTotalRegistration());
        approvedUsersTextView.setText("Approved users: " + currentEvent.getTotalApproved());
        descriptionTextView.setText(currentEvent.getDescription());
        userNameEventTextView.setText(currentEvent.getName());
        UtilMethods.setProfilePic(this, currentEvent.getImage(), profilePhotoEventImageView);
        UtilMethods.setPosterPic(this, currentEvent.getEventImage(), mEventPhotoIv);
        // The host manages the event; other users register and, once approved, see the room.
        mEditEventIv.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        paytmNumberButton.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        roomIdPassButton.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        registerButton.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        // The room button appears only for a player who is not the host and whose registration is
        // approved (isapproved 1).
        showRoomIdPassFloatingActionButton.setVisibility(!isOwner && currentEvent.getIsapproved() == 1 ? View.VISIBLE : View.GONE);
        setNotificationIcon();
        setRegisterButton();
    }

    /**
     * The same three states as the list rows: registered, closed (100 approved players, or within
     * an hour of the start) or open.
     */
    private void setRegisterButton() {
        // Registration is checked first, so a registered player sees "Registered" even when the
        // event is full or about to start. The button stays enabled and opens the registration
        // screen again.
        if (currentEvent.getIsregistered() == 1) {
            registerButton.setBackgroundColor(getResources().getColor(R.color.light_green));
            registerButton.setText("Registered");
            registerButton.setEnabled(true);
        } else if (currentEvent.getTotalApproved() >= 100 || UtilMethods.getTimeHourToCloseEventBeforeOneHour(Calendar.getInstance().getTime(), UtilMethods.getDateTime(currentEvent.getStartDateTime()).getTime()) == 1) {
            registerButton.setText("Registration Closed");
            registerButton.setEnabled(false);
            registerButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
            registerButton.setText("Register");
            registerButton.setEnabled(true);
            registerButton.setBackgroundColor(getResources().getColor(R.color.light_blue));
        }
    }

    private void setNotificationIcon() {
        disableNotificationsForEventImageView.setImageResource(currentEvent.getDisablepushnotification() == 1
                ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }

    /**
     * Shows a tab fragment, or the comments and queries when fragment is null.
     */
    private void showTab(BaseFragment fragment) {
        // With a null fragment, the comments list and input are shown and the fragment container
        // is hidden; a non-null fragment does the reverse and replaces the container's content.
        commentsRecyclerView.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        commentLinearLayout.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.fragment_container).setVisibility(fragment == null ? View.GONE : View.VISIBLE);
        if (fragment != null) {
            replaceFragment(fragment);
        }
    }

    @OnClick({R.id.descriptionTextView, R.id.iv_event_photo, R.id.contactImageView, R.id.iv_edit, R.id.shareImageView,
            R.id.registerButton, R.id.paytmNumberButton, R.id.profilePhotoEventImageView, R.id.disableNotificationsForEventImageView,
            R.id.userNameEventTextView, R.id.roomIdPassButton, R.id.showRoomIdPassFloatingActionButton, R.id.sendMessageImageView,
            R.id.addPhotoImageView, R.id.seeMoreTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.descriptionTextView:
            case R.id.seeMoreTextView:
                // Both the text and its see-more link toggle the same flag; collapsed means 3
                // lines.
                descriptionExpanded = !descriptionExpanded;
                descriptionTextView.setMaxLines(descriptionExpanded ? Integer.MAX_VALUE : 3);
                break;
            case R.id.iv_event_photo:
                Intent image = new Intent(this, FullScreenImageActivity.class);
                image.putExtra("image", currentEvent.getEventImage());
                startActivity(image);
                break;
            case R.id.profilePhotoEventImageView:
            case R.id.userNameEventTextView:
                Intent profile = new Intent(this, OtherProfileActivity.class);
                profile.putExtra("userid", currentEvent.getUserid());
                startActivity(profile);
                break;
            case R.id.contactImageView:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currentEvent.getContactPersonNumber())));
                break;
            case R.id.shareImageView:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text reuses the date and fee texts already formatted by bindEvent.
                share.putExtra(Intent.EXTRA_TEXT, currentEvent.getEventName() + "\n" + dateTextView.getText() + "\n" + mFeesTv.getText());
                startActivity(Intent.createChooser(share, "Share event"));
                break;
            case R.id.iv_edit:
                showEditOptions();
                break;
            case R.id.registerButton:
                Intent register = new Intent(this, RegisterEventActivity.class);
                register.putExtra("event_id", currentEvent.getEventid());
                register.putExtra("event_mode", currentEvent.getMode());
                register.putExtra("event_fees", currentEvent.getFee());
                register.putExtra("paytm_number", currentEvent.getPhonenumber());
                register.putExtra("is_support", currentEvent.getByopgamers());
                startActivityForResult(register, registerRequestCode);
                break;
            case R.id.paytmNumberButton:
                Intent numbers = new Intent(this, RegisteredNumbersAcitivity.class);
                // These are whatever the registered users tab last reported through
                // onUsersUpdated; the list stays empty if the tab has not reported yet. ArrayList
                // is Serializable, so it can travel as an extra.
                numbers.putExtra("data", registeredUsers);
                startActivity(numbers);
                break;
            case R.id.disableNotificationsForEventImageView:
                // The current state is passed as a boolean; the icon flips only after the server
                // confirms, in onActionDone.
                presenter.disablePushNotification(currentEvent.getDisablepushnotification() == 1, currentEvent.getEventid());
                break;
            case R.id.roomIdPassButton:
                showRoomIdPassDialog();
                break;
            case R.id.showRoomIdPassFloatingActionButton:
                // The room id and password appear in onActionDone's RoomIdPassResponse branch.
                presenter.getRoomIdPass(currentEvent.getEventid());
                break;
            case R.id.addPhotoImageView:
                showImageChooserDialog();
                break;
            case R.id.sendMessageImageView:
                // A picked photo is uploaded first; the comment is posted with its URL.
                if (commentImageFile != null) {
                    // The progress overlay stays until onUploadedImagePath or onUploadError hides
                    // it.
                    progressFrameLayout.setVisibility(View.VISIBLE);
                    uploadImage(commentImageFile);
                } else if (commentQueryEditText.getText().toString().trim().length() > 0) {
                    // The text is trimmed only for the emptiness check and is sent as typed; for
                    // example, "  hi " goes out with its spaces. The image argument is empty.
                    commentPresenter.addEventComment("", commentQueryEditText.getText().toString(), currentEvent.getEventid());
                }
                break;
        }
    }

    private void showEditOptions() {
        new AlertDialog.Builder(this).setItems(new String[]{"Edit event", "Delete event"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is "Edit event"; any other index, here only 1, asks before deleting.
                if (which == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", currentEvent);
                    Intent edit = new Intent(TournamentDetailActivity.this, AddTournamentActivity.class);
                    edit.putExtra("is_edit", true);
                    edit.putExtra("bundle", bundle);
                    // On RESULT_OK, onActivityResult finishes this screen with success.
                    startActivityForResult(edit, editRequestCode);
                } else {
                    new AlertDialog.Builder(TournamentDetailActivity.this).setMessage("Delete this event?")
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The delete request takes the event id as text; success ends
                                    // in onActionDone's DeleteEventResponse branch.
                                    presenter.deleteEvent(String.valueOf(currentEvent.getEventid()));
                                }
                            }).setNegativeButton("Cancel", null).show();
                }
            }
        }).show();
    }

    /**
     * The host saves the room id and password, then sends them to the approved players.
     */
    private void showRoomIdPassDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_room_id_pass, null);
        final EditText roomIdEditText = dialogView.findViewById(R.id.roomIdEditText);
        final EditText roomPassEditText = dialogView.findViewById(R.id.roomPassEditText);
        // The dialog starts with the room id and password currently held in currentEvent.
        roomIdEditText.setText(currentEvent.getRoomno());
        roomPassEditText.setText(currentEvent.getPassword());
        new AlertDialog.Builder(this).setTitle("Room ID and password").setView(dialogView)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // currentEvent takes the new values before the request is sent, so it
                        // keeps them even if the save fails.
                        currentEvent.setRoomno(roomIdEditText.getText().toString());
                        currentEvent.setPassword(roomPassEditText.getText().toString());
                        presenter.addRoomIdPass(currentEvent.getRoomno(), currentEvent.getPassword(), currentEvent.getEventid());
                    }
                })
                .setNeutralButton("Send to players", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendIdPassProgressBar.setVisibility(View.VISIBLE);
                        // The typed values are sent without being stored in currentEvent. The
                        // progress bar is hidden by onSuccess, onError or dismissDialog.
                        presenter.sendIdPassToUser(roomIdEditText.getText().toString(), roomPassEditText.getText().toString(), currentEvent.getEventid());
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == registerRequestCode) {
            // Marks the player registered locally instead of fetching the event again. RESULT_OK
            // tells the list screen to refresh.
            currentEvent.setIsregistered(1);
            setRegisterButton();
            setResult(RESULT_OK);
        } else if (requestCode == editRequestCode) {
            finishWithSuccess();
        } else if (requestCode == 1) {
            // Codes 1 and 2 load the camera or gallery photo into the comment preview image.
            loadCapturedImage(addTemporaryImageView);
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            decodeUriToBitmap(addTemporaryImageView, data.getData());
        }
    }

    @Override
    protected void onPhotoSaved(File savedFile) {
        super.onPhotoSaved(savedFile);
        // The file is kept and the preview shown only when the base class produced a bitmap
        // (currentBitmap).
        if (currentBitmap != null) {
            commentImageFile = savedFile;
            temoraryImageFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onUploadedImagePath(String imagePath) {
        super.onUploadedImagePath(imagePath);
        // Cleared before posting, so the next send without a new pick posts text only. The comment
        // text is read from the field at this moment.
        commentImageFile = null;
        progressFrameLayout.setVisibility(View.GONE);
        temoraryImageFrameLayout.setVisibility(View.GONE);
        commentPresenter.addEventComment(imagePath, commentQueryEditText.getText().toString(), currentEvent.getEventid());
    }

    @Override
    protected void onUploadError(Throwable t) {
        super.onUploadError(t);
        // commentImageFile and its preview stay set, so tapping send again retries the upload.
        progressFrameLayout.setVisibility(View.GONE);
        showToast("Image upload failed, please try Again.");
    }

    @Override
    public void onUsersUpdated(ArrayList<RegisteredUsersResponse.Registeruserdetail> registeruserdetails) {
        // The reference is replaced, not copied; later changes the tab makes to that list show up
        // here too.
        registeredUsers = registeruserdetails;
    }

    @Override
    public void onRegistrationChanged(int position, int action) {
    }

    @Override
    public <T> void onSuccess(T response) {
        // Hidden on every response, whichever request it answers.
        sendIdPassProgressBar.setVisibility(View.GONE);
        if (response instanceof CommentQueriesResponse) {
            CommentQueriesResponse commentsResponse = (CommentQueriesResponse) response;
            if (commentsResponse.getSuccess() == 1) {
                comments.clear();
                // The comment list is replaced in place and the adapter redraws it.
                comments.addAll(commentsResponse.getComentsDetails());
                commentsAdapter.notifyDataSetChanged();
            } else {
                showToast(commentsResponse.getMessage());
            }
        } else if (response instanceof BaseResponse) {
            BaseResponse result = (BaseResponse) response;
            // The server's message is shown for both success and failure; only success 1 goes on
            // to onActionDone.
            showToast(result.getMessage());
            if (result.getSuccess() == 1) {
                onActionDone(result);
            }
        }
    }

    private void onActionDone(BaseResponse result) {
        if (result instanceof RoomIdPassResponse) {
            roomIdTextView.setText("Room ID: " + ((RoomIdPassResponse) result).getRoomno());
            roomPassTextView.setText("Password: " + ((RoomIdPassResponse) result).getPassword());
            roomIdPassLinearLayout.setVisibility(View.VISIBLE);
            roomIdPassDesc.setVisibility(View.VISIBLE);
        } else if (result instanceof AddRoomIdPassResponse) {
            currentEvent.setIsset(1);
        } else if (result instanceof EnableDisableNotificationResponse) {
            // Flips the local flag to match the server, for example 1 to 0, then redraws the icon.
            currentEvent.setDisablepushnotification(currentEvent.getDisablepushnotification() == 1 ? 0 : 1);
            setNotificationIcon();
        } else if (result instanceof DeleteEventResponse) {
            finishWithSuccess();
        } else if (!(result instanceof SendIdPassToUserResponse)) {
            // A posted comment: the list is fetched again with it.
            commentQueryEditText.setText(null);
            commentPresenter.getEventComments(currentEvent.getEventid(), 1, 50);
        }
    }

    @Override
    public void onError(Throwable t, String message) {
        // Every failure, from either presenter, shows the same connectivity message.
        sendIdPassProgressBar.setVisibility(View.GONE);
        showToast("Please check internet connectivity");
    }

    @Override
    public void dismissDialog() {
        // Also stops the send progress and shows a generic server error.
        sendIdPassProgressBar.setVisibility(View.GONE);
        showToast("Server error");
    }
}
