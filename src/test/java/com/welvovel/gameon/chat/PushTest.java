/*
 * Drives MyFirebaseMessagingService with hand-built data pushes and checks what the user then
 * sees. When the app's own process is listed as cached, the pushes should become status-bar
 * notifications whose taps start the matching screen. When MainActivity is already running, they
 * should become an in-app chat card and bottom-navigation badge counts. setUp gives the sender one
 * post and two events, signs in a second account and creates the service. push fills the same data
 * keys every time and varies only type, message and details. tap renders each notification's
 * custom view to find the one with a given text, fires its PendingIntent and reads the activity
 * that was started.
 */
package com.welvovel.gameon.chat;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.welvovel.gameon.AppConstants;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.fcm.MyFirebaseMessagingService;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.ui.postdetail.PostDetailBasicActivity;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Push messages as the Firebase host hands them to MyFirebaseMessagingService, in the background and in front. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MyFirebaseMessagingService service;
    private UsersDetail sender, me;
    /**
     * The sender's post and two events as JSON objects from the server's own lists; push splices
     * them verbatim into the details array.
     */
    private JsonObject post, event, wish;

    @Before
    public void setUp() {
        server();
        sender = signIn("push-sender@example.com", "pw", "Pusher");
        as(sender, "posts/addpost", "description", "A post that got a like");
        as(sender, "events/addevent", "eventName", "Push Cup");
        as(sender, "events/addevent", "eventName", "Wish Cup");
        post = as(sender, "posts/myposts").getAsJsonArray("postDetail").get(0).getAsJsonObject();
        // Index 0 is taken as "Push Cup" and index 1 as "Wish Cup", so the test relies on this
        // list keeping creation order.
        event = as(sender, "events/myOtherEventsList").getAsJsonArray("eventDetails").get(0).getAsJsonObject();
        wish = as(sender, "events/myOtherEventsList").getAsJsonArray("eventDetails").get(1).getAsJsonObject();
        me = signIn("push-me@example.com", "pw", "Pushed");
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called on it directly.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void inTheBackgroundEachTypeIsShownOnceAndItsTapOpensWhatItNames() {
        // Listing the app's package as a cached-importance process makes the app count as not in
        // front; without it, the in-front path of the second test runs instead.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        background.pkgList = new String[]{app.getPackageName()};
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));

        // Five different types, one push each. A chat push (type 5) carries a JSON object as
        // details, and the others carry a JSON array holding zero or one serialized item.
        push(5, "sent you a message", "{\"textMessage\":\"hi\"}");
        push(3, "liked your post", "[" + post + "]");
        push(7, "commented on your event", "[" + event + "]");
        push(8, "wishes you luck", "[" + wish + "]");
        push(1, "sent you a friend request", "[]");
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // A count of exactly five means every push got its own notification and none replaced an
        // earlier one.
        assertEquals(5, shown.size());

        // each tap opens its own target, not the newest notification's
        Intent chat = tap(shown, "Pusher sent you a message", ChatActivity.class);
        assertEquals(sender.getUserid(), chat.getIntExtra("others_id", 0));
        assertEquals("Pusher", chat.getStringExtra("name"));
        // "77" is the threadid that push sets on every message.
        assertEquals("77", chat.getStringExtra("thread_id"));
        Intent postTap = tap(shown, "liked your post", PostDetailBasicActivity.class);
        // The post id comes from the postid key, which push sets to the sender's post on every
        // type.
        assertEquals(post.get("postid").getAsInt(), postTap.getIntExtra("post_id", 0));
        ArrayList<PostDetail> postData = postTap.getParcelableArrayListExtra("post_data");
        assertEquals("A post that got a like", postData.get(0).getDescription());
        Intent eventTap = tap(shown, "commented on your event", TournamentDetailActivity.class);
        // The event reaches TournamentDetailActivity as a Serializable under "data", inside a
        // Bundle stored under "bundle".
        assertEquals("Push Cup", ((EventDetails) eventTap.getBundleExtra("bundle").getSerializable("data")).getEventName());
        Intent wishTap = tap(shown, "wishes you luck", TournamentDetailActivity.class);
        assertEquals("Wish Cup", ((EventDetails) wishTap.getBundleExtra("bundle").getSerializable("data")).getEventName());
        Intent main = tap(shown, "sent you a friend request", MainActivity.class);
        // The default passed here is 0, so reading -1 proves the notification's intent set the
        // unread-count extra explicitly.
        assertEquals(-1, main.getIntExtra(AppConstants.unreadNotiCountKey, 0));

        // back from the chat a notification opened goes to the main screen
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        settle();
        chatScreen.onBackPressed();
        assertTrue(chatScreen.isFinishing());
        // Back finishes the chat and also starts MainActivity, because the chat was opened from a
        // notification rather than from inside the app.
        assertEquals(MainActivity.class.getName(), shadowOf(chatScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inFrontTheMainScreenShowsAChatCardOrAnAlertBadge() {
        // No process list is set here and MainActivity is running, so the service takes the
        // in-front path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        push(5, "sent you a message", "{\"textMessage\":\"hi\"}");
        // In front, a chat push shows "name sent you a text" on the card, not the pushed message.
        assertEquals("Pusher sent you a text", ((TextView) main.findViewById(R.id.notificationTextView)).getText().toString());
        // Menu item 1's badge counts the one chat push.
        assertEquals("1", badge(main, 1));

        push(3, "liked your post", "[" + post + "]");
        push(8, "wishes you luck", "[" + wish + "]");
        // The like and the wish both count toward menu item 3, giving "2".
        assertEquals("2", badge(main, 3));
        // a wish is also shown in the status bar, once
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /** Hands the service the data map the server pushes for a notification of type from sender to me. */
    private void push(int type, String message, String details) {
        // Every value is a string, as in a real data message; the type goes in as its decimal
        // text, for example "5".
        Bundle data = new Bundle();
        data.putString("type", String.valueOf(type));
        data.putString("message", message);
        data.putString("name", sender.getInGameName());
        data.putString("image", "");
        data.putString("userid", String.valueOf(sender.getUserid()));
        data.putString("threadid", "77");
        data.putString("postid", post.get("postid").getAsString());
        data.putString("details", details);
        // The RemoteMessage(Bundle) constructor wraps the bundle as a message's data map, the same
        // shape the Firebase host delivers.
        service.onMessageReceived(new RemoteMessage(data));
        // Advancing the main looper by 5 ms runs whatever the service posted to the UI thread
        // before the next push or assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    /** Taps the shown notification with that text and returns the activity it starts. */
    private Intent tap(List<Notification> shown, String text, Class<?> screen) {
        for (Notification n : shown) {
            // contentView is a RemoteViews. Applying it into a throwaway FrameLayout inflates a
            // real view, so its message TextView can be read.
            View content = n.contentView.apply(app, new FrameLayout(app));
            // The text must match exactly; notifications with other text are skipped.
            if (!((TextView) content.findViewById(R.id.messageTextView)).getText().toString().equals(text)) continue;
            try {
                // send() declares a checked exception; wrapping it in AssertionError fails the
                // test without the helper having to declare it.
                n.contentIntent.send();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The PendingIntent starts its activity through the application context, so the
            // started intent is read from the application's shadow and not from an activity's.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screen.getName(), started.getComponent().getClassName());
            return started;
        }
        throw new AssertionError("no notification says " + text);
    }

    private static String badge(MainActivity main, int item) {
        // The bottom navigation's first child is its menu view, which holds one child per menu
        // item in menu order.
        ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigationView)).getChildAt(0);
        // item is a zero-based menu position; the badge TextView is looked up inside that item's
        // view.
        return ((TextView) menu.getChildAt(item).findViewById(R.id.badgeTextView)).getText().toString();
    }
}
