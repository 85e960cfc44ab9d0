/*
 * Runs a one-to-one chat whose message list is filled in two ways: the HTTP history replaces it,
 * and socket pushes append to it. initViews reads the extras, wires the adapter to the shared
 * messages list, registers onNewMessage on the shared socket, joins, and then asks for the
 * history. Text goes out straight through emit. A photo goes through the base class's pick, save
 * and upload steps, and the uploaded path is then sent as a photo message. threadId is shared
 * state: it starts from the extra and is replaced by whatever thread id the server reports.
 * onDestroy must remove the socket listener that initViews added.
 */
package com.welvovel.gameon.ui.inbox.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.TextListener;
import com.welvovel.gameon.bean.GetMessagesResponse;
import com.welvovel.gameon.bean.MessageDetail;
import com.welvovel.gameon.callbacks.StringIntRangeCallback;
import com.welvovel.gameon.presenter.MessageRemoteSource;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.util.SocketProvider;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.GameCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * Chat with the user of the "others_id" extra: the history comes from users/getmessages, messages
 * go out on the app's socket ("join" {userid, sessionKey} once, then "sendMessage" {userid,
 * sessionKey, receiverid, threadid, textMessage, messageImage, messageType 1 text / 2 photo}), and
 * the server's "newMessage" (a MessageDetail, sent to both users) adds them to the list.
 */
