/*
 * Static helpers shared by the feed tests. newestPost builds a launch intent carrying the newest
 * post of a user's feed. pickPhoto answers the app's image chooser with a gallery pick backed by
 * in-memory PNG bytes. idle runs the main looper for a short span. pickPhoto needs the chooser
 * alert dialog to be open and the host to have just started an activity for result.
 */
package com.welvovel.gameon.feed;

import static com.welvovel.gameon.AppTestSupport.as;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.UsersDetail;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;

/** Helpers the feed's tests share. */
final class FeedSupport {
    /**
     * The image bytes are decoded once from Base64 with flag 0 (DEFAULT) and reused for every
     * pick.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    private FeedSupport() {
    }

    /** Opens screen with the newest post of me's feed as its post_data. */
    static Intent newestPost(UsersDetail me, Class<? extends Activity> screen) {
        ArrayList<PostDetail> posts = new ArrayList<>();
        // A limit of 1 fetches only the newest post; Gson maps its JSON onto PostDetail, which the
        // intent carries as a Parcelable list.
        posts.add(new Gson().fromJson(as(me, "posts/getpost", "limit", 1).getAsJsonArray("postDetail").get(0), PostDetail.class));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putParcelableArrayListExtra("post_data", posts);
    }

    /** Answers the image chooser shown last: the gallery, which returns a PNG. */
    static void pickPhoto(Activity host) {
        // Idling first lets the chooser dialog appear before it is clicked.
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The System.nanoTime suffix gives each pick its own URI, so input streams registered by
        // earlier picks never collide.
        Uri photo = Uri.parse("content://media/external/images/" + System.nanoTime());
        // The supplier opens a fresh stream over the same bytes each time the URI is read.
        shadowOf(host.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PNG));
        ShadowActivity shadow = shadowOf(host);
        // The pending start-for-result is answered with RESULT_OK and the photo's URI, which is
        // how a gallery returns a pick.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    static void idle() {
        // Runs main-thread work due within the next 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
