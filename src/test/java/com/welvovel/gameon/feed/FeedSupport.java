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
import com.welvovel.gameon.network.RetrofitClient;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Helpers the feed's tests share. */
final class FeedSupport {
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    private FeedSupport() {
    }

    /** Opens screen with the newest post of me's feed as its post_data. */
    static Intent newestPost(UsersDetail me, Class<? extends Activity> screen) {
        ArrayList<PostDetail> posts = new ArrayList<>();
        posts.add(new Gson().fromJson(as(me, "posts/getpost", "limit", 1).getAsJsonArray("postDetail").get(0), PostDetail.class));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putParcelableArrayListExtra("post_data", posts);
    }

    /** Answers the image chooser shown last: the gallery, which returns a PNG. */
    static void pickPhoto(Activity host) {
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Uri photo = Uri.parse("content://media/external/images/" + System.nanoTime());
        shadowOf(host.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PNG));
        ShadowActivity shadow = shadowOf(host);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** Makes the next request of the clients that RetrofitClient's builder (a field name) makes from now on fail, as offline. */
    static void failNextRequest(String builder) throws Exception {
        Field field = RetrofitClient.class.getDeclaredField(builder);
        field.setAccessible(true);
        AtomicBoolean failed = new AtomicBoolean();
        ((OkHttpClient.Builder) field.get(null)).interceptors().add(0, chain -> {
            if (failed.getAndSet(true)) return chain.proceed(chain.request());
            throw new IOException("offline");
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
