/*
 * Exercises comment flows against the test server through real screens. These are the comment
 * sheet opened from a feed row, the same sheet opened from PostDetailActivity, and
 * PostDetailBasicActivity opened the way a post notification opens it. Each step clicks a view,
 * lets queued work run with settle or the shorter idle, then checks the UI, the server's stored
 * comments fetched through comments, or both. useCommentSheet holds one script for both sheet
 * entry points and receives the opening click as a Runnable, so it can reopen the sheet later on.
 * Test accounts get a System.nanoTime suffix, so sign-ins within a run never reuse an address.
 */
package com.welvovel.gameon.feed;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.failNextRequest;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static com.welvovel.gameon.feed.FeedSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.feed.AddPostActivity;
import com.welvovel.gameon.ui.feed.PostDetailActivity;
import com.welvovel.gameon.ui.postdetail.PostDetailBasicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Comments: the comment sheet from the feed and from the post detail, and the notification's post screen. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void feedCommentButtonOpensTheCommentSheet() {
        UsersDetail me = user("FeedCommenter");
        int post = as(me, "posts/addpost", "description", "talk to me").get("postid").getAsInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecyclerView feed = main.findViewById(R.id.rv_main_feed);
        // The post just added is the newest, so it is row 0 of the feed.
        useCommentSheet(main, () -> click(feed.findViewHolderForAdapterPosition(0).itemView, R.id.tv_comment), me, post);
    }

    @Test
    public void postDetailCommentButtonOpensTheCommentSheet() {
        UsersDetail me = user("DetailCommenter");
        int post = as(me, "posts/addpost", "description", "look at this").get("postid").getAsInt();
        // newestPost puts the post just added into post_data, so the detail screen shows that
        // post.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, newestPost(me, PostDetailActivity.class)).setup().get();
        useCommentSheet(detail, () -> click(detail.getWindow().getDecorView(), R.id.iv_comment), me, post);
    }

    /** The sheet for me's post, opened by open: empty, then photo and text comments, list, like, edit, delete. */
    private static void useCommentSheet(Activity host, Runnable open, UsersDetail me, int post) {
        open.run();
        settle();
        // The sheet is taken as the most recently shown dialog; every later lookup goes through
        // this reference.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A new post has no comments, so the empty-state view shows.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_no_comments).getVisibility());
        sheet.findViewById(R.id.addPhotoImageView).performClick();
        pickPhoto(host);
        // The picked photo is previewed in the temporary image frame before anything is sent.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.temoraryImageFrameLayout).getVisibility());
        // This first send has a photo and no text, which creates comment 0 with an image.
        sheet.findViewById(R.id.iv_send).performClick();
        settle();
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("just words");
        sheet.findViewById(R.id.iv_send).performClick();
        settle();
        JsonArray comments = comments(me, post);
        // Uploaded images come back as URLs under /files/ on the host named by the gameon.api.host
        // system property.
        assertTrue(field(comments, 0, "commentimage").startsWith("http://" + System.getProperty("gameon.api.host") + "/files/"));
        assertEquals("", field(comments, 1, "commentimage")); // the photo is not sent again
        assertEquals("just words", field(comments, 1, "comment"));

        // the comments just shown carry the ids the server gave them
        RecyclerView list = sheet.findViewById(R.id.rv_comments);
        // Liking row 0 sets isLike to "1" on the server, which only works if the row holds the id
        // the server assigned.
        click(row(list, 0), R.id.tv_like_comment);
        settle();
        assertEquals("1", field(comments(me, post), 0, "isLike"));

        // Each pass opens row 1's options, picks edit, idles so the edit dialog shows, and submits
        // the text.
        for (String text : new String[]{" ", "other words"}) { // a blank edit is dropped
            click(row(list, 1), R.id.iv_more_options);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
            idle();
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.edit_comment_et)).setText(text);
            edit.findViewById(R.id.button_update).performClick();
            settle();
        }
        assertEquals("other words", field(comments(me, post), 1, "comment"));
        // The row's text changes in place, without the sheet being reopened.
        assertEquals("other words", ((TextView) row(list, 1).findViewById(R.id.tv_comment)).getText().toString());

        // Cancelling and reopening makes the sheet load its list again from the server: two
        // comments.
        sheet.cancel();
        idle();
        open.run();
        settle();
        list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_comments);
        assertEquals(2, list.getAdapter().getItemCount());
        // Deleting row 0, the photo comment, takes the options sheet and then a confirming alert
        // dialog.
        click(row(list, 0), R.id.iv_more_options);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_delete).performClick();
        settle();
        assertEquals("other words", field(comments(me, post), 0, "comment"));
        // list belongs to the reopened sheet, so its count falls from 2 to 1 without another
        // reload.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void notifiedPostScreenLikesTheLikedPostAndAddsCommentsThatCanBeLiked() {
        UsersDetail other = user("Notifier");
        int post = as(other, "posts/addpost", "description", "news").get("postid").getAsInt();
        String image = "http://" + System.getProperty("gameon.api.host") + "/files/1.png";
        // The other user adds one image comment and likes the post before the notified account
        // signs in.
        as(other, "posts/addpostcomments", "postid", post, "comment", "first!", "commentimage", image);
        as(other, "posts/likepost", "postid", post, "likeUnlike", "1");
        UsersDetail me = user("Notified");
        PostDetailBasicActivity screen = openNotified(me, post);
        click(screen.getWindow().getDecorView(), R.id.tv_like);
        // With the other user's like and this tap, the count line reads "You and 1 other likes
        // this".
        assertEquals("You and 1 other likes this", ((TextView) screen.findViewById(R.id.likesCountTextView)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.commentsRecyclerView);
        assertEquals("first!", ((TextView) row(list, 0).findViewById(R.id.tv_comment)).getText().toString());
        // Tapping a comment's image opens FullScreenImageActivity with that image's URL as the
        // "image" extra.
        click(row(list, 0), R.id.imageCardView);
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(image, full.getStringExtra("image"));
        click(row(list, 0), R.id.tv_like_comment);
        settle();
        assertEquals("1", field(comments(me, post), 0, "isLike"));

        ((EditText) screen.findViewById(R.id.et_comment)).setText("read it");
        click(screen.getWindow().getDecorView(), R.id.iv_send);
        settle();
        // Gallery (item 1) is chosen, but the result Intent carries no data URI; the screen
        // answers with the multiple-images toast and attaches nothing.
        click(screen.getWindow().getDecorView(), R.id.addPhotoImageView);
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("We do not support multiple images as of now.", ShadowToast.getTextOfLatestToast());
        click(screen.getWindow().getDecorView(), R.id.addPhotoImageView);
        // A second pick, with a real photo this time, is followed by a send with no text.
        pickPhoto(screen);
        click(screen.getWindow().getDecorView(), R.id.iv_send);
        settle();
        // On the server: 0 is "first!", 1 is "read it" and 2 is the photo comment; the screen's
        // list also holds 3.
        JsonArray comments = comments(me, post);
        assertEquals("read it", field(comments, 1, "comment"));
        assertTrue(field(comments, 2, "commentimage").startsWith("http://" + System.getProperty("gameon.api.host") + "/files/"));
        assertEquals(3, list.getAdapter().getItemCount());
        // Both likes are clicked before a single settle, so each one must be sent on its own.
        click(row(list, 1), R.id.tv_like_comment);
        click(row(list, 2), R.id.tv_like_comment);
        settle();
        comments = comments(me, post);
        assertEquals("1", field(comments, 1, "isLike"));
        assertEquals("1", field(comments, 2, "isLike"));
        // opened again, the post liked by me and one other counts the other alone
        assertEquals("You and 1 other likes this", ((TextView) openNotified(me, post).findViewById(R.id.likesCountTextView)).getText().toString());
    }

    @Test
    public void notifiedPostScreenEditsAndDeletesCommentsEditsOrReportsThePostAndGoesBackToMain() {
        UsersDetail me = user("Notified2");
        // The account owns the post, so the screen offers edit and delete for the post and for its
        // comments.
        int post = as(me, "posts/addpost", "description", "mine").get("postid").getAsInt();
        as(me, "posts/addpostcomments", "postid", post, "comment", "typo");
        as(me, "posts/addpostcomments", "postid", post, "comment", "spare");
        PostDetailBasicActivity screen = openNotified(me, post);
        RecyclerView list = screen.findViewById(R.id.commentsRecyclerView);
        click(row(list, 0), R.id.iv_more_options);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_comment_et)).setText("fixed");
        edit.findViewById(R.id.button_update).performClick();
        settle();
        // After the edit, row 1 ("spare") is deleted, which leaves "fixed" as the only comment on
        // the server.
        click(row(list, 1), R.id.iv_more_options);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_delete).performClick();
        settle();
        JsonArray comments = comments(me, post);
        assertEquals(1, comments.size());
        assertEquals("fixed", field(comments, 0, "comment"));

        // This is the screen's own options button, for the post, not a comment row's.
        click(screen.getWindow().getDecorView(), R.id.iv_more_options);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        Intent editPost = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), editPost.getComponent().getClassName());
        // Editing the post starts AddPostActivity with the post's id under "postid".
        assertEquals(post, editPost.getIntExtra("postid", 0));

        // A different account opening the same post gets report in its options instead.
        PostDetailBasicActivity others = openNotified(user("Reporter2"), post);
        click(others.getWindow().getDecorView(), R.id.iv_more_options);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Dialog report = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) report.findViewById(R.id.reportDescEditText)).setText("off topic");
        report.findViewById(R.id.reportButton).performClick();
        settle();
        assertEquals("Thank you, the post has been reported", ShadowToast.getTextOfLatestToast());

        others.onBackPressed();
        assertTrue(others.isFinishing());
        // Opened from a notification, back finishes the screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(others).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notifiedPostScreenSaysWhenARequestFailsAndDeletesTheOwnPostAndGoesBackToMain() throws Exception {
        UsersDetail me = user("Deleter");
        int post = as(me, "posts/addpost", "description", "regret").get("postid").getAsInt();
        failNextRequest("httpBuilder");
        // With the next request failing, the comments do not load.
        PostDetailBasicActivity screen = openNotified(me, post); // its comments do not load
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        // The failed load only shows a toast; the screen stays open and its options still work.
        assertFalse(screen.isFinishing());
        click(screen.getWindow().getDecorView(), R.id.iv_more_options);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        settle();
        // Deleting the post finishes the screen, starts MainActivity, and leaves the account with
        // no posts.
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, as(me, "posts/myposts").getAsJsonArray("postDetail").size());
    }

    private static UsersDetail user(String name) {
        return signIn(name + System.nanoTime() + "@comment.example.com", "pw", name);
    }

    private static JsonArray comments(UsersDetail u, int post) {
        // The comments array is read under the server's key "coments Details" exactly as spelled.
        return as(u, "posts/getpostcomments", "postid", post).getAsJsonArray("coments Details");
    }

    private static String field(JsonArray rows, int row, String key) {
        // Every field is read with getAsString, so a numeric isLike compares as "1".
        return rows.get(row).getAsJsonObject().get(key).getAsString();
    }

    /** PostDetailBasicActivity as a post notification opens it. */
    private static PostDetailBasicActivity openNotified(UsersDetail me, int post) {
        // The notification extras post_id and from_noitification are added on top of the post_data
        // intent.
        Intent intent = newestPost(me, PostDetailBasicActivity.class).putExtra("post_id", post).putExtra("from_noitification", true);
        PostDetailBasicActivity screen = Robolectric.buildActivity(PostDetailBasicActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // The view holder is null until the row is laid out, so the list scrolls first and the
        // looper idles before the lookup.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }
}
