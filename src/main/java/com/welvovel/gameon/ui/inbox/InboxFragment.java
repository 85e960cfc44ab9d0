/*
 * Lists the user's conversations in a RecyclerView through an InboxPresenter. The presenter is
 * created once the view is bound, and its results come back through onSuccess, onError and
 * dismissDialog. A successful result replaces the contents of the one list shared with the
 * adapter, and then the adapter is notified. A tapped row passes that conversation's ids, name and
 * photo to ChatActivity.
 */
package com.welvovel.gameon.ui.inbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseFragment;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.MessageChatListResponse;
import com.welvovel.gameon.callbacks.BooleanCallback;
import com.welvovel.gameon.presenter.InboxPresenter;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.view.LocationCallback;

import java.util.ArrayList;

/**
 * Chat tab: the user's conversations, reloaded on every resume (so unread counts clear after a
 * chat) and on pull to refresh. A row opens the chat with the other user.
 */
public class InboxFragment extends BaseFragment implements LocationCallback, SwipeRefreshLayout.OnRefreshListener, ViewItemListener {

    @BindView(R.id.rv_inbox)
    RecyclerView mInboxRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noMessagesTextView)
    TextView noMessagesTextView;

    /**
     * Created in onViewCreated. onResume relies on that, because the lifecycle runs onViewCreated
     * before onResume.
     */
    BooleanCallback presenter;
    /**
     * A single list instance shared with the adapter. It is cleared and refilled, never replaced,
     * so the adapter always sees the current data.
     */
    ArrayList<MessageChatListResponse.MessageUserDetail> chats = new ArrayList<>();
    InboxAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new InboxPresenter(this);
        mInboxRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InboxAdapter(getActivity(), chats);
        adapter.setItemClickListener(this);
        mInboxRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress only for the first load; later ones refresh the list in place.
        presenter.getChatList(chats.isEmpty());
    }

    @Override
    public void onRefresh() {
        // Passes false because the swipe indicator already shows that a reload is running.
        presenter.getChatList(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // getAdapterPosition gives -1 while a row is mid-layout. Returning early avoids an
        // out-of-range get.
        if (position < 0) return;
        MessageChatListResponse.MessageUserDetail chat = chats.get(position);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // userid is the other participant; name and photo are theirs too.
        intent.putExtra("others_id", chat.getUserid());
        intent.putExtra("name", chat.getInGameName());
        intent.putExtra("photo", chat.getImage());
        intent.putExtra("thread_id", chat.getThreadid());
        startActivity(intent);
    }

    @Override
    public <T> void onSuccess(T response) {
        // Stops the refresh indicator first, whatever the response type or status.
        swipeRefreshLayout.setRefreshing(false);
        if (response instanceof MessageChatListResponse) {
            MessageChatListResponse chatListResponse = (MessageChatListResponse) response;
            if (chatListResponse.getSuccess() == 1) {
                // Clearing before adding makes a reload replace the list instead of appending to
                // it. A null detail list leaves it empty.
                chats.clear();
                if (chatListResponse.getMessageUserDetails() != null) {
                    chats.addAll(chatListResponse.getMessageUserDetails());
                }
                adapter.notifyDataSetChanged();
                // For example, a success reply with no conversations clears chats, so the
                // empty-state text appears.
                noMessagesTextView.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // When the status is not 1, the old list stays on screen and only the server
                // message is shown as a toast.
                showToast(chatListResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable throwable, String message) {
        // An error only stops the indicator. The list keeps its last contents, and no message is
        // shown here.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void dismissDialog() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
