/*
 * Drives SignupActivity and SignupTwoActivity against the stub server, checking the field errors,
 * toasts and dialogs the screens show. It then signs in through AppTestSupport.post to confirm
 * what the server stored. Photos are faked by writing a PNG where the app's camera or gallery
 * request expects one and handing back the matching activity result. Each test starts with an
 * empty SharedPref and ends with settle, so no request outlives it.
 */
package com.welvovel.gameon;

import static com.welvovel.gameon.AppTestSupport.failNextRequest;
import static com.welvovel.gameon.AppTestSupport.post;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.signup.SignupActivity;
import com.welvovel.gameon.ui.signup.SignupTwoActivity;
import com.welvovel.gameon.util.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Creating an account: the sign-up screen with its photo upload and checks, and sign-up step two. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    private SignupActivity signup;

    @Before
    public void setUp() {
        server();
        // Clears any session left by another test so sign-up starts as a new user.
        SharedPref.clear();
        signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        settle();
    }

    private void type(int id, String text) {
        ((EditText) signup.findViewById(id)).setText(text);
    }

    private void click(int id) {
        signup.findViewById(id).performClick();
        // Idling runs click handlers and toasts but does not wait for network replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int id) {
        // String.valueOf turns a missing error into "null", so the assertions fail rather than
        // throw.
        return String.valueOf(((EditText) signup.findViewById(id)).getError());
    }

    /** Add photo, gallery (item 1, a picked PNG) or camera (item 0, a PNG written to its content uri): scaled, compressed and uploaded. */
    private void addPhoto(int item) throws Exception {
        pickPhoto(item);
        // The progress label reaching 100% shows that the upload finished.
        assertEquals("Uploading... 100%", ((TextView) signup.findViewById(R.id.tv_upload_progress)).getText().toString());
    }

    private void pickPhoto(int item) throws Exception {
        File png = new File(signup.getCacheDir(), "picked.png");
        click(R.id.fl_add_photo);
        // In the chooser dialog, item 0 is the camera and item 1 is the gallery.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
        Intent chooser = shadowOf(signup).getNextStartedActivityForResult().intent;
        Uri output = chooser.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A camera intent names its output uri, and the PNG is written into the cache directory
        // under that uri's last path segment; the gallery case keeps picked.png.
        if (output != null) png = new File(signup.getCacheDir(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 300 by 200 image gives the app real pixels to scale and compress.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(item == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The camera result carries no data because the app reads its own output uri; the gallery
        // result carries the file uri.
        shadowOf(signup).receiveResult(chooser, Activity.RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(png)));
        // Waits for the upload request to be answered and handled.
        settle();
    }

    @Test
    public void signupChecksEachFieldUploadsThePhotoAndShowsTheEmailDialog() throws Exception {
        // Each click of next reports one problem, so the fields are filled one at a time: in-game
        // name, email format, password, then the missing photo.
        click(R.id.lav_next);
        assertEquals(signup.getString(R.string.error_empty_field), error(R.id.et_ingame_name));
        type(R.id.et_ingame_name, "Newbie");
        type(R.id.et_email, "newbie");
        click(R.id.lav_next);
        assertEquals(signup.getString(R.string.error_invalid_email), error(R.id.et_email));
        type(R.id.et_email, "newbie@example.com");
        click(R.id.lav_next);
        assertEquals(signup.getString(R.string.error_empty_field), error(R.id.et_password));
        type(R.id.et_password, "secret");
        click(R.id.lav_next);
        assertEquals(signup.getString(R.string.error_add_profile_picture), ShadowToast.getTextOfLatestToast());

        // Takes the camera path here; the taken-email test uses the gallery.
        addPhoto(0);
        String url = SharedPref.read("profile_image", "");
        assertEquals(View.VISIBLE, signup.findViewById(R.id.lav_next).getVisibility());
        // Fetching the stored profile_image URL proves that the upload reached the stub server.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
        click(R.id.lav_next);
        // After the photo, the clan name and then the terms are checked.
        assertEquals(signup.getString(R.string.error_empty_field), error(R.id.et_clan_name));
        type(R.id.et_clan_name, "Clan");
        click(R.id.lav_next);
        assertEquals(signup.getString(R.string.terms_conditions), ShadowToast.getTextOfLatestToast());

        click(R.id.termsAndPolicyTextView);
        // The terms dialog's agree button ticks the checkbox.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.agreeButton).performClick();
        assertTrue(((CheckBox) signup.findViewById(R.id.cb_i_agree)).isChecked());
        click(R.id.lav_next);
        settle();
        AlertDialog sent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) sent.findViewById(R.id.tv_heading)).getText().toString().startsWith("Email has been sent"));
        sent.findViewById(R.id.button_cancel).performClick();
        // Cancelling the email-sent dialog closes the sign-up screen.
        assertTrue(signup.isFinishing());

        JsonObject account = new JsonObject();
        account.addProperty("email", "newbie@example.com");
        account.addProperty("password", "secret");
        JsonObject user = post("users/signin", account).getAsJsonArray("usersDetails").get(0).getAsJsonObject();
        // Signing in afterwards confirms the account was saved with the uploaded image URL and the
        // clan name.
        assertEquals(url, user.get("image").getAsString());
        assertEquals("Clan", user.get("clanTagName").getAsString());
    }

    @Test
    public void aTakenEmailShowsTheServersMessage() throws Exception {
        // Registering this email first makes the sign-up collide with it.
        AppTestSupport.signIn("taken@example.com", "pw", "Taken");
        type(R.id.et_ingame_name, "Again");
        type(R.id.et_email, "taken@example.com");
        type(R.id.et_password, "secret");
        type(R.id.et_clan_name, "Clan");
        ((CheckBox) signup.findViewById(R.id.cb_i_agree)).setChecked(true);
        // The box was ticked directly above, skipping the terms dialog; this time the photo comes
        // from the gallery.
        addPhoto(1);
        click(R.id.lav_next);
        settle();
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(!signup.isFinishing());
    }

    @Test
    public void aFailedPhotoUploadSaysSoAndBringsNextBack() throws Exception {
        // Breaks only the next request of the timeout client, which carries the photo upload here,
        // with an IOException whose message is toasted.
        failNextRequest("httpBuilderTimeOut");
        pickPhoto(1);
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        // After the failure, next is visible again and the progress overlay is hidden.
        assertEquals(View.VISIBLE, signup.findViewById(R.id.lav_next).getVisibility());
        assertEquals(View.GONE, signup.findViewById(R.id.rl_progress).getVisibility());
    }

    @Test
    public void stepTwoListsTheGamesRequiresTermsAndPlatformThenOpensMain() {
        // Step two is opened directly with the bundle it expects, so the first screen is skipped.
        LoginSignupPojo data = new LoginSignupPojo();
        data.setEmail("steptwo@example.com");
        data.setPassword("secret");
        data.setInGameName("Two");
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        Intent intent = new Intent(signup, SignupTwoActivity.class).putExtra("bundle", bundle);
        SignupTwoActivity two = Robolectric.buildActivity(SignupTwoActivity.class, intent).setup().get();
        settle();
        // The game list comes from the stub server's reply, which has three entries.
        assertEquals(3, ((RecyclerView) two.findViewById(R.id.rv_current_game_picker)).getAdapter().getItemCount());

        two.findViewById(R.id.button_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The terms are checked before the platform choice.
        assertEquals("Please agree to our terms of use in order to continue.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) two.findViewById(R.id.cb_i_agree)).setChecked(true);
        two.findViewById(R.id.button_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select platform you play on.", ShadowToast.getTextOfLatestToast());
        // Choosing console is stored by the server as platformYouPlay 2, which is checked at the
        // end.
        two.findViewById(R.id.rb_console).performClick();
        two.findViewById(R.id.button_done).performClick();
        settle();

        // Ending in MainActivity with logged set shows that step two also signs the user in.
        assertEquals(MainActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPref.read("logged", false));
        JsonObject account = new JsonObject();
        account.addProperty("email", "steptwo@example.com");
        account.addProperty("password", "secret");
        JsonObject user = post("users/signin", account).getAsJsonArray("usersDetails").get(0).getAsJsonObject();
        assertEquals(2, user.get("platformYouPlay").getAsInt());
    }
}
