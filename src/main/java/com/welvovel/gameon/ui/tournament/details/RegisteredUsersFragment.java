/*
 * Loads the registrations for the current event through a RegisteredUsersPresenter and shows them
 * in a RecyclerView backed by the users list. Row taps open an image or profile screen, a details
 * dialog, or an approve or reject request. Approval and rejection both go through
 * presenter.approveRegistration, with status 1 or 2. A successful reply triggers a fresh load, so
 * the list only changes when users is replaced by the server's latest result. Pull-to-refresh, the
 * retry view and post-approval reloads all use the same getRegisteredUsers call.
 */
package com.welvovel.gameon.ui.tournament.details;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.ApproveDisaproveRegReqResponse;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.RegisteredUsersResponse;
import com.welvovel.gameon.callbacks.EventSlotCallback;
import com.welvovel.gameon.presenter.RegisteredUsersPresenter;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.tournament.RegisteredUsersAdapter;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.SearchCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * Lists the registrations for the event held in TournamentDetailActivity.currentEvent, lets the event owner
 * approve or reject each one, and reports every loaded list to the host activity.
 */
public class RegisteredUsersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SearchCallback {

    /**
     * Built in setupRecyclerView over the users list, so refilling that list and calling
     * notifyDataSetChanged updates the rows without creating a new adapter.
     */
    RegisteredUsersAdapter adapter;
    /**
     * Typed as the EventSlotCallback interface but created as a RegisteredUsersPresenter in
     * onViewCreated, and given this fragment; onSuccess, onError and dismissDialog below handle
     * the replies.
     */
    public EventSlotCallback presenter;
    /**
     * Set in onAttach from the host activity, and passed the users list after each successful
     * load.
     */
    RegisteredUsersListener listener;
    @BindView(R.id.reigsteredUsersRecyclerView)
    RecyclerView reigsteredUsersRecyclerView;
    @BindView(R.id.retryTv)
    TextView retryTv;
    @BindView(R.id.swipreRefereshLayout)
    SwipeRefreshLayout swipreRefereshLayout;
    /**
     * Read from TournamentDetailActivity.currentEvent in onViewCreated. Its event id keys every
     * load and approval request, and its user id goes to the adapter.
     */
    EventDetails event;
    @BindView(R.id.noRegisterationTextView)
    TextView noRegisterationTextView;
    /**
     * The adapter is built over this list and adapter positions index straight into it, so
     * onSuccess refills it in place with clear and addAll rather than assigning a new list.
     */
    ArrayList<RegisteredUsersResponse.Registeruserdetail> users = new ArrayList<>();
    AlertDialog detailsDialog;

