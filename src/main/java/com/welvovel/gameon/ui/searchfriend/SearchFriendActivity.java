/*
 * Screen that searches users by name while the query is typed and lists the results, where each
 * row opens a profile, opens a chat or sends a friend request. initViews creates a
 * FriendSearchPresenter with this activity as its TeamCallback and wires the list adapter; the
 * presenter answers through onSuccess, onError and the progress methods. The users list is owned
 * here and handed to SearchFriendAdapter by reference, so each change to it must be followed by a
 * notify call on the adapter.
 */
package com.welvovel.gameon.ui.searchfriend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.FriendRequestResponse;
import com.welvovel.gameon.bean.SearchFriendResponse;
import com.welvovel.gameon.callbacks.StringActionCallback;
import com.welvovel.gameon.presenter.FriendSearchPresenter;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.view.TeamCallback;

import java.util.ArrayList;

public class SearchFriendActivity extends BaseActivity implements TeamCallback {

    @BindView(R.id.friendSearchView)
    SearchView friendSearchView;
    @BindView(R.id.friendSearchRecyclerView)
    RecyclerView friendSearchRecyclerView;

    StringActionCallback presenter;
    SearchFriendAdapter adapter;
    /**
     * The one list the adapter reads; onSuccess refills this same instance with clear and addAll,
     * because the adapter keeps its own reference and would go on showing an old list if the field
     * were reassigned.
     */
    ArrayList<SearchFriendResponse.UsersList> users = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        // Created before the listeners are set up, since both the query listener and the row click
        // handler call into it.
        presenter = new FriendSearchPresenter(this);

        // Keeps the search field expanded and ready for input instead of collapsed to an icon.
        friendSearchView.setIconifiedByDefault(false);
        setupRecyclerView();

        friendSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling; searches are
                // sent only from onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Searches need at least two characters: typing "a" sends nothing, "ab" sends a
                // request, and each later keystroke sends another. Shortening the query to one or
                // zero characters sends nothing and leaves the last results on screen.
                if (s.length() > 1) {
                    presenter.searchUserByName(s);
                }
                return false;
            }
        });

    }

    private void setupRecyclerView() {
        friendSearchRecyclerView.setHasFixedSize(true);
        friendSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendAdapter(this, users);
        friendSearchRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Any tap outside the action button opens the profile. A tap while the list is
                // being refreshed has no position (-1) and does nothing.
                if (view.getId() != R.id.addFriendOrSendTextView && position > -1) {
                    Intent intent = new Intent(SearchFriendActivity.this, OtherProfileActivity.class);
                    intent.putExtra("userid", users.get(position).getUserid());
                    startActivity(intent);
                } else if (position > -1) {
                    // A friend (isFriend "1") gets the chat screen, passed the id, name and photo
                    // it needs.
                    if (users.get(position).getIsFriend().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(SearchFriendActivity.this, ChatActivity.class);
                        intent.putExtra("others_id", users.get(position).getUserid());
                        intent.putExtra("name", users.get(position).getInGameName());
                        intent.putExtra("photo", users.get(position).getImage());
                        startActivity(intent);
                    } else if (users.get(position).getRequestSendByMe().equalsIgnoreCase("0")) {
                        hideKeyboard();
                        presenter.sendFriendRequest(String.valueOf(users.get(position).getUserid()));
                        // Marked as sent locally at once, so the row redraws as "Request Sent" and
                        // a second tap cannot send a duplicate request.
                        users.get(position).setRequestSendByMe("1");
                        adapter.notifyItemChanged(position);
                    }
                }

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    @Override
    public <T> void onSuccess(T data) {
        // Search results and friend-request results both arrive through this one generic callback,
        // so the branch is chosen by the runtime type of data.
        if (data instanceof SearchFriendResponse) {
            final SearchFriendResponse response = (SearchFriendResponse) data;
            if (response.getSuccess() == 1) {
                // A failed search keeps the previous results and only shows the server message.
                users.clear();
                users.addAll(response.getUsersList());
                adapter.notifyDataSetChanged();
            } else {
                showShortToast(response.getMessage());
            }
        } else if (data instanceof FriendRequestResponse) {
            final FriendRequestResponse response = (FriendRequestResponse) data;
            if (response.getSuccess() == 1) {
                // The row was already flagged as sent when tapped, so success only needs a redraw.
                adapter.notifyDataSetChanged();
            } else {
                showShortToast(response.getMessage());
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(final String message) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onError(final Throwable error, final String message) {
        showShortToast(error.getMessage());
    }

    @Override
    public String getTag() {
        return getSessionKey();
    }
}
