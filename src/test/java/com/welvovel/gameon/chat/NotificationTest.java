/*
 * Tests the alerts tab. Other users act on the signed-in user through as(); then MainActivity is
 * opened on the alerts tab and the rows, the count line, the friend-request dialog and the
 * activity each click starts are checked. The main field is shared: openAlerts or a test sets it,
 * and opened() reads the next started activity from it, so one of them must run first. row and
 * text are package-visible and ChatTest uses them as well. relation reads the friendship state
 * back from users/otherUserDetails.
 */
package com.welvovel.gameon.chat;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.failNextRequest;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.notification.NotificationFragment;
import com.welvovel.gameon.ui.postdetail.PostDetailBasicActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;



/** The alerts tab (NotificationFragment): what others did to the user, and where each row leads. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Set by openAlerts or directly by a test, and read by opened(). It is null until one of these
     * runs.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void alertsListWhatOthersDidAndEachRowOpensWhatItsTypeNames() {
        UsersDetail friend = signIn("alerts-friend@example.com", "pw", "Friendly");
        UsersDetail fan = signIn("alerts-fan@example.com", "pw", "Fan");
        UsersDetail me = signIn("alerts-me@example.com", "pw", "Alerted");
        // These steps produce three notifications for me: the friend's acceptance, the fan's like
        // on the post and the fan's comment on the event. My own request notifies the friend, not
        // me.
        as(me, "users/sendfriendrequest", "otheruserid", friend.getUserid());
        as(friend, "users/acceptOrRejectRequest", "otheruserid", me.getUserid(), "acceptOrReject", "1");
        int postid = as(me, "posts/addpost", "description", "My noticed post").get("postid").getAsInt();
        int eventid = as(me, "events/addevent", "eventName", "Noticed Cup").get("eventid").getAsInt();
        as(fan, "posts/likepost", "postid", postid, "likeUnlike", "1");
        as(fan, "events/addeventscomments", "eventid", eventid, "comment", "Count me in");

        openAlerts();
        TextView count = main.findViewById(R.id.textView_NotificationCount);
        assertEquals("You have 3 notifications", count.getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_notification);
        View newest = row(list, 0);
        assertEquals("Fan", text(newest, R.id.tv_name));
        // The newest row must have a colorLightGray background.
        assertEquals(main.getResources().getColor(R.color.colorLightGray), ((ColorDrawable) newest.findViewById(R.id.linearLayoutView).getBackground()).getColor());

        // The comment on the event is the newest action, so row 0 opens the tournament detail with
        // the event stored as a Serializable under "data" in the "bundle" extra.
        EventDetails event = (EventDetails) opened(newest, TournamentDetailActivity.class).getBundleExtra("bundle").getSerializable("data");
        assertEquals("Noticed Cup", event.getEventName());
        Intent postScreen = opened(row(list, 1), PostDetailBasicActivity.class);
        assertEquals(postid, postScreen.getIntExtra("post_id", 0));
        assertEquals("My noticed post", postScreen.<PostDetail>getParcelableArrayListExtra("post_data").get(0).getDescription());
        assertEquals(friend.getUserid(), opened(row(list, 2), OtherProfileActivity.class).getIntExtra("userid", 0));
        // Tapping the photo in a row opens the actor's profile instead of the row's own target.
        assertEquals(fan.getUserid(), opened(newest.findViewById(R.id.iv_profile_photo), OtherProfileActivity.class).getIntExtra("userid", 0));

        // served notifications count as read
        JsonObject unread = as(me, "users/unreadnotificationcount").getAsJsonArray("messageUserDetails").get(0).getAsJsonObject();
        // After loading the list, the server reports no unread notifications for me.
        assertEquals(0, unread.get("unreadnotificationcount").getAsInt());
    }

    @Test
    public void aFriendRequestIsAcceptedOrRejectedInItsDialog() {
        UsersDetail asker = signIn("alerts-asker@example.com", "pw", "Asker");
        UsersDetail other = signIn("alerts-other@example.com", "pw", "Other");
        UsersDetail me = signIn("alerts-asked@example.com", "pw", "Asked");
        // The other user's request is sent last, so it is row 0.
        for (UsersDetail from : new UsersDetail[]{asker, other}) {
            as(from, "users/sendfriendrequest", "otheruserid", me.getUserid());
        }
        openAlerts();
        RecyclerView list = main.findViewById(R.id.rv_notification);

        AlertDialog dialog = dialogOf(row(list, 0));
        // Show profile opens the requester's profile and closes the dialog, so the dialog is
        // opened again before each further step.
        assertEquals(other.getUserid(), opened(dialog.findViewById(R.id.tv_show_profile), OtherProfileActivity.class).getIntExtra("userid", 0));
        assertFalse(dialog.isShowing());
        dialog = dialogOf(row(list, 0));
        dialog.findViewById(R.id.tv_reject).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // A rejected request leaves the relation at "2", none.
        assertEquals("2", relation(me, other));

        // After the reject, row 0 holds the asker's request.
        dialog = dialogOf(row(list, 0));
        dialog.findViewById(R.id.tv_accept).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Both request rows are gone once each one has been answered.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("1", relation(me, asker));
    }

    @Test
    public void aCommentRowCountsTheOtherCommentsNotTheLikes() {
        UsersDetail liker = signIn("alerts-liker@example.com", "pw", "Liker");
        UsersDetail commenter = signIn("alerts-commenter@example.com", "pw", "Commenter");
        UsersDetail me = signIn("alerts-commented@example.com", "pw", "Commented");
        int postid = as(me, "posts/addpost", "description", "Talked about").get("postid").getAsInt();
        // The liker likes first, then the commenter likes, and the commenter's comment comes last,
        // so the comment is the newest action.
        for (UsersDetail fan : new UsersDetail[]{liker, commenter}) {
            as(fan, "posts/likepost", "postid", postid, "likeUnlike", "1");
        }
        as(commenter, "posts/addpostcomments", "postid", postid, "comment", "Nice one");
        openAlerts();
        assertEquals("Commenter", text(row(main.findViewById(R.id.rv_notification), 0), R.id.tv_name));
    }

    @Test
    public void aFailedLoadOffersRetryAndAPullRefreshes() throws Exception {
        UsersDetail fan = signIn("alerts-late-fan@example.com", "pw", "LateFan");
        UsersDetail me = signIn("alerts-retry@example.com", "pw", "Retrier");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The failure is armed after the main screen has built and settled, so it hits the alerts
        // tab's first load rather than the main screen's own requests.
        failNextRequest("httpBuilder");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_alerts);
        settle();
        TextView retry = main.findViewById(R.id.retryTv);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Retry must reload, hide itself and show the count line. The count is 0 because nothing
        // has been sent to me yet.
        retry.performClick();
        settle();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals("You have 0 notifications", ((TextView) main.findViewById(R.id.textView_NotificationCount)).getText().toString());

        // The fan's request is one new notification, and the pull refresh below must turn the
        // count to 1.
        as(fan, "users/sendfriendrequest", "otheruserid", me.getUserid());
        NotificationFragment alerts = (NotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        alerts.onRefresh();
        settle();
        assertEquals("You have 1 notifications", ((TextView) main.findViewById(R.id.textView_NotificationCount)).getText().toString());

        // the server's refusal (a session ended elsewhere) is shown and the list kept
        as(me, "users/signout");
        alerts.onRefresh();
        settle();
        assertEquals("Invalid session", ShadowToast.getTextOfLatestToast());
        // The refused refresh leaves the one earlier row in the adapter.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_notification)).getAdapter().getItemCount());
    }

    /**
     * Builds a fresh MainActivity in main, switches to the alerts tab and returns the fragment
     * shown in the container.
     */
    private NotificationFragment openAlerts() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_alerts);
        settle();
        return (NotificationFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * A RecyclerView only binds view holders when it is laid out. The looper is drained first so
     * pending adapter updates arrive. measure(0, 0) passes UNSPECIFIED specs, and the layout is
     * 1080×1920. A position that is not laid out returns null, and .itemView then throws a
     * NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The view with this id must be a TextView inside the row, or the cast fails.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the screen it starts, which must be of that class. */
    private Intent opened(View view, Class<?> screen) {
        view.performClick();
        // The intent is taken from main, so this only sees activities started by the main screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Clicking the row must open a dialog. The latest one Robolectric recorded is returned, and it
     * must be showing.
     */
    private static AlertDialog dialogOf(View row) {
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** isFriend of other as me sees it: "1" friends, "0" pending, "2" none. */
    private static String relation(UsersDetail me, UsersDetail other) {
        // Reads the first entry of usersDetails, where isFriend comes back as a string.
        return as(me, "users/otherUserDetails", "otheruserid", other.getUserid()).getAsJsonArray("usersDetails").get(0).getAsJsonObject().get("isFriend").getAsString();
    }
}
