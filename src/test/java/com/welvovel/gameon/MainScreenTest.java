/*
 * Each test signs a user in against the stub server and builds MainActivity. It then drives the
 * screen with local broadcasts, clicks or back presses and reads the bottom navigation badges,
 * toasts and fragments.
 */
package com.welvovel.gameon;

import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.notification.NotificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen's frame: badges from pushed broadcasts, the feed's bell and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        server();
        // The session must be stored before MainActivity is created, since signIn writes it into
        // SharedPref.
        signIn("main@example.com", "pw", "Main");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Drains pending requests and looper work so that replies from one test do not land in the
        // next.
        settle();
    }

    private TextView badge(int item) {
        // The bottom navigation's first child holds one view per menu item. The badge view is
        // absent, so null, until a badge has been attached to that item.
        BottomNavigationMenuView items = (BottomNavigationMenuView) ((ViewGroup) main.findViewById(R.id.bottomNavigationView)).getChildAt(0);
        return items.getChildAt(item).findViewById(R.id.badgeTextView);
    }

    private void push(int type, String name) {
        // Idling delivers the broadcast before the assertions run.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("notification").putExtra("type", type).putExtra("name", name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastsWhileInFrontAddBadgesAndOpeningATabClearsIt() {
        // Lets the start-up requests finish first, so badge counts are read from a settled screen.
        settle();
        assertNull(badge(3));
        push(1, "Ann");
        push(3, "Bob");
        // Types 1 and 3 both count on item 3, so the two pushes give "2". Type 5 goes to item 1
        // and also sets the notification text.
        assertEquals("2", badge(3).getText().toString());
        push(5, "Cat");
        assertEquals("1", badge(1).getText().toString());
        assertEquals("Cat sent you a text", ((TextView) main.findViewById(R.id.notificationTextView)).getText().toString());

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_alerts);
        settle();
        // Opening the alerts tab clears item 3's badge only; item 1 keeps its count.
        assertNull(badge(3));
        assertEquals("1", badge(1).getText().toString());
    }

    @Test
    public void theFeedsBellOpensTheAlertsEvenBeforeTheFeedsReload() {
        main.findViewById(R.id.iv_notifications).performClick();
        settle();
        // No settle happens before the click, so the bell must open the alerts without waiting for
        // the feed.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NotificationFragment);
    }

    @Test
    public void backNeedsPressingTwice() {
        main.onBackPressed();
        // The first press only warns; the second press finishes the activity.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
