/*
 * Checks FriendsListActivity, for the user's own list and for another user's, and
 * SearchFriendActivity. Friendships are set up through server calls with ProfileTest.befriend.
 * Each test checks row texts, the intents that taps start, toasts, and the server-side
 * requestSendByMe flag read through ProfileTest.detailOf. Each test signs in its acting user last,
 * and the screens then act as that user, as the requestSendByMe checks made as that user confirm.
 * The row helper waits for layout before asking the RecyclerView for a view holder. The tap helper
 * checks which activity a tap starts and returns its intent for the extras.
 */
package com.welvovel.gameon.profile;

import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static com.welvovel.gameon.profile.ProfileTest.detailOf;
import static com.welvovel.gameon.profile.ProfileTest.befriend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.ui.profile.FriendsListActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.searchfriend.SearchFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The friends list (own and another's) and the friend search. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    private static FriendsListActivity friendsOf(UsersDetail owner) {
        // The owner id goes in as a String extra others_id, while the profile and chat intents
        // these screens start carry int ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendsListActivity.class)
                .putExtra("others_id", String.valueOf(owner.getUserid()));
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class, intent).setup().get();
        // settle() runs before returning, so callers read the list after its load.
        settle();
        return screen;
    }

    private static View row(Activity screen, int list, int position) {
        // The main looper is advanced 100 ms so the RecyclerView has laid out.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the itemView access would then throw NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the screen it starts. */
    private static Intent tap(Activity screen, View view, Class<?> expected) {
        view.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap is checked
        // against its own intent. A tap that starts nothing gives null and fails here with
        // NullPointerException.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void ownFriendsListOpensTheProfileAndTheChat() {
        UsersDetail friend = signIn("fr-friend@example.com", "pw", "FrFriend");
        UsersDetail me = signIn("fr-me@example.com", "pw", "FrMe");
        befriend(friend, me);

        FriendsListActivity screen = friendsOf(me);
        // The count label puts the number of friends in parentheses: one friend gives "(1)".
        assertEquals("(1)", text(screen.getWindow().getDecorView(), R.id.friendsCountTextView));
        View row = row(screen, R.id.recyclerView_friends, 0);
        assertEquals("FrFriend", text(row, R.id.tv_name));
        // The row's message button opens the chat with the friend's id as the int extra others_id
        // and the in-game name as name. Tapping the row itself opens that friend's profile.
        Intent chat = tap(screen, row.findViewById(R.id.sendMssageButton), ChatActivity.class);
        assertEquals(friend.getUserid(), chat.getIntExtra("others_id", 0));
        assertEquals("FrFriend", chat.getStringExtra("name"));
        Intent profile = tap(screen, row, OtherProfileActivity.class);
        assertEquals(friend.getUserid(), profile.getIntExtra("userid", 0));

        friendsOf(friend); // another user's list, opened meanwhile, leaves this one as it was
        // A RESULT_OK is fed back for the profile request. After settle() the first row's message
        // button must still be visible, as on one's own list, even though another user's list was
        // opened in between.
        shadowOf(screen).receiveResult(profile, Activity.RESULT_OK, null);
        settle();
        assertEquals(View.VISIBLE, row(screen, R.id.recyclerView_friends, 0).findViewById(R.id.sendMssageButton).getVisibility());
    }

    @Test
    public void anothersFriendsListSendsARequestToTheRowsUser() {
        UsersDetail stranger = signIn("fr-stranger@example.com", "pw", "FrStranger");
        UsersDetail owner = signIn("fr-owner@example.com", "pw", "FrOwner");
        UsersDetail me = signIn("fr-viewer@example.com", "pw", "FrViewer");
        befriend(stranger, owner);

        View row = row(friendsOf(owner), R.id.recyclerView_friends, 0);
        assertEquals("FrStranger", text(row, R.id.tv_name));
        // On another user's list the message button is hidden, and the action image sends a friend
        // request to the row's user, not to the list's owner.
        assertEquals(View.GONE, row.findViewById(R.id.sendMssageButton).getVisibility());
        row.findViewById(R.id.actionImageView).performClick();
        settle();
        assertEquals("Friend request sent", ShadowToast.getTextOfLatestToast());
        assertEquals("1", detailOf(me, stranger).get("requestSendByMe").getAsString());
    }

    @Test
    public void searchListsUsersThenSendsARequestOrOpensTheChat() {
        UsersDetail friend = signIn("fr-seek1@example.com", "pw", "FrSeekFriend");
        UsersDetail stranger = signIn("fr-seek2@example.com", "pw", "FrSeekStranger");
        UsersDetail me = signIn("fr-seeker@example.com", "pw", "FrSeeker");
        befriend(friend, me);
        SearchFriendActivity screen = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        SearchView search = screen.findViewById(R.id.friendSearchView);
        RecyclerView list = screen.findViewById(R.id.friendSearchRecyclerView);

        // A one-letter query gives no rows, while "FrSeek" gives exactly two. FrSeeker also
        // matches that text, so the searching user is left out of the results.
        search.setQuery("F", false);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("FrSeek", false);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());

        View friendRow = row(screen, R.id.friendSearchRecyclerView, 0);
        assertEquals("FrSeekFriend", text(friendRow, R.id.inGameNameTextView));
        // The friend's row is labelled with the send_message string, and tapping the label opens
        // the chat instead of sending a request.
        assertEquals(screen.getString(R.string.send_message), text(friendRow, R.id.addFriendOrSendTextView));
        Intent chat = tap(screen, friendRow.findViewById(R.id.addFriendOrSendTextView), ChatActivity.class);
        assertEquals(friend.getUserid(), chat.getIntExtra("others_id", 0));

        View strangerRow = row(screen, R.id.friendSearchRecyclerView, 1);
        assertEquals("Add Friend", text(strangerRow, R.id.addFriendOrSendTextView));
        strangerRow.findViewById(R.id.addFriendOrSendTextView).performClick();
        settle();
        // The row is fetched again after settle() so its label is read from the rebound view. The
        // server then shows the request as sent by me.
        assertEquals("Request Sent", text(row(screen, R.id.friendSearchRecyclerView, 1), R.id.addFriendOrSendTextView));
        assertEquals("1", detailOf(me, stranger).get("requestSendByMe").getAsString());
        // The view of row 1 is kept. Tapped now, it still opens the stranger's profile, with the
        // stranger's id as userid.
        View stale = row(screen, R.id.friendSearchRecyclerView, 1);
        assertEquals(stranger.getUserid(), tap(screen, stale, OtherProfileActivity.class).getIntExtra("userid", 0));

        search.setQuery("FrSeekStranger", false);
        settle();
        stale.performClick(); // tapped before the new results are laid out: no position, nothing opens
        // The earlier profile intent was already taken off the queue by tap(), so null here means
        // the stale tap queued nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
