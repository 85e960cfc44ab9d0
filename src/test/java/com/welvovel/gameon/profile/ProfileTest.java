/*
 * Tests the own profile tab in MainActivity, OtherProfileActivity and the posts listed on a
 * profile. Users, friendships, events, posts and images are seeded through server calls, then both
 * the screens and the server's replies are checked. The h2000dp qualifier gives a 2000dp-tall
 * screen, so more rows of the profile list fit on screen at once. Rows are reached by adapter
 * position: 1 is the header and 2 onward are posts, newest first. Popup menus are driven by item
 * title and image pickers by returned results. detailOf and befriend are package-visible and are
 * also called from FriendsTest.
 */
package com.welvovel.gameon.profile;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.pickImages;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.FullScreenImageActivity;
import com.welvovel.gameon.ui.LoginActivity;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.MoreOptionsBottomSheetDialog;
import com.welvovel.gameon.ui.feed.AddCommentDialog;
import com.welvovel.gameon.ui.feed.AddPostActivity;
import com.welvovel.gameon.ui.feed.PostDetailActivity;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.ui.profile.OtherProfileActivity;
import com.welvovel.gameon.ui.profile.SettingsActivity;
import com.welvovel.gameon.ui.profile.editprofile.EditProfileActivity;
import com.welvovel.gameon.util.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The own profile tab, its menu and edit screen, another user's profile and the posts on a profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    /** The other user's UsersDetail as me sees it (users/otherUserDetails), or the refusal. */
    static JsonObject detailOf(UsersDetail me, UsersDetail other) {
        JsonObject reply = as(me, "users/otherUserDetails", "otheruserid", other.getUserid());
        // A reply that has usersDetails yields its first element. Otherwise the whole reply comes
        // back, for example the refusal for a blocked user, whose message callers read.
        return reply.has("usersDetails") ? reply.getAsJsonArray("usersDetails").get(0).getAsJsonObject() : reply;
    }

    static void befriend(UsersDetail a, UsersDetail b) {
        // a sends the request and b answers it with acceptOrReject 1. After that the profile shows
        // "1 friends" and the friends list shows one row.
        as(a, "users/sendfriendrequest", "otheruserid", b.getUserid());
        as(b, "users/acceptOrRejectRequest", "otheruserid", a.getUserid(), "acceptOrReject", 1);
    }

    private static MainActivity ownProfile() {
        // The first settle() lets MainActivity finish loading. The second lets the profile tab,
        // selected through the bottom navigation, load its rows before any row is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_profile);
        settle();
        return main;
    }

    private static OtherProfileActivity profileOf(UsersDetail user) {
        // The id goes in as the int extra userid, the same key the likers dialog and the friends
        // list use when they open a profile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherProfileActivity.class).putExtra("userid", user.getUserid());
        OtherProfileActivity activity = Robolectric.buildActivity(OtherProfileActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** The profile list's row at the adapter position (1 = header, 2 = first post), laid out. */
    private static View row(Activity activity, int position) {
        // Advances the looper so the list is laid out; a position that is not laid out gives a
        // null holder, and the itemView access throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) activity.findViewById(R.id.rv_profile)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View parent, int id) {
        // The looper is idled before the lookup so the view tree is current. It is idled again
        // after the click so handlers the click posted have run. Server work still needs a
        // separate settle().
        shadowOf(Looper.getMainLooper()).idle();
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item of the support PopupMenu shown last. */
    private static void pick(String title) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            // MenuItem titles are CharSequence, hence contentEquals rather than equals.
            // performItemClick with a null view selects by position i and id i.
            if (title.contentEquals(((MenuItem) list.getItemAtPosition(i)).getTitle())) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // This is reached only when no item of the latest popup has the title, and the message
        // names the missing title.
        throw new AssertionError("no menu item " + title);
    }

    /** Chooses the gallery in the image chooser and returns a picked image to the screen. */
    private static void pickImage(Activity activity) throws Exception {
        // clickOnItem(1) is the gallery choice in the chooser dialog. The pending for-result
        // intent is then taken so the reply can be matched to it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x8 ARGB PNG is written into the cache directory. Its file URI is returned as
            // RESULT_OK data, and settle() follows so callers can read the server afterwards.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        settle();
    }

    private static Fragment shown(Activity activity, Class<?> type) {
        // Fragment transactions are committed later on the main looper, so it is idled before the
        // list is read. The cast limits this to MainActivity, and the first fragment of the type
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((MainActivity) activity).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    @Test
    public void ownProfileShowsTheUserWithCountsPostsAndCover() {
        UsersDetail friend = signIn("pf-friend@example.com", "pw", "PfFriend");
        UsersDetail me = signIn("pf-me@example.com", "pw", "PfMe");
        befriend(friend, me);
        as(me, "events/addevent", "eventName", "PfCup");
        as(me, "posts/addpost", "description", "PfHello");
        // iscoverpic 1 stores the URL as the cover. The cover tap later must hand this exact URL
        // to FullScreenImageActivity as the extra image.
        as(me, "users/imageupdate", "iscoverpic", 1, "imagee", "http://127.0.0.1/files/pf-cover.png");

        MainActivity main = ownProfile();
        View header = row(main, 1);
        assertEquals("PfMe", text(header, R.id.tv_name));
        assertEquals("PfMe Clan", text(header, R.id.tv_fullname));
        // The count is not pluralised by number: one friend reads "1 friends". Events hosted show
        // the label, a space, then the count, so one event gives the label followed by " 1".
        assertEquals("1 friends", text(header, R.id.tv_friends_count));
        assertEquals(main.getString(R.string.total_events_hosted) + " 1", text(header, R.id.totalEventsTextView));
        // Only the label prefix is checked, since no rating was seeded.
        assertTrue(text(header, R.id.averageRatingTextView).startsWith(main.getString(R.string.average_rating)));
        assertEquals("PfHello", text(row(main, 2), R.id.tv_status));
        assertEquals(View.GONE, header.findViewById(R.id.iv_more_options_profile).getVisibility()); // no blocking oneself

        click(main.getWindow().getDecorView(), R.id.iv_cover);
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/pf-cover.png", full.getStringExtra("image"));
    }

    @Test
    public void coverAndPhotoUploadsAreStoredEachUnderItsFlag() throws Exception {
        UsersDetail me = signIn("pf-upload@example.com", "pw", "PfUpload");
        MainActivity main = ownProfile();

        View screen = main.getWindow().getDecorView();
        // Before any upload the add-cover hint is visible. After it, both the hint and the arrow
        // are GONE, and the stored cover URL contains /files/.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addCoverPhotoText).getVisibility());
        click(screen, R.id.iv_add_cover);
        pickImage(main);
        JsonObject mine = detailOf(me, me);
        String cover = mine.get("coverpic").getAsString();
        assertTrue(cover.contains("/files/"));
        assertEquals(View.GONE, screen.findViewById(R.id.addCoverPhotoText).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.coverArrowIv).getVisibility());
        click(screen, R.id.iv_cover);
        assertEquals(cover, shadowOf(main).getNextStartedActivity().getStringExtra("image"));
        // The cover upload leaves the profile image empty on the server and in SharedPref
        // profile_image, so the cover did not land under the photo flag.
        assertEquals("", mine.get("image").getAsString());
        assertEquals("", SharedPref.read("profile_image", ""));

        // The profile photo is picked from the header row. Afterwards the cover is unchanged, the
        // image is a different URL, and the same URL is mirrored into SharedPref.
        click(row(main, 1), R.id.iv_add_profile_photo);
        pickImage(main);
        mine = detailOf(me, me);
        assertEquals(cover, mine.get("coverpic").getAsString());
        assertNotEquals(cover, mine.get("image").getAsString());
        assertEquals(mine.get("image").getAsString(), SharedPref.read("profile_image", ""));
    }

    @Test
    public void eachPickOfSeveralImagesShowsItsOwnFirstImage() throws Exception {
        signIn("pf-multi@example.com", "pw", "PfMulti");
        MainActivity main = ownProfile();
        ImageView cover = main.findViewById(R.id.iv_cover);
        // pickImages gets 8 and 9, then 16 and 17. The cover drawable must have each round's first
        // width, so the second pick must not keep the first pick's image.
        for (int width : new int[] {8, 16}) {
            click(main.getWindow().getDecorView(), R.id.iv_add_cover);
            pickImages(main, width, width + 1);
            assertEquals(width, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        }
    }

    @Test
    public void menuOpensSettingsAndLogsOut() {
        UsersDetail me = signIn("pf-menu@example.com", "pw", "PfMenu");
        MainActivity main = ownProfile();
        View screen = main.getWindow().getDecorView();

        // iv_settings opens the support PopupMenu that pick() reads, and the Settings item starts
        // SettingsActivity.
        click(screen, R.id.iv_settings);
        pick("Settings");
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(screen, R.id.iv_settings);
        pick("Log out");
        // Log out asks for confirmation in a dialog. Its button_logout finishes MainActivity and
        // starts LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_logout).performClick();
        settle();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The stored userid is cleared locally, and the old user's userDetails call on the server
        // now returns success 0.
        assertEquals("", SharedPref.read("userid", ""));
        assertEquals(0, as(me, "users/userDetails").get("success").getAsInt());
    }

    @Test
    public void editProfileSavesAndTheProfileShowsIt() {
        UsersDetail other = signIn("pf-taken@example.com", "pw", "PfTaken");
        UsersDetail me = signIn("pf-edit@example.com", "pw", "PfEdit");
        MainActivity main = ownProfile();
        click(row(main, 1), R.id.fab_add_edit);
        // The same for-result intent both builds EditProfileActivity and, later, carries the
        // RESULT_OK back to MainActivity.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, request).setup().get();
        assertEquals("PfEdit", ((EditText) edit.findViewById(R.id.et_in_game_name)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_email)).setText(other.getEmail());
        click(edit.getWindow().getDecorView(), R.id.button_save);
        settle();
        // Another user's email is refused with a toast, and the edit screen stays open.
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_clan_tag)).setText("PfNewClan");
        ((EditText) edit.findViewById(R.id.et_in_game_name)).setText("PfRenamed");
        ((EditText) edit.findViewById(R.id.et_email)).setText("pf-edited@example.com");
        click(edit.getWindow().getDecorView(), R.id.button_save);
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("pf-edited@example.com", detailOf(me, me).get("email").getAsString());

        // Once the RESULT_OK is delivered and settle() runs, the header shows the new name and
        // clan tag.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        settle();
        assertEquals("PfRenamed", text(row(main, 1), R.id.tv_name));
        assertEquals("PfNewClan", text(row(main, 1), R.id.tv_fullname));
    }

    @Test
    public void otherProfileShowsTheUserAndSendsAFriendRequest() {
        UsersDetail other = signIn("pf-other@example.com", "pw", "PfOther");
        as(other, "posts/addpost", "description", "PfOtherPost");
        UsersDetail me = signIn("pf-visitor@example.com", "pw", "PfVisitor");

        OtherProfileActivity profile = profileOf(other);
        assertEquals("PfOther", text(row(profile, 1), R.id.tv_name));
        assertEquals("PfOtherPost", text(row(profile, 2), R.id.tv_status));
        // For a non-friend, the pending-request row is hidden at first.
        assertEquals(View.GONE, row(profile, 1).findViewById(R.id.rl_friend_request).getVisibility());

        click(row(profile, 1), R.id.tv_show_friends);
        // tv_show_friends starts the friends list for a result, with the viewed user's id as the
        // String extra others_id.
        Intent friends = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(String.valueOf(other.getUserid()), friends.getStringExtra("others_id"));
        // On a non-friend's header, fab_add_edit sends a friend request, confirmed by the toast
        // and by requestSendByMe on the server.
        click(row(profile, 1), R.id.fab_add_edit);
        settle();
        assertEquals("Friend request sent", ShadowToast.getTextOfLatestToast());
        assertEquals("1", detailOf(me, other).get("requestSendByMe").getAsString());
        assertEquals(View.VISIBLE, row(profile, 1).findViewById(R.id.rl_friend_request).getVisibility());
        // A freshly opened profile of the same user also shows the pending request, so that state
        // comes from the server.
        assertEquals(View.VISIBLE, row(profileOf(other), 1).findViewById(R.id.rl_friend_request).getVisibility());

        // accepted meanwhile: back from the friends list, the viewed user's header shows the friend
        as(other, "users/acceptOrRejectRequest", "otheruserid", me.getUserid(), "acceptOrReject", 1);
        // Delivering the friends list's result makes the header reload. It shows the accepted
        // friendship: the request row is hidden and the fab is visible.
        shadowOf(profile).receiveResult(friends, Activity.RESULT_OK, null);
        settle();
        View header = row(profile, 1);
        assertEquals("PfOther", text(header, R.id.tv_name));
        assertEquals(View.GONE, header.findViewById(R.id.rl_friend_request).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.fab_add_edit).getVisibility());
    }

    @Test
    public void receivedRequestIsAcceptedThenChatOpensAndUnfriendEndsIt() {
        UsersDetail other = signIn("pf-asker@example.com", "pw", "PfAsker");
        UsersDetail me = signIn("pf-asked@example.com", "pw", "PfAsked");
        as(other, "users/sendfriendrequest", "otheruserid", me.getUserid());

        OtherProfileActivity profile = profileOf(other);
        // The sender calls acceptOrReject with 2 on the request before it is accepted. The accept
        // tap then gets "No friend request found", and the screen stays open.
        as(other, "users/acceptOrRejectRequest", "otheruserid", me.getUserid(), "acceptOrReject", 2);
        click(row(profile, 1), R.id.acceptButton);
        settle();
        assertEquals("No friend request found", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());

        as(other, "users/sendfriendrequest", "otheruserid", me.getUserid());
        profile = profileOf(other);
        // After a new request, a fresh profile shows the accept layout. Accepting finishes the
        // screen with RESULT_OK, and isFriend reads "1".
        assertEquals(View.VISIBLE, row(profile, 1).findViewById(R.id.requestAcceptLayout).getVisibility());
        click(row(profile, 1), R.id.acceptButton);
        settle();
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertEquals("1", detailOf(me, other).get("isFriend").getAsString());

        profile = profileOf(other);
        // For a friend the fab opens the chat, with the int extra others_id and the in-game name.
        click(row(profile, 1), R.id.fab_add_edit);
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.getUserid(), chat.getIntExtra("others_id", 0));
        assertEquals("PfAsker", chat.getStringExtra("name"));

        click(profile.getWindow().getDecorView(), R.id.iv_settings);
        // Unfriend from the menu finishes the screen with no dialog, and isFriend reads "2"
        // afterwards.
        pick("Unfriend");
        settle();
        assertTrue(profile.isFinishing());
        assertEquals("2", detailOf(me, other).get("isFriend").getAsString());
    }

    @Test
    public void blockFromTheMenuOrTheDialogHidesTheUser() {
        UsersDetail first = signIn("pf-block1@example.com", "pw", "PfBlockOne");
        UsersDetail second = signIn("pf-block2@example.com", "pw", "PfBlockTwo");
        UsersDetail me = signIn("pf-blocker@example.com", "pw", "PfBlocker");

        OtherProfileActivity profile = profileOf(first);
        // Block from the toolbar menu acts at once: a toast, then the screen finishes.
        click(profile.getWindow().getDecorView(), R.id.iv_settings);
        pick("Block");
        settle();
        assertEquals("User was block successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());

        profile = profileOf(second);
        // Block from the header's more-options asks first. button_cancel only dismisses the
        // dialog, and a second round with button_block finishes the screen.
        click(row(profile, 1), R.id.iv_more_options_profile);
        pick("Block");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());
        click(row(profile, 1), R.id.iv_more_options_profile);
        pick("Block");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_block).performClick();
        settle();
        assertTrue(profile.isFinishing());

        assertEquals("This user is not available", detailOf(me, second).get("message").getAsString());
        // PfBlockOne and PfBlockTwo both match the search value, and both are blocked, so the list
        // is empty. PfBlocker is the searching user and is not listed anyway.
        assertEquals(0, as(me, "users/searchUserByName", "searchValue", "PfBlock").getAsJsonArray("usersList").size());
        profileOf(first);
        // Opening a blocked user's profile shows the same refusal as a toast.
        assertEquals("This user is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownPostsAreLikedCommentedOpenedEditedAndDeleted() {
        UsersDetail friend = signIn("pf-commenter@example.com", "pw", "PfCommenter");
        UsersDetail me = signIn("pf-poster@example.com", "pw", "PfPoster");
        int older = as(me, "posts/addpost", "description", "PfOlder").get("postid").getAsInt();
        as(me, "posts/addpost", "description", "PfNewer", "postImage", "http://127.0.0.1/files/pf-post.png");
        as(friend, "posts/addpostcomments", "postid", older, "comment", "PfNice");
        // Posts list newest first, so row 2 is PfNewer (the one with an image) and row 3 is
        // PfOlder, which holds the friend's comment.
        MainActivity main = ownProfile();

        click(row(main, 1), R.id.ll_add_post);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), add.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so the assertion passes only if Edit is present
        // and false.
        assertFalse(add.getBooleanExtra("Edit", true));

        click(row(main, 2), R.id.iv_poster);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getParcelableArrayListExtra("post_data").size());

        click(row(main, 3), R.id.tv_like);
        settle();
        // One like reads "1 like", singular. In posts/myposts, index 1 is the older post.
        assertEquals("1 like", text(row(main, 3), R.id.tv_like));
        JsonObject liked = as(me, "posts/myposts").getAsJsonArray("postDetail").get(1).getAsJsonObject();
        assertEquals(1, liked.get("isLike").getAsInt());

        click(row(main, 3), R.id.tv_comment);
        settle();
        AddCommentDialog sheet = (AddCommentDialog) shown(main, AddCommentDialog.class);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertEquals(1, ((RecyclerView) sheetView.findViewById(R.id.rv_comments)).getAdapter().getItemCount());
        // The sheet lists the one seeded comment and hides the photo button. After sending, the
        // server returns two comments under the key "coments Details".
        assertEquals(View.GONE, sheetView.findViewById(R.id.addPhotoImageView).getVisibility());
        ((EditText) sheetView.findViewById(R.id.et_comment)).setText("PfThanks");
        click(sheetView, R.id.iv_send);
        settle();
        assertEquals(2, as(me, "posts/getpostcomments", "postid", older).getAsJsonArray("coments Details").size());
        // The comment sheet is dismissed before the options sheet is opened from row 2.
        sheet.dismiss();

        click(row(main, 2), R.id.iv_more_options);
        click(((DialogFragment) shown(main, MoreOptionsBottomSheetDialog.class)).getDialog().getWindow().getDecorView(), R.id.tv_edit);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), edit.getComponent().getClassName());
        // Here getBooleanExtra defaults to false, so Edit must be present and true. The post text
        // travels as status.
        assertTrue(edit.getBooleanExtra("Edit", false));
        assertEquals("PfNewer", edit.getStringExtra("status"));

        click(row(main, 2), R.id.iv_more_options);
        click(((DialogFragment) shown(main, MoreOptionsBottomSheetDialog.class)).getDialog().getWindow().getDecorView(), R.id.tv_delete);
        settle();
        // Deleting PfNewer moves PfOlder up to row 2 and leaves one post on the server.
        assertEquals("PfOlder", text(row(main, 2), R.id.tv_status));
        assertEquals(1, as(me, "posts/myposts").getAsJsonArray("postDetail").size());
    }
}
