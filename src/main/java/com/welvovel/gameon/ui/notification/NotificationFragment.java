/*
 * Shows notifications in a pull-to-refresh list and sends a tap on each row to the matching screen
 * or, for friend requests, to an accept/reject dialog. The presenter is built in onViewCreated and
 * asks for page 1. Its results come back through onSuccess, which either replaces the whole list
 * or closes the friend-request dialog. onError and dismissDialog stop the refresh spinner and show
 * the retry text. The dialog path stores the tapped user id and row index in fields, because the
 * dialog's click handler gets no row argument and still has to send the answer and remove that
 * row.
 */
package com.welvovel.gameon.ui.notification;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.AcceptRejectRequestResponse;
import com.welvovel.gameon.bean.GetNotificationResponse;
import com.welvovel.gameon.callbacks.IntValueCallback;
import com.welvovel.gameon.presenter.NotificationPresenter;
import com.welvovel.gameon.ui.postdetail.PostDetailBasicActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.OfferCallback;

import java.util.ArrayList;

/**
 * Acts as the presenter's view callback (OfferCallback), as the list's refresh listener and as the
 * click listener for the buttons inside the friend-request dialog.
 */
public class NotificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OfferCallback {
    @BindView(R.id.rv_notification)
    RecyclerView mNotificationRecyclerView;
    @BindView(R.id.textView_NotificationCount)
    TextView mNotificationCountTv;
    @BindView(R.id.retryTv)
    TextView retryTv;
    @BindView(R.id.swipreRefereshLayout)
    SwipeRefreshLayout swipreRefereshLayout;
    IntValueCallback presenter;

    /**
     * Starts true and is set to false when the fragment already holds rows as its view is created;
     * the retry text sets it back to true, and each fetch hands it to the presenter.
     */
    boolean isFirstLoad= true;
    NotificationAdapter adapter;
    /**
     * Changed only in place and never reassigned, and each change is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    ArrayList<GetNotificationResponse.Data> notifications = new ArrayList<>();
    AlertDialog dialog;
    ProgressBar dialogProgressBar;
    /**
     * Set by showFriendRequestDialog and read by onClick: the user id to answer and the row to
     * remove afterward.
     */
    int otherUserId;
    int position;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new NotificationPresenter(this);
        setupNotificationList();
        swipreRefereshLayout.setOnRefreshListener(this);
        // If this fragment instance still holds rows when its view is rebuilt, the count line
        // comes back at once (3 rows gives "You have 3 notifications") and the fetch is not marked
        // as a first load.
        if (notifications.size()>0){
            isFirstLoad=false;
            mNotificationCountTv.setText("You have " + notifications.size() + " notifications");
        }