    /**
     * The event id goes into the arguments bundle, but loading reads the id from
     * TournamentDetailActivity.currentEvent instead.
     */
    public static RegisteredUsersFragment newInstance(int eventId) {
        RegisteredUsersFragment fragment = new RegisteredUsersFragment();
        Bundle args = new Bundle();
        args.putInt("eventId", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registered_users;
    }

    /**
     * The host is cast to TournamentDetailActivity and stored as the listener, so that activity
     * must implement RegisteredUsersListener; any other host makes attach fail with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (TournamentDetailActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("TournamentDetailActivity must implement OnCommentQueryListner");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is only created here, once the views are bound, so the retry, refresh and
        // click handlers all depend on this method having run.
        presenter = new RegisteredUsersPresenter(this);
        swipreRefereshLayout.setOnRefreshListener(this);
        // currentEvent must be set before this view is created; a null event fails at getUserid in
        // setupRecyclerView.
        event = TournamentDetailActivity.currentEvent;
        // This sets up the list and its click handling, and it must run
        // before the first load so onSuccess finds the adapter.
        setupRecyclerView();
        presenter.getRegisteredUsers(event.getEventid());
    }

    /**
     * The adapter gets the event owner's user id, and each row tap is routed by the id of the
     * child view that was tapped, with the adapter position used as an index into users.
     */
    private void setupRecyclerView() {
        reigsteredUsersRecyclerView.setHasFixedSize(true);
        reigsteredUsersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RegisteredUsersAdapter(getActivity(), users, event.getUserid());
        reigsteredUsersRecyclerView.setAdapter(adapter);
        adapter.setItemListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    // Opens the row's payment screenshot full-screen by passing its image value as
                    // the "image" extra.
                    case R.id.paymentScreenshotImageView:
                        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
                        intent.putExtra("image", users.get(position).getImage());
                        startActivity(intent);
                        break;
                    case R.id.profileImageView:
                        Intent intentUserProfile = new Intent(getActivity(), OtherProfileActivity.class);
                        intentUserProfile.putExtra("userid", users.get(position).getUserid());
                        startActivity(intentUserProfile);
                        break;
                    // The button text is compared with the approve string, so a request is only
                    // sent while the row shows that label. Status 1 with an empty reason is the
                    // approve request, and it carries the row's player count.
                    case R.id.approveRegistrationRequest:
                        if (((TextView) view).getText().toString().equalsIgnoreCase(getString(R.string.approve))) {
                            presenter.approveRegistration(1, users.get(position).getEventregistrationid(), event.getEventid(), "", users.get(position).getNoofplayers());
                        }
                        break;
                    case R.id.detailsRegistrationRequest:
                        showUserDetails(users.get(position));
                        break;
                    // Rejecting needs a reason, so this goes through the dialog rather than
                    // calling the presenter directly.
                    case R.id.rejectRegistrationRequest:
                        showRejectDialog(users.get(position).getEventregistrationid(), users.get(position).getNoofplayers());
                        break;
                    // A tap anywhere else on the row opens the same details dialog.
                    default:
                        showUserDetails(users.get(position));
                        break;
                }
            }
        });
    }

    /**
     * Asks for a rejection reason and sends it as status 2. The registration id and player count
     * are captured from the tapped row as final values, so the click listener uses the values from
     * the moment of the tap.
     */
    private void showRejectDialog(final int eventRegistrationId, final int noOfPlayers) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_registration_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);
        ImageView closeImageView = dialogView.findViewById(R.id.iv_close);
        final EditText descEditText = dialogView.findViewById(R.id.rejectDescEditText);
        Button rejectButton = dialogView.findViewById(R.id.rejectButton);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that is only whitespace counts as empty and keeps the dialog open with an
                // error. A valid reason is sent as typed, without trimming.
                if (descEditText.getText().toString().trim().length() > 0) {
                    // The dialog closes before the request goes out; the outcome is reported later
                    // through onSuccess as a message.
                    dialog.dismiss();
                    presenter.approveRegistration(2, eventRegistrationId, event.getEventid(), descEditText.getText().toString(), noOfPlayers);
                } else
                    descEditText.setError("Field Required");
            }
        });

        dialog.show();
    }

    /**
     * Shows one registration in a dialog and keeps it in detailsDialog so the close button can dismiss it.
     */
    private void showUserDetails(RegisteredUsersResponse.Registeruserdetail registeruserdetail) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_registered_user, null);
        detailsDialog = new AlertDialog.Builder(getActivity()).create();
        detailsDialog.setView(dialogView);
        TextView userNameTextView = dialogView.findViewById(R.id.userNameTextView);
        TextView leaderNameTextView = dialogView.findViewById(R.id.leaderNameTextView);
        TextView playerTwoTextView = dialogView.findViewById(R.id.playerTwoTextView);
        TextView playerThreeTextView = dialogView.findViewById(R.id.playerThreeTextView);
        TextView playerFourTextView = dialogView.findViewById(R.id.playerFourTextView);
        TextView playerFiveTextView = dialogView.findViewById(R.id.playerFiveTextView);
        TextView payTmNumberTextView = dialogView.findViewById(R.id.payTmNumberTextView);
        TextView teamNameTextView = dialogView.findViewById(R.id.teamNameTextView);
        ImageView profilePhotoImageView = dialogView.findViewById(R.id.profilePhotoImageView);
        UtilMethods.setProfilePic(getActivity(), registeruserdetail.getProfilepic(), profilePhotoImageView);
        userNameTextView.setText(registeruserdetail.getInGameName());
        teamNameTextView.setText("Team name: [" + registeruserdetail.getTeamname() + "]");
        payTmNumberTextView.setText("Paytm number for prizes: " + registeruserdetail.getPhoneno());
        // The name field holds the player names joined by commas, leader first. For "A,B,C" the
        // split gives three parts, so case 3 fills the leader row and rows two and three and hides
        // rows four and five.
        String[] players = registeruserdetail.getName().split(",");

        // Each case sets the visibility of all five rows explicitly. An empty name still splits
        // into one empty part and lands in case 1. A list of more than five names matches no case,
        // so the rows keep their layout defaults and get no text.
        switch (players.length) {
            case 1:
                leaderNameTextView.setVisibility(View.VISIBLE);
                leaderNameTextView.setText("Leader : " + players[0]);
                playerTwoTextView.setVisibility(View.GONE);
                playerThreeTextView.setVisibility(View.GONE);
                playerFourTextView.setVisibility(View.GONE);
                playerFiveTextView.setVisibility(View.GONE);
                break;
            case 2:
                leaderNameTextView.setVisibility(View.VISIBLE);
                playerTwoTextView.setVisibility(View.VISIBLE);
                leaderNameTextView.setText("Leader: " + players[0]);
                playerTwoTextView.setText("2 player: " + players[1]);
                playerThreeTextView.setVisibility(View.GONE);
                playerFourTextView.setVisibility(View.GONE);
                playerFiveTextView.setVisibility(View.GONE);
                break;
            case 3:
                leaderNameTextView.setVisibility(View.VISIBLE);
                playerTwoTextView.setVisibility(View.VISIBLE);
                playerThreeTextView.setVisibility(View.VISIBLE);
                leaderNameTextView.setText("Leader: " + players[0]);
                playerTwoTextView.setText("2 player: " + players[1]);
                playerThreeTextView.setText("3 player: " + players[2]);
                playerFourTextView.setVisibility(View.GONE);
                playerFiveTextView.setVisibility(View.GONE);
                break;
            case 4:
                leaderNameTextView.setVisibility(View.VISIBLE);
                playerTwoTextView.setVisibility(View.VISIBLE);
                playerThreeTextView.setVisibility(View.VISIBLE);
                playerFourTextView.setVisibility(View.VISIBLE);
                leaderNameTextView.setText("Leader: " + players[0]);
                playerTwoTextView.setText("2 player: " + players[1]);
                playerThreeTextView.setText("3 player: " + players[2]);
                playerFourTextView.setText("4 player: " + players[3]);
                playerFiveTextView.setVisibility(View.GONE);
                break;

            case 5:
                leaderNameTextView.setVisibility(View.VISIBLE);
                playerTwoTextView.setVisibility(View.VISIBLE);
                playerThreeTextView.setVisibility(View.VISIBLE);
                playerFourTextView.setVisibility(View.VISIBLE);
                playerFiveTextView.setVisibility(View.VISIBLE);
                leaderNameTextView.setText("Leader: " + players[0]);
                playerTwoTextView.setText("2 player: " + players[1]);
                playerThreeTextView.setText("3 player: " + players[2]);
                playerFourTextView.setText("4 player: " + players[3]);
                playerFiveTextView.setText("5 player: " + players[4]);
                break;
        }

        // Dismisses through the detailsDialog field, which holds the dialog most recently created
        // by this method.
        dialogView.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
            }
        });
        detailsDialog.show();
    }

    /**
     * The binding class forwards retry taps here. The load leaves retryTv visible until onSuccess
     * hides it when a reply arrives.
     */
    @OnClick(R.id.retryTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retryTv:
                presenter.getRegisteredUsers(event.getEventid());
                break;
        }
    }

    /**
     * Passes the base fragment's signed-in user id out through the callback interface;
     * provideSessionKey does the same for the session key.
     */
    @Override
    public String getSignedInUserId() {
        return getUserId();
    }

    public String provideSessionKey() {
        return getSessionKey();
    }


    /**
     * Callback messages are shown through the base fragment's showMessage2.
     */
    @Override
    public void showMessage(String message) {
        showMessage2(message);
    }

    /**
     * Any error stops the refresh spinner, but only connection and timeout failures reveal the
     * retry view. For any other error the current rows stay as they are and nothing is shown.
     */
    @Override
    public void onError(Throwable e, String message) {
        e.printStackTrace();
        if (swipreRefereshLayout.isRefreshing())
            swipreRefereshLayout.setRefreshing(false);
        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            retryTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single entry point for both reply types, told apart with instanceof. retryTv is hidden for
     * either type, but the refresh spinner is only stopped for list replies.
     */
    @Override
    public <T> void onSuccess(T response) {
        retryTv.setVisibility(View.GONE);
        if (response instanceof RegisteredUsersResponse) {
            if (swipreRefereshLayout.isRefreshing())
                swipreRefereshLayout.setRefreshing(false);
            RegisteredUsersResponse usersResponse = (RegisteredUsersResponse) response;
            // Only success == 1 replaces the list. Any other value keeps the current rows and
            // shows the server's message.
            if (usersResponse.getSuccess() == 1) {
                users.clear();
                users.addAll(usersResponse.getRegisteruserdetails());
                adapter.notifyDataSetChanged();
                // An empty result clears the rows and shows the no-registrations text. The
                // listener is still called, with the empty list.
                if (users.size() <= 0) {
                    noRegisterationTextView.setVisibility(View.VISIBLE);
                } else {
                    noRegisterationTextView.setVisibility(View.GONE);
                }
                // The listener receives the same list object that this fragment refills on every
                // later load.
                listener.onUsersUpdated(users);
            } else
                showMessage2(usersResponse.getMessage());
        } else if (response instanceof ApproveDisaproveRegReqResponse) {
            ApproveDisaproveRegReqResponse approveDisaproveRegReqResponse = (ApproveDisaproveRegReqResponse) response;
            showMessage2(approveDisaproveRegReqResponse.getMessage());
            // A successful approve or reject reloads the whole list, and that reload is how the
            // row's new state appears.
            if (approveDisaproveRegReqResponse.getSuccess() == 1)
                presenter.getRegisteredUsers(event.getEventid());
        }
    }

    /**
     * Handled as a server failure: it shows a fixed message, offers retry and stops the refresh
     * spinner.
     */
    @Override
    public void dismissDialog() {
        showMessage("Server error");
        retryTv.setVisibility(View.VISIBLE);
        if (swipreRefereshLayout.isRefreshing())
            swipreRefereshLayout.setRefreshing(false);
    }

    /**
     * Pull-to-refresh reloads the list. The spinner is stopped by onSuccess for list replies, or
     * by onError or dismissDialog.
     */
    @Override
    public void onRefresh() {
        presenter.getRegisteredUsers(event.getEventid());
    }
}