public class ChatActivity extends BaseActivity implements GameCallback, TextListener {

    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.iv_profile)
    ImageView mProfileIv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.rv_chat)
    RecyclerView mChatRecyclerView;
    @BindView(R.id.et_message)
    EditText mMessageEt;

    StringIntRangeCallback presenter;
    /**
     * The same list instance is handed to ChatAdapter, so every change must be followed by a
     * notify call on the adapter.
     */
    ArrayList<MessageDetail> messages = new ArrayList<>();
    ChatAdapter adapter;
    /**
     * Starts from the "thread_id" extra and may be null. The history response and each matching
     * incoming message overwrite it; emit sends "0" while it is null or empty.
     */
    String threadId;
    /**
     * Falls back to 0 when the "others_id" extra is missing.
     */
    int othersId;
    Socket socket;

    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // args[0] is the pushed JSON; it is turned back into text and parsed with Gson on the
            // socket's thread. The list and views are then changed on the UI thread, because
            // RecyclerView must only be touched there.
            final MessageDetail message = new Gson().fromJson(args[0].toString(), MessageDetail.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only this conversation's messages, whichever of the two sent them.
                    if (message.getSenderid() == othersId || message.getReceiverid() == othersId) {
                        // Adopting the pushed thread id means the first message of a new
                        // conversation gives later sends the thread the server created, instead of
                        // "0".
                        threadId = message.getThreadid();
                        messages.add(message);
                        // The new item is the last index; with 5 messages after the add, position
                        // 4 is inserted and scrolled to.
                        adapter.notifyItemInserted(messages.size() - 1);
                        mChatRecyclerView.scrollToPosition(messages.size() - 1);
                    }
                }
            });
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViews() {
        super.initViews();
        threadId = getIntent().getStringExtra("thread_id");
        othersId = getIntent().getIntExtra("others_id", 0);
        mNameTv.setText(getIntent().getStringExtra("name"));
        UtilMethods.setProfilePic(this, getIntent().getStringExtra("photo"), mProfileIv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Anchors the items to the bottom, so a short conversation sits next to the input field,
        // like a chat.
        layoutManager.setStackFromEnd(true);
        mChatRecyclerView.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(this, messages);
        adapter.setOnItemClickListener(this);
        mChatRecyclerView.setAdapter(adapter);

        socket = SocketProvider.getSocket();
        // The socket comes from SocketProvider and is shared, so this same listener instance has
        // to be passed to off() in onDestroy.
        socket.on("newMessage", onNewMessage);
        // For "join", emit adds only userid and sessionKey, so the two empty arguments are
        // ignored.
        emit("join", "", "");

        presenter = new MessageRemoteSource(this);
        // MessageRemoteSource only hides the progress.
        showProgress2();
        presenter.getMessages(threadId, String.valueOf(othersId), 1, 100);
    }

    /** The login user's id; ChatAdapter puts messages whose sender it is on the own side. */
    public String getLoginUserId() {
        return getUserIdString();
    }

    @OnClick({R.id.iv_send, R.id.iv_attach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                // Whitespace-only input sends nothing. A sent message is not added locally; it
                // appears when the server's newMessage push for it arrives.
                String text = mMessageEt.getText().toString().trim();
                if (!text.isEmpty()) {
                    emit("sendMessage", text, "");
                    mMessageEt.setText("");
                }
                break;
            case R.id.iv_attach:
                showImageChooserDialog();
                break;
        }
    }

    /** Emits event with the user's id and session key, plus a message when event is "sendMessage". */
    private void emit(String event, String text, String imageUrl) {
        try {
            JSONObject data = new JSONObject();
            data.put("userid", getUserIdString());
            data.put("sessionKey", getSessionKey());
            if (event.equals("sendMessage")) {
                data.put("receiverid", othersId);
                // "0" stands for no thread yet; for example, a conversation opened without
                // "thread_id" sends "0" until the history or a push supplies an id.
                data.put("threadid", threadId == null || threadId.isEmpty() ? "0" : threadId);
                data.put("textMessage", text);
                data.put("messageImage", imageUrl);
                // The type follows the image argument: onUploadedImagePath calls emit with an
                // empty text and a path, so it gets 2; a typed message has an empty image, so it
                // gets 1.
                data.put("messageType", imageUrl.isEmpty() ? 1 : 2);
            }
            socket.emit(event, data);
        } catch (JSONException e) {
            // On a JSON error nothing is emitted and the user is not told.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 loads the captured image kept by the base class, and code 2 loads the content URI
        // from data. Both pass null where a preview view could go, so nothing is previewed before
        // upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            loadCapturedImage(null);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            loadScaledBitmap(null, data.getData());
        }
    }

    @Override
    protected void onPhotoSaved(File file) {
        // Every saved photo is uploaded at once; the outcome is handled by onUploadedImagePath and
        // onUploadError below.
        uploadImage(file);
    }

    @Override
    protected void beforeUpload() {
        showProgress2();
    }

    @Override
    protected void onUploadedImagePath(String imagePath) {
        // Hides the progress that beforeUpload showed, before the photo message is emitted.
        hideProgress2();
        emit("sendMessage", "", imagePath);
    }

    @Override
    protected void onUploadError(Throwable t) {
        super.onUploadError(t);
        hideProgress2();
        showToast("Image upload failed, please try Again.");
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.myChatImageIv || view.getId() == R.id.otherChatImageIv) {
            Intent intent = new Intent(this, FullScreenImageActivity.class);
            // position indexes the same messages list the adapter shows.
            intent.putExtra("image", messages.get(position).getMessageImage());
            startActivity(intent);
        }
    }

    @Override
    public void onText(String dateLabel) {
        mDateTv.setText(dateLabel);
    }

    @Override
    public <T> void onSuccess(T response) {
        if (response instanceof GetMessagesResponse) {
            GetMessagesResponse messagesResponse = (GetMessagesResponse) response;
            // On success the whole list is replaced, so messages pushed before this response
            // arrives stay only if the history contains them.
            if (messagesResponse.getSuccess() == 1) {
                if (messagesResponse.getThreadid() != null) {
                    threadId = messagesResponse.getThreadid();
                }
                messages.clear();
                if (messagesResponse.getMessageDetails() != null) {
                    messages.addAll(messagesResponse.getMessageDetails());
                }
                adapter.notifyDataSetChanged();
                mChatRecyclerView.scrollToPosition(messages.size() - 1);
            } else {
                showToast(messagesResponse.getMessage());
            }
        }
    }

    /**
     * Failures change nothing here; the list keeps whatever it already holds.
     */
    @Override
    public void onError(Throwable throwable, String message) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the shared socket stops calling into this finished
        // activity and its views.
        socket.off("newMessage", onNewMessage);
        super.onDestroy();
    }
}
