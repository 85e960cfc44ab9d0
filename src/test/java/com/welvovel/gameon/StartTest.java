package com.welvovel.gameon;

import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static com.welvovel.gameon.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowActivity;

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

    private static Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWhenNobodyIsSignedIn() {
        assertEquals(LoginActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWithTheFeedWhenSomebodyIsSignedIn() {
        signIn("start@example.com", "pw", "Starter");
        Intent next = splashRoute();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shownTab(main) instanceof FeedFragment);
    }

    @Test
    public void loginChecksTheEmailThenOpensMain() {
        signIn("login-screen@example.com", "secret", "Login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.et_email);
        EditText password = login.findViewById(R.id.et_password);

        login.findViewById(R.id.button_login).performClick();
        assertEquals(login.getString(R.string.error_empty_field), email.getError().toString());
        shadowOf(Looper.getMainLooper()).idle();

        email.setText("login-screen@example.com");
        password.setText("secret");
        login.findViewById(R.id.button_login).performClick();
        final ShadowActivity shadow = shadowOf(login);
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachBottomNavigationItemShowsItsTab() {
        signIn("tabs@example.com", "pw", "Tabs");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        settle();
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
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(main.getSessionKey(), tab.getTag());
        return tab;
    }
}
