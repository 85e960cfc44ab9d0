/*
 * Drives the post screens against the test server that setUp starts. A text post and a photo post
 * are made through AddPostActivity, and each is checked in the home feed or in the server's
 * posts/myposts reply. A photo picked while offline is uploaded when the post button is pressed.
 * Two multiple-image picks each show their own first image. On the detail screen the test checks
 * the description toggle, the like count and the likers dialog. Each test signs in a fresh user
 * whose email carries System.nanoTime(), so no test sees posts another test made under the same
 * account.
 */
package com.welvovel.gameon.feed;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.failNextRequest;
import static com.welvovel.gameon.AppTestSupport.pickImages;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static com.welvovel.gameon.feed.FeedSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.feed.AddPostActivity;
import com.welvovel.gameon.ui.feed.PostDetailActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Adding a post (text, photo) and the post's full-screen detail. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        // JUnit runs @After methods after failing tests too, so settle() runs after every test
        // whatever its outcome.
        settle();
    }

    @Test
    public void aTextPostClosesTheScreenAndTheFeedShowsIt() {
        user("Writer");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        home.get().findViewById(R.id.et_post).performClick();
        // The click on the feed's et_post only records an intent on the shadow. That intent is
        // taken off the queue and used to build the real AddPostActivity, so any extras the feed
        // passed along reach the add screen.
        AddPostActivity add = Robolectric.buildActivity(AddPostActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.button_post).performClick();
        settle();
        assertFalse(add.isFinishing()); // nothing to post
        idle();
        ((EditText) add.findViewById(R.id.et_post)).setText("hello feed");
        add.findViewById(R.id.button_post).performClick();
        settle();
        assertTrue(add.isFinishing());

        // The new post is looked for only after a pause/resume of the home activity and a
        // settle(). The test then expects it at adapter position 0 of rv_main_feed.
        home.pause().resume();
        settle();
        RecyclerView feed = home.get().findViewById(R.id.rv_main_feed);
        assertEquals("hello feed", text(feed.findViewHolderForAdapterPosition(0).itemView, R.id.tv_post));
    }

    @Test
    public void aPhotoPostUploadsThePhotoWithProgressThenPosts() {
        UsersDetail me = user("Photographer");
        AddPostActivity add = Robolectric.buildActivity(AddPostActivity.class).setup().get();
        add.findViewById(R.id.iv_add_photo).performClick();
        pickPhoto(add);
        // Right after the pick, while the upload runs, the post button is disabled. After settle()
        // the progress label reads 100% and the button is enabled again.
        assertFalse(add.findViewById(R.id.button_post).isEnabled());
        settle();
        assertEquals("Uploading.. 100%", text(add.getWindow().getDecorView(), R.id.uploadingProgressTextView));
        assertTrue(add.findViewById(R.id.button_post).isEnabled());
        add.findViewById(R.id.button_post).performClick();
        settle();
        assertTrue(add.isFinishing());
        // The server's own record of the user's first post must carry an image URL under /files/
        // on the host taken from the gameon.api.host system property. This shows the uploaded
        // photo's address went out with the post.
        String photo = as(me, "posts/myposts").getAsJsonArray("postDetail").get(0).getAsJsonObject().get("postImage").getAsString();
        // The URL is passed as the assertion message, so a failure prints the actual value.
        assertTrue(photo, photo.startsWith("http://" + System.getProperty("gameon.api.host") + "/files/"));
    }

    @Test
    public void aPhotoNotUploadedYetIsUploadedBeforeThePostGoes() throws Exception {
        UsersDetail me = user("Offline");
        AddPostActivity add = Robolectric.buildActivity(AddPostActivity.class).setup().get();
        ConnectivityManager network = add.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The original NetworkInfo is kept so it can be put back after the pick. With no active
        // network during the pick, the photo stays un-uploaded until the post button is pressed.
        shadowOf(network).setActiveNetworkInfo(null);
        add.findViewById(R.id.iv_add_photo).performClick();
        pickPhoto(add);
        shadowOf(network).setActiveNetworkInfo(online);
        // This makes the next request fail; here that is the upload the first post click starts.
        failNextRequest("httpBuilderTimeOut");
        View post = add.findViewById(R.id.button_post);
        post.performClick(); // uploads the photo picked offline; this upload fails
        // The button is disabled while that failing upload runs and enabled again after settle().
        // The second click does not yet finish the screen; only the third does, and by then the
        // server holds the post with a /files/ image.
        assertFalse(post.isEnabled());
        settle();
        assertTrue(post.isEnabled());
        post.performClick();
        settle();
        assertFalse(add.isFinishing());
        post.performClick();
        settle();
        assertTrue(add.isFinishing());
        String photo = as(me, "posts/myposts").getAsJsonArray("postDetail").get(0).getAsJsonObject().get("postImage").getAsString();
        assertTrue(photo, photo.startsWith("http://" + System.getProperty("gameon.api.host") + "/files/"));
    }

    @Test
    public void aSecondMultiplePickShowsItsOwnFirstPhoto() throws Exception {
        user("Picker");
        AddPostActivity add = Robolectric.buildActivity(AddPostActivity.class).setup().get();
        // pickImages is called with 2 and 3, then with 4 and 5. Each round the bitmap in
        // iv_post_photo must have that round's first width, so the second pick must not keep
        // showing the first pick's image.
        for (int width : new int[]{2, 4}) {
            add.findViewById(R.id.iv_add_photo).performClick();
            idle();
            pickImages(add, width, width + 1);
            ImageView shown = add.findViewById(R.id.iv_post_photo);
            assertEquals(width, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        }
    }

    @Test
    public void postDetailTogglesTheDescriptionLikesAndListsTheLikersWhoOpenTheirProfiles() {
        // Shooter posts through the API and Fan likes the post, so the count starts at one.
        // Admirer then opens the detail screen for the newest post as seen by Admirer.
        int post = as(user("Shooter"), "posts/addpost", "description", "sunset", "postImage", "http://" + System.getProperty("gameon.api.host") + "/files/1.png").get("postid").getAsInt();
        UsersDetail fan = user("Fan");
        as(fan, "posts/likepost", "postid", post, "likeUnlike", "1");
        UsersDetail me = user("Admirer");
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, newestPost(me, PostDetailActivity.class)).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals("sunset", text(screen, R.id.postTextView));
        // The first photo tap hides both the description scroll view and constraintLayout (GONE),
        // and the second tap shows them again (VISIBLE).
        for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
            detail.findViewById(R.id.iv_post_photo).performClick();
            assertEquals(visibility, detail.findViewById(R.id.descriptionScrollview).getVisibility());
            assertEquals(visibility, detail.findViewById(R.id.constraintLayout).getVisibility());
            idle();
        }
        detail.findViewById(R.id.iv_like).performClick();
        // The count reads 2 right after the click, before settle(). The server's isLike for
        // Admirer is checked only after settle().
        assertEquals("2 likes", text(screen, R.id.tv_likes_count));
        settle();
        assertEquals(1, as(me, "posts/getpost", "limit", 1).getAsJsonArray("postDetail").get(0).getAsJsonObject().get("isLike").getAsInt());
        detail.findViewById(R.id.tv_likes_count).performClick();
        settle();
        // Tapping the like count opens an AlertDialog of likers: Fan's row is at position 0 and
        // Admirer's own row at position 1.
        RecyclerView likers = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.post_likes_recyclerView);
        View mine = likers.findViewHolderForAdapterPosition(1).itemView;
        // The row shows the clan in brackets, then the in-game name.
        assertEquals("[Admirer Clan] Admirer", text(mine, R.id.textView_name));
        mine.findViewById(R.id.iv_profile).performClick();
        // Tapping one's own avatar starts nothing; Fan's avatar opens OtherProfileActivity with
        // Fan's id as the int extra userid.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        likers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_profile).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(fan.getUserid(), profile.getIntExtra("userid", 0));
    }

    private static UsersDetail user(String name) {
        // Each call gets a unique email from System.nanoTime(), password pw, and the given name.
        // It returns the signed-in user, which the later screens act as.
        return signIn(name + System.nanoTime() + "@post.example.com", "pw", name);
    }

    private static String text(View root, int id) {
        // This throws ClassCastException when the id is not a TextView, and NullPointerException
        // when the id is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
