/*
 * Exercises the settings screen under Robolectric. Each test signs in, drives real activities by
 * clicking, then checks toasts, stored preferences and follow-up server requests. setUp calls
 * server() and tearDown calls settle() around every test, and settle() also follows each action
 * whose outcome the test reads. openFromSettings links the screens by clicking a Settings row and
 * building whichever activity its intent names. done and error fill in and read the
 * change-password form.
 */
package com.welvovel.gameon.profile;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.post;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.profile.BlockedUsersActivity;
import com.welvovel.gameon.ui.profile.ChangePasswordActivity;
import com.welvovel.gameon.ui.profile.SettingsActivity;
import com.welvovel.gameon.util.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: the notifications switch, change password and blocked users. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    /** Opens Settings, taps the row and builds the screen it starts. */
    private static <T extends Activity> T openFromSettings(int row, Class<T> type) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Checks the started class before building the activity from that same intent, so a row
        // wired to the wrong screen fails here rather than with a later cast error.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void done(ChangePasswordActivity screen, String current, String next, String confirm) {
        ((EditText) screen.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.et_new_password_confirm)).setText(confirm);
        // Runs work queued on the main looper by the text changes before Done is clicked, so the
        // form reads fully applied field values.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_done).performClick();
        // Lets the request started by Done finish, so its toast, field errors or finishing state
        // can be read right after.
        settle();
    }

    private static String error(Activity screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        // getError returns null when the layout shows no error; the null passes through instead of
        // calling toString on it, so tests can assert a null result.
        return error == null ? null : error.toString();
    }

    @Test
    public void notificationSwitchSendsOnlyTheUsersChange() {
        signIn("st-switch@example.com", "pw", "StSwitch");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        Switch notifications = settings.findViewById(R.id.switch_notifications);
        // A freshly loaded screen shows the switch on and raises no toast, so restoring the stored
        // state must not count as a change.
        assertTrue(notifications.isChecked());
        assertNull(ShadowToast.getTextOfLatestToast());

        notifications.performClick();
        settle();
        assertEquals("Notifications are disabled", ShadowToast.getTextOfLatestToast());
        // Turning the switch off shows the disabled toast and stores false under the notifications
        // key; because read defaults to true, a missing key would fail this check.
        assertFalse(SharedPref.read("notifications", true));

        ShadowToast.reset();
        // A second screen built after the toast reset must show the stored off state without
        // toasting again, which separates the user's change from the screen restoring its own
        // state.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        assertFalse(((Switch) settings.findViewById(R.id.switch_notifications)).isChecked());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksTheFieldsThenTheOldPassword() {
        signIn("st-password@example.com", "old", "StPassword");
        ChangePasswordActivity screen = openFromSettings(R.id.tv_change_password, ChangePasswordActivity.class);

        // The checks run in this order: an empty current field flags the current-password layout,
        // mismatched new and confirm values flag the confirm layout, and only with valid fields
        // does the server reject the wrong old password with a toast, leaving the screen open.
        done(screen, "", "new", "new");
        assertEquals(screen.getString(R.string.error_empty_field), error(screen, R.id.text_input_current_password));
        done(screen, "old", "new", "other");
        assertEquals(screen.getString(R.string.error_password_mismatch), error(screen, R.id.text_input_confirm_password));
        done(screen, "wrong", "new", "new");
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The valid change finishes the screen, and a fresh sign-in with the new password that
        // returns success 1 proves the server stored it.
        done(screen, "old", "new", "new");
        assertTrue(screen.isFinishing());
        JsonObject account = new JsonObject();
        account.addProperty("email", "st-password@example.com");
        account.addProperty("password", "new");
        assertEquals(1, post("users/signin", account).get("success").getAsInt());
    }

    @Test
    public void blockedUsersAreListedAndUnblocked() {
        UsersDetail other = signIn("st-blocked@example.com", "pw", "StBlocked");
        UsersDetail me = signIn("st-blocker@example.com", "pw", "StBlocker");
        // The block is created straight through a server request as the blocker, so the screen
        // only has to list it.
        as(me, "users/blockuser", "otheruserid", other.getUserid(), "blockunblock", 1);

        BlockedUsersActivity screen = openFromSettings(R.id.tv_blocked_users, BlockedUsersActivity.class);
        settle();
        RecyclerView list = screen.findViewById(R.id.recyclerView_blocked);
        // Robolectric gives the list no real layout pass; measuring and laying it out here makes
        // it create the child rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("StBlocked", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.unblockButton).performClick();
        settle();
        assertEquals("User unblocked successfully", ShadowToast.getTextOfLatestToast());
        // After unblocking, the adapter holds no rows and fetching the other user's details as the
        // blocker returns success 1.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(1, as(me, "users/otherUserDetails", "otheruserid", other.getUserid()).get("success").getAsInt());
    }
}
