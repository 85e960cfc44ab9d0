package com.welvovel.gameon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.util.SharedPref;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** What the screen tests share: the stub server, waiting for replies, and a signed-in user. */
public final class AppTestSupport {
    private static final OkHttpClient http = new OkHttpClient();

    private AppTestSupport() {
    }

    /** The one stub server of this JVM; the app's RetrofitClient is pointed at it. */
    public static StubServer server() {
        return StubServer.shared();
    }

    /** Idles the main looper until the condition holds, for 10 seconds at most. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            // 1000 rounds with a 10 ms sleep give the 10-second limit. The looper is idled each
            // round so that posted callbacks run.
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Makes the next request of the app's clients built from that RetrofitClient builder fail as without a network. */
    public static void failNextRequest(String builder) throws Exception {
        Field field = RetrofitClient.class.getDeclaredField(builder);
        field.setAccessible(true);
        AtomicBoolean failed = new AtomicBoolean();
        ((OkHttpClient.Builder) field.get(null)).interceptors().add(0, chain -> {
            // Only the first request throws; the interceptor stays, and every later request passes
            // through.
            if (failed.getAndSet(true)) return chain.proceed(chain.request());
            // An IOException is the failure OkHttp reports when no connection can be made.
            throw new IOException("offline");
        });
    }

    /** Hands the Facebook callback that the app registered last a sign-in, which the stand-in never gives. */
    @SuppressWarnings("unchecked")
    public static void facebookSignsIn() throws Exception {
        // Reads LoginManager's private field. If the app has not registered a callback yet, it is
        // null and the call below throws.
        Field callback = LoginManager.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((FacebookCallback<LoginResult>) callback.get(LoginManager.getInstance())).onSuccess(new LoginResult());
    }

    /** Picks several images at once in the open chooser's gallery item: each content uri's media row gives the path of a PNG that wide. */
    public static void pickImages(Activity activity, int... widths) throws Exception {
        // The chooser's item at index 1 is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Answering this exact intent delivers the result to the request the app made.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int width : widths) {
            final File image = new File(activity.getCacheDir(), "picked" + width + ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                // A square PNG, width by width pixels; PNG ignores the quality argument.
                Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = Uri.parse("content://picker/" + width);
            // Whatever column is asked for, the cursor returns the file's path.
            shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
                @Override public boolean moveToFirst() { return true; }
                @Override public int getColumnIndex(String column) { return 0; }
                @Override public String getString(int column) { return image.getPath(); }
                @Override public void close() { }
            });
            // The first uri creates the clip and the rest are added to it. With no widths, the
            // result carries null clip data.
            if (clip == null) clip = ClipData.newRawUri("", uri); else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    /** Lets a second pass, as a user would, then waits until every request's reply is handled. */
    public static void settle() {
        // One second of looper time lets delayed posts, such as a second pass, run before the wait
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> idle("httpBuilder") && idle("httpBuilderTimeOut") && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static boolean idle(String builder) throws Exception {
        Field field = RetrofitClient.class.getDeclaredField(builder);
        field.setAccessible(true);
        // Clients built from one builder share its dispatcher, so these counts cover the app's own
        // calls.
        Dispatcher dispatcher = ((OkHttpClient.Builder) field.get(null)).build().dispatcher();
        return dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
    }

    /** Posts a JSON body to the stub server, as the app's ApiService does. */
    public static JsonObject post(String path, Object body) {
        // Makes sure the shared server is running before the host property is read.
        server();
        Request request = new Request.Builder()
                .url("http://" + System.getProperty("gameon.api.host") + "/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), new Gson().toJson(body)))
                .build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts to path as the user (userid and sessionKey), with the body's other keys and values in turn. */
    public static JsonObject as(UsersDetail user, String path, Object... keysAndValues) {
        JsonObject body = new JsonObject();
        body.addProperty("userid", user.getUserid());
        body.addProperty("sessionKey", user.getSessionKey());
        // Arguments alternate key then value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return post(path, body);
    }

    /** Registers the user unless known, signs in and stores the session as LoginActivity does. */
    public static UsersDetail signIn(String email, String password, String name) {
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", password);
        account.addProperty("inGameName", name);
        account.addProperty("clanTagName", name + " Clan");
        account.addProperty("loginType", 2);
        // The registration reply is ignored, so an already-known user goes straight on to sign in.
        post("users/registration", account);
        JsonObject reply = post("users/signin", account);
        // The first entry of usersDetails is taken as the signed-in user.
        UsersDetail user = new Gson().fromJson(reply.getAsJsonArray("usersDetails").get(0), UsersDetail.class);
        // Must come before the writes, since SharedPref has no preferences until init runs.
        SharedPref.init(RuntimeEnvironment.getApplication());
        SharedPref.write("user_details", new Gson().toJson(user));
        SharedPref.write("userid", String.valueOf(user.getUserid()));
        SharedPref.write("session_key", user.getSessionKey());
        SharedPref.write("is_support", user.getIssupport());
        SharedPref.write("logged", true);
        return user;
    }
}
