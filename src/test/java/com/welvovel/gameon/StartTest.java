/*
 * Checks where the splash sends the user and that the main screen shows the right tab. splashRoute
 * builds the splash, lets it run, requires that it has finished and returns the intent it started;
 * each test then checks that intent's target class and extras. shownTab reads the fragment in the
 * main screen's container and also requires its tag to equal the activity's session key. setUp
 * starts the stub server before each test and tearDown calls settle after it.
 */
package com.welvovel.gameon;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovel.gameon.bean.UsersDetail;

import com.welvovel.gameon.ui.LoginActivity;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.SplashActivity;
import com.welvovel.gameon.ui.feed.FeedFragment;
import com.welvovel.gameon.ui.inbox.InboxFragment;
import com.welvovel.gameon.ui.notification.NotificationFragment;
import com.welvovel.gameon.ui.profile.ProfileFragment;
import com.welvovel.gameon.ui.tournament.TournamentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: splash, login and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    /**
     * The splash only routes after its delay, so 500 ms of virtual time is advanced on top of
     * settle(). Only then can its next started intent be read.
     */
    private static Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A splash that is not finishing has not routed yet, and the intent read below would be
        // null.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWhenNobodyIsSignedIn() {
        assertEquals(LoginActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWithTheFeedAndTheUnreadCountsWhenSomebodyIsSignedIn() {
        UsersDetail friend = signIn("start-friend@example.com", "pw", "Friend");
        UsersDetail me = signIn("start@example.com", "pw", "Starter");
        // The friend's request to me is the single unread notification that the extra of 1 below
        // expects.
        as(friend, "users/sendfriendrequest", "otheruserid", me.getUserid());

        Intent next = splashRoute();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 keeps a missing extra from passing as a real count.
        assertEquals(1, next.getIntExtra(AppConstants.unreadNotiCountKey, -1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shownTab(main) instanceof FeedFragment);
        // The menu view is the navigation view's first child. Its fourth item must show the same
        // count, 1, as text in its badge.
        BottomNavigationMenuView items = (BottomNavigationMenuView) ((ViewGroup) main.findViewById(R.id.bottomNavigationView)).getChildAt(0);
        assertEquals("1", ((TextView) items.getChildAt(3).findViewById(R.id.badgeTextView)).getText().toString());
    }

    @Test
    public void eachBottomNavigationItemShowsItsTab() {
        signIn("tabs@example.com", "pw", "Tabs");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        settle();
        // items and tabs are parallel arrays, so items[i] must show tabs[i]. The feed comes last,
        // so returning to it from another tab is checked as well.
        int[] items = {R.id.action_chat, R.id.action_alerts, R.id.action_tournament, R.id.action_profile, R.id.action_feed};
        Class<?>[] tabs = {InboxFragment.class, NotificationFragment.class, TournamentFragment.class,
                ProfileFragment.class, FeedFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            settle();
            assertEquals(tabs[i], shownTab(main).getClass());
        }
    }

    private static Fragment shownTab(MainActivity main) {
        // If the container is empty this is null, and tab.getTag() below throws a
        // NullPointerException instead of failing an assertion.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(main.getSessionKey(), tab.getTag());
        return tab;
    }
}
