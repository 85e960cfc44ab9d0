/*
 * Shows a four-column grid of blocked users and lets each one be unblocked. initViews creates the
 * presenter, binds the shared users list to the adapter and asks for the list. The presenter
 * answers through onSuccess. A list response refills users in place. A successful block response
 * makes onSuccess ask for the list again, so the grid reflects the change. The activity and the
 * adapter hold the same users list, so it is cleared and refilled rather than replaced.
 */
package com.welvovel.gameon.ui.profile;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.BlockUserResponse;
import com.welvovel.gameon.bean.BlockedUsersListResponse;
import com.welvovel.gameon.callbacks.ActionCallback;
import com.welvovel.gameon.presenter.BlockUserRemoteSource;
import com.welvovel.gameon.view.EventCallback;

import java.util.ArrayList;

public class BlockedUsersActivity extends BaseActivity implements ViewItemListener, EventCallback {

    @BindView(R.id.recyclerView_blocked)
    RecyclerView mBlockedUserRecyclerView;

    /**
     * The adapter is given this same list object, so clearing and refilling it here changes what
     * the grid shows after notifyDataSetChanged.
     */
    ArrayList<BlockedUsersListResponse.Result> users = new ArrayList<>();
    private BlockedUsersAdapter adapter;
    ActionCallback presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_blocked_users;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The presenter is created before the list is set up and loaded, since its getBlockedUsers fetch
        // reports back through this activity.
        presenter=new BlockUserRemoteSource(this);
        setupRecyclerView();
        presenter.getBlockedUsers();
    }

    private void setupRecyclerView(){
        mBlockedUserRecyclerView.setHasFixedSize(true);
        mBlockedUserRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new BlockedUsersAdapter(this, users);
        mBlockedUserRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(View v, int pos) {
        // Only the unblock button reaches here; pos comes from getAdapterPosition on the row, and
        // is -1 for a tap while the list is being refreshed, which does nothing.
        if (v.getId()==R.id.unblockButton && pos > -1){
            // The row's user id is sent with "0" from the unblock button; a reply with success 1
            // makes onSuccess reload the whole list.
            presenter.blockUser(String.valueOf(users.get(pos).getUserid()),"0");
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
        if (response instanceof BlockedUsersListResponse){
            BlockedUsersListResponse blockedUsersListResponse=(BlockedUsersListResponse) response;
            // Any success value other than 1 shows the server's message and leaves the current
            // grid as it was.
            if (blockedUsersListResponse.getSuccess()==1){
                users.clear();
                users.addAll(blockedUsersListResponse.getResult());
                adapter.notifyDataSetChanged();
            }else{
                showShortToast(blockedUsersListResponse.getMessage());
            }
        }else if (response instanceof BlockUserResponse){
            BlockUserResponse blockUserResponse=(BlockUserResponse) response;
            showToast(blockUserResponse.getMessage());
            if (blockUserResponse.getSuccess()==1){
                presenter.getBlockedUsers();
            }
        }
    }

    @Override
    public void onError(Throwable error, String message) {
        // Shows the throwable's own message; the message argument is not used here.
        showShortToast(error.getMessage());
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public String getTag() {
        // Together with getSignedInUserId, this answers the callback interface with the session
        // key and user id kept by BaseActivity.
        return getSessionKey();
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }
}
