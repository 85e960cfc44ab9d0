/*
 * Drives the feed tab of MainActivity against the test server. The tests cover the first page and
 * paging, pull-to-refresh, the empty and error states, the per-post options sheet, likes, author
 * and image links, and the header buttons. The suggested-friends adapter is also checked on its
 * own. Data is seeded through as before openFeed starts MainActivity, so the first load already
 * sees it. Rows are reached through row, which scrolls and idles before reading a view holder, and
 * results are checked both in the views and in what the server returns.
 */
package com.welvovel.gameon.feed;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.facebookSignsIn;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static com.welvovel.gameon.feed.FeedSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.CommonFacebookFriendsResponse;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.feed.AddPostActivity;
import com.welvovel.gameon.ui.feed.FeedFragment;
import com.welvovel.gameon.ui.feed.PostDetailActivity;
import com.welvovel.gameon.ui.feed.SuggestedFriendsAdapter;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.profile.ProfileFragment;
import com.welvovel.gameon.ui.searchfriend.SearchFriendActivity;
import com.welvovel.gameon.util.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The feed tab: load, paging, refresh and empty state; post options, likes, author and header links. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void feedLoadsNewestFirstThenPagesOnScrollAndRefreshes() {
        UsersDetail other = user("Poster");
        for (int i = 1; i <= 15; i++) postOf(other, "filler " + i);
        // The feed is newest first: mine at row 0, "liked by me" at 1, then filler 15 down to
        // filler 1 at rows 2 through 16.
        int liked = postOf(other, "liked by me");
        UsersDetail me = user("Reader");
        int mine = postOf(me, "mine");
        as(other, "posts/addpostcomments", "postid", mine, "comment", "nice");
        as(me, "posts/likepost", "postid", liked, "likeUnlike", "1");
        MainActivity main = openFeed();
        RecyclerView list = main.findViewById(R.id.rv_main_feed);
        // The first page holds 15 of the 17 posts.
        assertEquals(15, list.getAdapter().getItemCount());
        View first = row(main, 0);
        assertEquals("Reader", text(first, R.id.tv_name));
        assertEquals("mine", text(first, R.id.tv_post));
        assertEquals("0 likes", text(first, R.id.tv_likes_count));
        assertEquals("1 comments", text(first, R.id.tv_comments_count));
        TextView likes = row(main, 1).findViewById(R.id.tv_likes_count);
        assertEquals("1 likes", likes.getText().toString());
        // A post the reader has liked draws its count in this red.
        assertEquals(Color.parseColor("#ffff4444"), likes.getCurrentTextColor());

        // Scrolling far down asks for the next page; "filler 1" at row 16 confirms the order given
        // above.
        list.scrollBy(0, 100000);
        settle();
        assertTrue(list.getAdapter().getItemCount() > 16);
        assertEquals("filler 1", text(row(main, 16), R.id.tv_post));

        postOf(me, "fresh");
        feed(main).onRefresh(); // what the pull-to-refresh gesture calls
        settle();
        // Refreshing drops the loaded pages and shows the first 15 again, now starting with
        // "fresh".
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("fresh", text(row(main, 0), R.id.tv_post));
    }

    @Test
    public void feedShowsTheEmptyStateAndTheServersRefusal() {
        UsersDetail me = user("Loner");
        // Blocking the author of every post the user can see leaves the feed empty.
        for (JsonElement p : as(me, "posts/getpost").getAsJsonArray("postDetail")) {
            as(me, "users/blockuser", "otheruserid", p.getAsJsonObject().get("userid").getAsInt(), "blockunblock", 1);
        }
        assertEquals(View.VISIBLE, openFeed().findViewById(R.id.noPostLinearLayout).getVisibility());

        // A stored session key the server rejects makes the next load show the server's message as
        // a toast.
        SharedPref.write("session_key", "expired");
        openFeed();
        assertEquals("Invalid session", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownPostsAreEditedAndDeletedFromTheirOptions() {
        UsersDetail me = user("Owner");
        postOf(me, "older own");
        postOf(me, "newer own");
        MainActivity main = openFeed();
        click(row(main, 0), R.id.iv_more_options);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // On one's own post, the options hide report.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_report).getVisibility());
        sheet.findViewById(R.id.tv_edit).performClick();
        // The editor is built from the intent MainActivity started, so it opens prefilled with the
        // post's text.
        AddPostActivity editor = Robolectric.buildActivity(AddPostActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText text = editor.findViewById(R.id.et_post);
        assertEquals("newer own", text.getText().toString());
        text.setText("newer, edited");
        editor.findViewById(R.id.button_post).performClick();
        settle();
        assertTrue(editor.isFinishing());
        assertEquals("newer, edited", description(as(me, "posts/myposts").getAsJsonArray("postDetail").get(0)));

        for (int i = 0; i < 2; i++) { // the second delete acts on the row that moved up
            click(row(main, 0), R.id.iv_more_options);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
            settle();
        }
        assertEquals(0, as(me, "posts/myposts").getAsJsonArray("postDetail").size());
        // Besides the server check, the fragment's own items must hold no post by this user.
        for (Object post : feed(main).feedItems) assertNotEquals(me.getUserid(), ((PostDetail) post).getUserid());
    }

    @Test
    public void othersPostIsReportedWithTheReasonRequired() {
        postOf(user("Spammer"), "buy now");
        user("Reporter");
        MainActivity main = openFeed();
        click(row(main, 0), R.id.iv_more_options);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // On another user's post, the options hide delete.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_delete).getVisibility());
        sheet.findViewById(R.id.tv_report).performClick();
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        EditText reason = report.findViewById(R.id.reportDescEditText);
        report.findViewById(R.id.reportButton).performClick();
        // An empty reason only sets the field error; the report is sent on the second press, after
        // a reason is entered.
        assertEquals("Field Required", reason.getError().toString());
        reason.setText("spam");
        report.findViewById(R.id.reportButton).performClick();
        settle();
        assertEquals("Thank you, the post has been reported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesStayAfterAReloadAndTheLikersListOpensTheirProfiles() {
        int post = postOf(user("Liked"), "like me");
        UsersDetail fan = user("Fan");
        as(fan, "posts/likepost", "postid", post, "likeUnlike", "1");
        user("Clicker");
        MainActivity main = openFeed();
        // The first tap adds this user's like (1 to 2), and the second removes it again. Each
        // count must survive a refresh, so the server has stored it.
        for (String count : new String[]{"2 likes", "1 likes"}) {
            click(row(main, 0), R.id.tv_like);
            assertEquals(count, text(row(main, 0), R.id.tv_likes_count));
            settle();
            feed(main).onRefresh();
            settle();
            assertEquals(count, text(row(main, 0), R.id.tv_likes_count));
        }
        click(row(main, 0), R.id.tv_likes_count);
        settle();
        RecyclerView likers = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.post_likes_recyclerView);
        View fanRow = likers.findViewHolderForAdapterPosition(0).itemView;
        // The likers' rows show the clan in brackets before the name.
        assertEquals("[Fan Clan] Fan", text(fanRow, R.id.textView_name));
        fanRow.findViewById(R.id.textView_name).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(fan.getUserid(), profile.getIntExtra("userid", 0));
    }

    @Test
    public void authorPhotoAndPostImageOpenTheirScreens() {
        UsersDetail other = user("Author");
        as(other, "posts/addpost", "description", "a photo", "postImage", "http://" + System.getProperty("gameon.api.host") + "/files/1.png");
        postOf(user("Viewer"), "my own");
        MainActivity main = openFeed();
        // Viewer's own post is newer, so it is row 0 and Author's post is row 1.
        click(row(main, 1), R.id.iv_profile_photo);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.getUserid(), profile.getIntExtra("userid", 0));
        click(row(main, 0), R.id.iv_profile_photo);
        settle();
        // Tapping one's own photo switches MainActivity to ProfileFragment instead of starting
        // another screen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileFragment);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_feed);
        settle();
        click(row(main, 1), R.id.postImageView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a photo", detail.<PostDetail>getParcelableArrayListExtra("post_data").get(0).getDescription());
    }

    @Test
    public void headerOpensSearchAndAddPostAndShowsFacebooksAnswer() throws Exception {
        user("Header");
        MainActivity main = openFeed();
        main.findViewById(R.id.friendsSearchTextView).performClick();
        assertEquals(SearchFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();
        main.findViewById(R.id.et_post).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.getBooleanExtra("Edit", true));
        idle();
        main.findViewById(R.id.connectWithFacebookButton).performClick();
        assertEquals("Facebook sign-in is not available", ShadowToast.getTextOfLatestToast());

        // signed in, the profile request gets no answer: that is said too
        ShadowToast.reset();
        facebookSignsIn();
        // Once signed in, the unanswered profile request produces exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void suggestedFriendRowsShowTheFriend() {
        user("Suggested");
        MainActivity main = openFeed();
        // The adapter is filled by hand, so only its binding is tested here, without any network
        // load.
        SuggestedFriendsAdapter adapter = new SuggestedFriendsAdapter();
        CommonFacebookFriendsResponse.Data pal = new CommonFacebookFriendsResponse().new Data();
        pal.setId("7");
        pal.setName("Pal");
        adapter.friends = new ArrayList<>();
        adapter.friends.add(pal);
        // Pausing Glide stops the friend's picture from being fetched, and clearing afterwards
        // drops the queued request.
        Glide.with(main).pauseRequests(); // the picture is not fetched from outside
        SuggestedFriendsAdapter.SuggestedFriendsViewHolder row = adapter.createViewHolder(new FrameLayout(main), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("Pal", text(row.itemView, R.id.nameTextView));
        Glide.with(main).clear(row.itemView.<View>findViewById(R.id.circleImageView));
    }

    private static UsersDetail user(String name) {
        return signIn(name + System.nanoTime() + "@feed.example.com", "pw", name);
    }

    private static int postOf(UsersDetail u, String description) {
        // Returns the new post's id as the server reports it.
        return as(u, "posts/addpost", "description", description).get("postid").getAsInt();
    }

    private static String description(JsonElement post) {
        return post.getAsJsonObject().get("description").getAsString();
    }

    private static MainActivity openFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    private static FeedFragment feed(MainActivity main) {
        // The cast holds only while the feed tab is the fragment shown in the container.
        return (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The feed row at position, scrolled into view. */
    private static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.rv_main_feed);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }
}
