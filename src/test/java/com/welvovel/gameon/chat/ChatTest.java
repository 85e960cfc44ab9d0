package com.welvovel.gameon.chat;

import static com.welvovel.gameon.AppTestSupport.post;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static com.welvovel.gameon.AppTestSupport.waitFor;
import static com.welvovel.gameon.AppTestSupport.failNextRequest;
import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.chat.NotificationTest.row;
import static com.welvovel.gameon.chat.NotificationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;

/** The chat tab (InboxFragment) and the chat itself (ChatActivity) over users/* and the chat socket. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void theChatTabListsConversationsAndARowOpensTheChat() {
        UsersDetail first = signIn("inbox-first@example.com", "pw", "First");
        UsersDetail second = signIn("inbox-second@example.com", "pw", "Second");
        UsersDetail me = signIn("inbox-me@example.com", "pw", "Inboxer");
        // Second's message is sent after First's, so Second's conversation is the newest and must
        // be row 0 with one unread message.
        send(first, me, "Old news");
        send(second, me, "Hello there");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_chat);
        settle();
        RecyclerView list = main.findViewById(R.id.rv_inbox);
        // The fragment is used as its refresh listener, so the pull-to-refresh path is called
        // directly without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener inbox = (SwipeRefreshLayout.OnRefreshListener)
                main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View newest = row(list, 0);
        assertEquals("Second", text(newest, R.id.tv_name));
        assertEquals("Hello there", text(newest, R.id.tv_message));
        assertEquals("1", text(newest, R.id.tv_unread_count));
        assertEquals("First", text(row(list, 1), R.id.tv_name));

        // First now has two unread messages, "Old news" and "Fresh news", and the newest time, so
        // that conversation moves to row 0 with a count of 2.
        send(first, me, "Fresh news");
        inbox.onRefresh();
        settle();
        newest = row(list, 0);
        assertEquals("Fresh news", text(newest, R.id.tv_message));
        assertEquals("2", text(newest, R.id.tv_unread_count));

        // Row 0 is now First's conversation, so the started intent must carry First's id and name.
        newest.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(first.getUserid(), chat.getIntExtra("others_id", 0));
        assertEquals("First", chat.getStringExtra("name"));

        // the server's refusal (a session ended elsewhere) is shown
        as(me, "users/signout");
        // Signing out on the server leaves the app holding a session the server no longer accepts,
        // so this refresh gets a refusal.
        inbox.onRefresh();
        settle();
        assertEquals("Invalid session", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChatShowsTheHistoryAndSendsAndReceivesOverTheSocket() {
        UsersDetail other = signIn("chat-other@example.com", "pw", "Talker");
        UsersDetail me = signIn("chat-me@example.com", "pw", "Chatter");
        send(other, me, "Are you there?");
        ChatActivity chat = open(other);
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // The history arrives asynchronously, so the test waits for the row to appear rather than
        // idling a fixed time.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View theirs = row(list, 0);
        // Every row holds both a mine layout and an other's layout. The one not in use is GONE,
        // and an incoming message sits on a light_blue background.
        assertEquals(View.GONE, theirs.findViewById(R.id.rl_my_messageView).getVisibility());
        assertEquals("Are you there?", text(theirs, R.id.tv_others_message));
        assertEquals(chat.getResources().getColor(R.color.light_blue),
                ((ColorDrawable) theirs.findViewById(R.id.tv_others_message).getBackground()).getColor());

        ((EditText) chat.findViewById(R.id.et_message)).setText("Yes, here");
        chat.findViewById(R.id.iv_send).performClick();
        // The sent message is appended as row 1 after the single history row, and the input field
        // must be cleared afterwards.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View mine = row(list, 1);
        assertEquals(View.GONE, mine.findViewById(R.id.rl_other_messageView).getVisibility());
        assertEquals("Yes, here", text(mine, R.id.tv_my_message));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        // stored for both: the other's unread count, inbox and history
        JsonObject counts = as(other, "users/unreadnotificationcount").getAsJsonArray("messageUserDetails").get(0).getAsJsonObject();
        assertEquals(1, counts.get("unreadmessagecount").getAsInt());
        JsonObject inbox = as(other, "users/messageChatList").getAsJsonArray("messageUserDetails").get(0).getAsJsonObject();
        assertEquals("Yes, here", inbox.get("textMessage").getAsString());
        JsonObject request = new JsonObject();
        request.addProperty("senderid", String.valueOf(other.getUserid()));
        request.addProperty("receiverid", String.valueOf(me.getUserid()));
        // getmessages takes both ids as strings and must return the two messages with the newest
        // at index 1.
        JsonArray history = post("users/getmessages", request).getAsJsonArray("messageDetails");
        assertEquals(2, history.size());
        assertEquals("Yes, here", history.get(1).getAsJsonObject().get("textMessage").getAsString());

        // a message that comes while the chat is open shows
        send(other, me, "Great");
        // The incoming message goes over the socket while the activity is open, so it appears as
        // row 2 without any reload.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Great", text(row(list, 2), R.id.tv_others_message));
    }

    @Test
    public void aPhotoIsUploadedSentAndOpensFullScreen() throws Exception {
        UsersDetail other = signIn("photo-other@example.com", "pw", "Viewer");
        signIn("photo-me@example.com", "pw", "Photographer");
        ChatActivity chat = open(other);
        // A single failure is armed here, so the first upload fails and shows the toast checked
        // below, while the second pick goes through.
        failNextRequest("httpBuilderTimeOut");
        pickPhoto(chat);
        settle();
        assertEquals("Image upload failed, please try Again.", ShadowToast.getTextOfLatestToast());

        // The main looper is drained before the second attempt, so nothing left from the failed
        // one runs during it.
        shadowOf(Looper.getMainLooper()).idle();
        pickPhoto(chat);
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        View mine = row(list, 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.cv_photo_my).getVisibility());
        mine.findViewById(R.id.myChatImageIv).performClick();
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("image").startsWith("http://127.0.0.1:" + server().port() + "/files/"));
    }

    @Test
    public void aChatWithAnUnknownUserSaysSo() {
        signIn("chat-lonely@example.com", "pw", "Lonely");
        // This user was never signed in, so no conversation with it exists on the server and the
        // chat reports that in a toast.
        UsersDetail nobody = new UsersDetail();
        nobody.setUserid(987654);
        nobody.setInGameName("Nobody");
        open(nobody);
        assertEquals("Conversation not found", ShadowToast.getTextOfLatestToast());
    }

    private static void pickPhoto(ChatActivity chat) throws Exception {
        // Item 1 of the attach dialog starts an activity for result. The test answers it with
        // RESULT_OK and a file Uri, as a gallery would.
        chat.findViewById(R.id.iv_attach).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    }

    private static ChatActivity open(UsersDetail other) {
        // An empty photo is passed so the header has no picture to load. The name extra must
        // appear in tv_name, which the assertion below checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("others_id", other.getUserid()).putExtra("name", other.getInGameName()).putExtra("photo", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        settle();
        assertEquals(other.getInGameName(), ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        return chat;
    }

    /** The user sends a text to another over his own socket, as his app would, and waits for the server's answer. */
    private static void send(UsersDetail from, UsersDetail to, String text) {
        IO.Options options = new IO.Options();
        // Without forceNew the socket.io client can reuse an existing manager for the same URL.
        // With it, each send gets a connection of its own, separate from the app's socket.
        options.forceNew = true;
        Socket socket = null;
        try {
            socket = IO.socket(System.getProperty("gameon.socket.url"), options).connect();
            JSONObject data = new JSONObject();
            data.put("userid", String.valueOf(from.getUserid()));
            // userid and sessionKey identify the sender to the server, and the receiver is given
            // by id.
            data.put("sessionKey", from.getSessionKey());
            data.put("receiverid", to.getUserid());
            data.put("textMessage", text);
            CountDownLatch answered = new CountDownLatch(1);
            // The acknowledgement callback releases the latch. If no answer comes within 10
            // seconds, await returns false and the assertion fails.
            socket.emit("sendMessage", new Object[]{data}, args -> answered.countDown());
            assertTrue(answered.await(10, TimeUnit.SECONDS));
        } catch (Exception e) {
            // Checked exceptions from building the socket, the JSON or the wait are wrapped, so
            // callers need no throws clause. The AssertionError from the timeout is an Error, so
            // it passes through unchanged.
            throw new AssertionError(e);
        } finally {
            // socket stays null only if IO.socket threw. Otherwise the connection is closed
            // whether the send succeeded or not.
            if (socket != null) socket.close();
        }
    }

    private static File photo() throws Exception {
        // A blank 40×40 PNG is written to the app's cache directory and overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
