/*
 * Shows the friends of the user whose id comes in the others_id extra, with a count. initViews
 * reads othersId before setupRecyclerView, which picks a list or grid layout and hands othersId to
 * the adapter, and before the first getFriendList call. The presenter answers through onSuccess: a
 * friend list refills the shared friends list and the count, and a friend-request reply is shown
 * as a toast. Row taps open chat, send a request or open the friend's profile. When that profile
 * returns RESULT_OK, the list is reloaded and this screen's own result is set to OK.
 */
package com.welvovel.gameon.ui.profile;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.FriendListResponse;
import com.welvovel.gameon.bean.FriendRequestResponse;
import com.welvovel.gameon.bean.Result;
import com.welvovel.gameon.callbacks.TextCallback;
import com.welvovel.gameon.presenter.FriendPresenter;
import com.welvovel.gameon.view.KeyCallback;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;

import java.util.ArrayList;

public class FriendsListActivity extends BaseActivity implements ViewItemListener, KeyCallback {

    /**
     * The adapter is given this same list object, so each successful load refills it in place.
     */
    ArrayList<Result> friends = new ArrayList<>();
    private FriendsListAdapter adapter;

    @BindView(R.id.recyclerView_friends)
    RecyclerView mFriendsRecyclerView;
    @BindView(R.id.friendsCountTextView)
    TextView friendsCountTextView;
    String othersId;
    TextCallback presenter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friends_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter=new FriendPresenter(this);
        othersId=getIntent().getStringExtra("others_id");
        setupRecyclerView();
        presenter.getFriendList(othersId);

    }

    private void setupRecyclerView() {
        mFriendsRecyclerView.setHasFixedSize(true);
        // Own friends are shown as a list, another user's friends as a grid
        if (othersId.equalsIgnoreCase(getUserIdString())){
            mFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        }else{
            mFriendsRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        }
        // The adapter compares othersId with the signed-in id on its own to pick row layouts and
        // to show or hide the message button, matching the layout-manager choice above.
        adapter = new FriendsListAdapter(this, friends, othersId, getSignedInUserId());
        mFriendsRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(View v, int pos) {
        // A tap while the list is being refreshed has no position (-1) and does nothing.
        if (pos == -1) return;
        switch(v.getId()){
            case R.id.actionImageView:
                // The action icon sends the request to the row's friend, the same fid that chat and
                // profile use.
                presenter.sendFriendRequest(String.valueOf(friends.get(pos).getFid()));
                break;
            // Opens chat with the row's friend, passing the id, username and image as extras.
            case R.id.sendMssageButton:
                Intent intent=new Intent(this, ChatActivity.class);
                intent.putExtra("others_id",friends.get(pos).getFid());
                intent.putExtra("name",friends.get(pos).getUsername());
                intent.putExtra("photo",friends.get(pos).getImage());
                startActivity(intent);
                break;
            // Any other view, which from the adapter is the row itself, opens that friend's
            // profile and waits for a result under request code 1001, the code onActivityResult
            // checks.
            default:
                Intent intent1 = new Intent(this, OtherProfileActivity.class);
                intent1.putExtra("userid", friends.get(pos).getFid());
                startActivityForResult(intent1, 1001);
        }
    }


    @Override
    public void showProgress() {
        showProgress2();
    }

    @Override
    public void hideProgress() {
        hideProgress2();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public <T> void onSuccess(T response) {
        // Progress is hidden for every response type before it is handled.
        hideProgress2();
        if (response instanceof FriendListResponse) {
            FriendListResponse friendListResponse = (FriendListResponse) response;

            // A success value other than 1 leaves the current list and count unchanged.
            if (friendListResponse.getSuccess() == 1) {
                friends.clear();
                friends.addAll(friendListResponse.getResult());
                adapter.notifyDataSetChanged();
                // Example: five friends gives "(5)".
                friendsCountTextView.setText("(" + friends.size() + ")");

            }
        } else if (response instanceof FriendRequestResponse) {
            // The server's message says whether the request was sent or why not.
            showToast(((FriendRequestResponse) response).getMessage());
        }
    }

    @Override
    public void onError(Throwable error, String message) {
        // Shows the throwable's own message; the message argument is not used here.
        showToast(error.getMessage());
    }

    @Override
    public void dismissDialog() {
        hideProgress2();
    }

    @Override
    public String getTag() {
        return getSessionKey();
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change on an opened profile is passed on and the list is reloaded
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Intent intent = new Intent();
            // setResult does not close this screen; the OK result reaches the caller only when
            // this activity finishes.
            setResult(RESULT_OK, intent);
            presenter.getFriendList(othersId);
        }
    }
}