        // With no network nothing is requested, so the list keeps whatever it already held.
        if(UtilMethods.isNetworkAvailable(getActivity())){
            presenter.getNotifications(1,isFirstLoad);
        }
    }

    private void setupNotificationList() {
        // Sets up the list and its click routing.
        mNotificationRecyclerView.setHasFixedSize(true);
        mNotificationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new NotificationAdapter(getActivity(),notifications);
        mNotificationRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A tap on the profile photo of any row opens that user's profile; a tap anywhere
                // else is routed by notification type, and a type with no case here (such as 5 or
                // 8) does nothing.
                if (view.getId()!=R.id.iv_profile_photo){
                    Bundle bundle= new Bundle();
                    // Types 3 and 4 both open the post screen with the request id as the post id
                    // plus the attached post details; types 6, 7, 9 and 10 open the first attached
                    // event, or show a message when no event is attached.
                    switch (notifications.get(position).getNotificationType()) {
                        case 1:
                            showFriendRequestDialog(notifications.get(position), position);
                            break;
                        case 2:
                            Intent intent = new Intent(getActivity(), OtherProfileActivity.class);
                            intent.putExtra("userid", notifications.get(position).getOtheruserid());
                            startActivity(intent);
                            break;
                        case 3:
                            Intent intent1 = new Intent(getActivity(), PostDetailBasicActivity.class);
                            intent1.putExtra("post_id", notifications.get(position).getRequestid());
                            intent1.putParcelableArrayListExtra("post_data", notifications.get(position).getPostdetails());
                            startActivity(intent1);
                            break;
                        case 4:
                            Intent intent2 = new Intent(getActivity(), PostDetailBasicActivity.class);
                            intent2.putExtra("post_id", notifications.get(position).getRequestid());
                            intent2.putParcelableArrayListExtra("post_data", notifications.get(position).getPostdetails());
                            startActivity(intent2);
                            break;
                        case 6:
                            if (notifications.get(position).getEventdetails().size() > 0) {
                                bundle.putSerializable("data", notifications.get(position).getEventdetails().get(0));
                                Intent intent4 = new Intent(getActivity(), TournamentDetailActivity.class);
                                intent4.putExtra("bundle", bundle);
                                startActivity(intent4);
                            } else {
                                showMessage2("Event no longer exists, contact us for query.");
                            }
                            break;
                        case 7:
                            if (notifications.get(position).getEventdetails().size() > 0) {
                                bundle.putSerializable("data", notifications.get(position).getEventdetails().get(0));
                                Intent intent4 = new Intent(getActivity(), TournamentDetailActivity.class);
                                intent4.putExtra("bundle", bundle);
                                startActivity(intent4);
                            } else {
                                showMessage2("Event no longer exists, contact us for query.");
                            }
                            break;
                        case 9:
                            if (notifications.size() > 0) {
                                if (notifications.get(position).getEventdetails().size() > 0) {
                                    bundle.putSerializable("data", notifications.get(position).getEventdetails().get(0));
                                    Intent intent4 = new Intent(getActivity(), TournamentDetailActivity.class);
                                    intent4.putExtra("bundle", bundle);
                                    startActivity(intent4);
                                } else {
                                    showMessage2("Event no longer exists, contact us for query.");
                                }
                            }
                            break;
                        case 10:
                            if (notifications.size() > 0) {
                                if (notifications.get(position).getEventdetails().size() > 0) {
                                    bundle.putSerializable("data", notifications.get(position).getEventdetails().get(0));
                                    Intent intent4 = new Intent(getActivity(), TournamentDetailActivity.class);
                                    intent4.putExtra("bundle", bundle);
                                    startActivity(intent4);
                                } else {
                                    showMessage2("Event no longer exists, contact us for query.");
                                }
                            }
                            break;
                    }
                }else {
                    Intent intent = new Intent(getActivity(), OtherProfileActivity.class);
                    intent.putExtra("userid", notifications.get(position).getOtheruserid());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * The dialog is built anew on each call, and the id and position go into fields because the
     * shared onClick receives only the clicked view.
     */
    private void showFriendRequestDialog(GetNotificationResponse.Data data, int position) {
        otherUserId= data.getOtheruserid();
        this.position=position;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_friend_request, null);
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);
        dialogView.findViewById(R.id.tv_accept).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_reject).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_show_profile).setOnClickListener(this);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(this);
        // Kept so onClick can show it while the answer is being sent, and so onSuccess or
        // dismissDialog can hide it later.
        dialogProgressBar = dialogView.findViewById(R.id.progress_bar);
        dialog.show();
    }

    @Override
    public void onError(Throwable throwable, String message) {
        // The rows are left as they are; only the spinner stops and the retry text appears, and
        // tapping it reruns the first-load fetch.
        if (swipreRefereshLayout.isRefreshing()) {
            swipreRefereshLayout.setRefreshing(false);
        }
        retryTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public String getSignedInUserId() {
        return getUserId();
    }

    public String getUserSessionKey() {
        return getSessionKey();
    }

    @Override
    public <T> void onSuccess(T body) {
        // Every success hides the retry text, including the answer to an accept or reject.
        retryTv.setVisibility(View.GONE);
        if (body instanceof GetNotificationResponse) {
            if (swipreRefereshLayout.isRefreshing()){
                swipreRefereshLayout.setRefreshing(false);
            }
            GetNotificationResponse response = (GetNotificationResponse) body;
            // A success value of 1 replaces the whole list with the returned page instead of
            // appending to it. Any other value leaves the rows untouched and shows the server
            // message, and the toast is skipped when the fragment is detached.
            if (response.getSuccess() == 1) {
                notifications.clear();
                notifications.addAll(response.getData());
                adapter.notifyDataSetChanged();
                mNotificationCountTv.setText("You have " + notifications.size() + " notifications");
            } else {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (body instanceof AcceptRejectRequestResponse) {
            // Only accept or reject responses reach this branch, so dialogProgressBar and dialog are
            // set by then.
            dialogProgressBar.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    @Override
    public void dismissDialog() {
        if (swipreRefereshLayout.isRefreshing()){
            swipreRefereshLayout.setRefreshing(false);
        }
        if (retryTv!=null){
            retryTv.setVisibility(View.VISIBLE);
        }
        if (dialogProgressBar !=null){
            dialogProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Takes the answered friend request out of the list and updates the count line.
     */
    private void removeAnsweredRequest() {
        // Uses the row index stored when the dialog opened: answering row 2 of 5 removes it, and
        // the line then reads "You have 4 notifications".
        notifications.remove(position);
        adapter.notifyDataSetChanged();
        mNotificationCountTv.setText("You have " + notifications.size() + " notifications");
    }

    @Override
    public void onClick(View v) {
        // Handles only the four dialog controls. Accept sends "1" and reject sends "2" for the
        // stored user id, and an exception on the accept path is printed and otherwise ignored.
        switch (v.getId()) {
            case R.id.tv_accept:
                try {
                    dialogProgressBar.setVisibility(View.VISIBLE);
                    presenter.acceptOrRejectRequest(otherUserId, "1");
                    // the accepted request is removed from the list right away
                    removeAnsweredRequest();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                break;
            case R.id.tv_reject:
                dialogProgressBar.setVisibility(View.VISIBLE);
                presenter.acceptOrRejectRequest(otherUserId, "2");
                // the rejected request is removed as an accepted one is
                removeAnsweredRequest();
                break;
            // Closes the dialog first, then opens the profile of the user stored when the dialog
            // was shown.
            case R.id.tv_show_profile:
                dialog.dismiss();
                Intent intent1 = new Intent(getActivity(), OtherProfileActivity.class);
                intent1.putExtra("userid", otherUserId);
                startActivity(intent1);
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }

    @OnClick(R.id.retryTv)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.retryTv:
                // Retry always asks for page 1 again and marks it as a first load.
                isFirstLoad=true;
                presenter.getNotifications(1,isFirstLoad);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches page 1 again with the first-load flag off; onSuccess, onError or
        // dismissDialog then stops the spinner.
        presenter.getNotifications(1,false);
    }
}
