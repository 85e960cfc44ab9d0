/*
 * Drives LoginActivity against the stub server: signInWith types the fields and clicks the button,
 * then settle waits for replies before the test checks toasts, started activities and what
 * SharedPref holds. Server-side state is set up with AppTestSupport helpers that post straight to
 * the stub, bypassing the screen. The last test instead inspects the OkHttp clients that
 * RetrofitClient builds for its two services.
 */
package com.welvovel.gameon;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.facebookSignsIn;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.network.ApiService;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.ui.LoginActivity;
import com.welvovel.gameon.ui.MainActivity;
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
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The login screen: email sign-in, its checks, forgot password and the Facebook button. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        settle();
    }

    private void signInWith(String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        // Only the looper is idled here, so validation errors are visible at once, but replies to
        // any request need a later settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensMainWithItsBadges() {
        // signIn registers both accounts and also stores a session, which the clear below removes
        // so the screen starts signed out.
        UsersDetail registered = signIn("right@example.com", "secret", "Righty");
        UsersDetail fan = signIn("right-fan@example.com", "pw", "Fan");
        // A friend request and a like on the registered user's post give that user two alerts,
        // which show up later as the badge "2".
        as(fan, "users/sendfriendrequest", "otheruserid", registered.getUserid());
        int postid = as(registered, "posts/addpost", "description", "Liked").get("postid").getAsInt();
        as(fan, "posts/likepost", "postid", postid, "likeUnlike", "1");
        SharedPref.clear();

        signInWith("right@example.com", "secret");
        settle();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent, so it is turned into a real MainActivity
        // here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        settle();
        BottomNavigationMenuView items = (BottomNavigationMenuView) ((ViewGroup) main.findViewById(R.id.bottomNavigationView)).getChildAt(0);
        assertEquals("2", ((TextView) items.getChildAt(3).findViewById(R.id.badgeTextView)).getText().toString());
        assertTrue(SharedPref.read("logged", false));
        assertEquals(String.valueOf(registered.getUserid()), SharedPref.read("userid", ""));
        // Signing in again through the screen gives a session key different from the one returned
        // when the account was set up.
        assertFalse(SharedPref.read("session_key", "").equals(registered.getSessionKey()));
        // The default of -1 makes the check fail if is_support was never written.
        assertEquals(0, SharedPref.read("is_support", -1));
        assertEquals("Righty", new Gson().fromJson(SharedPref.read("user_details", ""), UsersDetail.class).getInGameName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn("wrong@example.com", "secret", "Wrong");
        SharedPref.clear();

        signInWith("wrong@example.com", "guess");
        settle();
        // The toast carries the server's own message text.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A failed sign-in leaves logged at its default of false.
        assertFalse(SharedPref.read("logged", false));
    }

    @Test
    public void badFieldsShowTheirErrorAndSendNothing() {
        EditText email = login.findViewById(R.id.et_email);
        EditText password = login.findViewById(R.id.et_password);

        // Each call sets both fields afresh, testing an empty email, a malformed email and an
        // empty password in turn.
        signInWith("", "secret");
        assertEquals(login.getString(R.string.error_empty_field), email.getError().toString());
        signInWith("not-an-email", "secret");
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        signInWith("someone@example.com", "");
        assertEquals(login.getString(R.string.error_empty_field), password.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotPasswordSendsTheEmailAndClosesOnSuccess() {
        signIn("forgot@example.com", "secret", "Forgetful");
        login.findViewById(R.id.tv_forgot_password).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.et_email);

        // An empty email is rejected locally: the dialog stays open and no toast appears.
        dialog.findViewById(R.id.button_done).performClick();
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        email.setText("nobody@example.com");
        dialog.findViewById(R.id.button_done).performClick();
        settle();
        // An unknown email gets the server's message, and the dialog stays open for another try.
        assertEquals("No account is registered with this email", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        email.setText("forgot@example.com");
        dialog.findViewById(R.id.button_done).performClick();
        settle();
        assertEquals("A password reset link has been sent to your email", ShadowToast.getTextOfLatestToast());
        // Only a successful reply dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void facebookButtonShowsThatTheServiceIsUnavailable() {
        login.findViewById(R.id.button_fb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Facebook sign-in is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFacebookProfileThatCannotBeReadIsShown() throws Exception {
        // Hands the app's registered Facebook callback a result directly; the test checks only
        // that some toast appears, not its text.
        facebookSignsIn();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRequestSendsTheConnectionHeaderOnceOnTheDefaultAndTheSlowClient() throws Exception {
        // createService leaves the new Retrofit in RetrofitClient.retrofit, which
        // connectionHeaders reads. The timeout service then replaces it, so the second check
        // covers the slow client.
        RetrofitClient.createService(ApiService.class);
        assertEquals(Collections.singletonList("alive"), connectionHeaders());
        RetrofitClient.createTimeoutService(ApiService.class);
        assertEquals(Collections.singletonList("alive"), connectionHeaders());
    }

    /** The Connection headers that a request of the newest service's client puts on the wire. */
    private static List<String> connectionHeaders() throws Exception {
        List<String> sent = new ArrayList<>();
        // newBuilder keeps the app client's own interceptors and adds this network interceptor
        // after them, so it sees the headers as they are sent.
        OkHttpClient client = ((OkHttpClient) RetrofitClient.retrofit.callFactory()).newBuilder().addNetworkInterceptor(chain -> {
            // headers returns every value, so a duplicated header would show up as two entries.
            sent.addAll(chain.request().headers("Connection"));
            return chain.proceed(chain.request());
        }).build();
        // The stub server answers at the base URL; closing the response frees the connection.
        client.newCall(new Request.Builder().url(RetrofitClient.retrofit.baseUrl()).build()).execute().close();
        return sent;
    }
}
