/*
 * Exercises the event lists against the test server. It covers the tournaments tab with its
 * support and other-host sections, row binding under a comma-decimal locale, and recovery after a
 * failed load and on pull-to-refresh. It also covers the all-tournaments screen's server-side
 * filters and the hosted and joined tabs of my tournaments. Each test creates its users and events
 * through the shared helpers, opens the screen, settles the replies, then reads rows by adapter
 * position or takes the intent a click starts. Results delivered with receiveResult play the part
 * of the screens those clicks would have opened.
 */
package com.welvovel.gameon.ui.tournament;

import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.ui.tournament.TournamentSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.network.RetrofitClient;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.profile.tournaments.MyTournamentsActivity;
import com.welvovel.gameon.ui.tournament.alltournaments.AllTournamentsActivity;
import com.welvovel.gameon.util.UtilMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;

import okhttp3.OkHttpClient;

/** Jobs 1, 5 and 6: the tournaments tab, all tournaments with their filters, my tournaments. */
@RunWith(RobolectricTestRunner.class)
public class TournamentListTest {
    /**
     * The network interceptor reads this flag on the OkHttp thread while the test thread sets it,
     * hence volatile. The interceptor is added to a static builder, so tearDown clears the flag to
     * let later requests through.
     */
    private static volatile boolean offline;

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        offline = false;
        settle();
    }

    @Test
    public void tabListsSupportAndOtherHostsEventsAndOpensWhatIsTapped() {
        // A free mode-1 event hosted by the support account, so it lands in the support list.
        int supportEvent = event(support(), "0", 1, inDays(3));
        UsersDetail host = user("ListHost");
        String start = inDays(4);
        int hostEvent = event(host, "50", 3, start);
        user("ListPlayer");

        MainActivity main = tournamentTab();
        RecyclerView list = main.findViewById(R.id.eventsTournaments);
        int s = position(tab(main), supportEvent), h = position(tab(main), hostEvent);
        // The support event sits between the header and the end of the support list, and the
        // host's event comes after that list.
        assertTrue(0 < s && s <= tab(main).opgamersEvents.size() && h > tab(main).opgamersEvents.size());
        assertEquals("Fee: 0", text(row(list, s), R.id.feeTextView));
        View hostRow = row(list, h);
        // Fee 50 with fee-per-player 1 reads as a per-player fee, while the free event shows a
        // plain 0.
        assertEquals("Fee: 50/player", text(hostRow, R.id.feeTextView));
        // Game 1 with mode 3 binds as this name and mode pair.
        assertEquals("PUBG : SQUAD", text(hostRow, R.id.tv_event_name));
        assertEquals("ListHost", text(hostRow, R.id.tv_event_creators_name));
        assertEquals("Registered users : 0", text(hostRow, R.id.registeredUsersCountTextView));
        assertEquals("0.0", text(hostRow, R.id.ratingTextView));
        assertEquals(UtilMethods.convertEventTime(start), text(hostRow, R.id.tv_date));

        Intent open = click(main, hostRow);
        assertEquals(hostEvent, eventOf(open));
        assertTrue(open.getBooleanExtra("others_event", false));
        assertEquals("http://127.0.0.1:1/e.png", click(main, hostRow.findViewById(R.id.imageView_event)).getStringExtra("image"));
        // The avatar opens the host's profile by user id.
        assertEquals(host.getUserid(), click(main, hostRow.findViewById(R.id.iv_profile_photo)).getIntExtra("userid", 0));
        // The register button registers for its own row's event, also in the second list.
        Intent register = click(main, hostRow.findViewById(R.id.registerButton));
        assertEquals(hostEvent, register.getIntExtra("event_id", 0));
        // The result carries back the row position the register intent was sent with, so only that
        // row flips to Registered.
        shadowOf(main).receiveResult(register, Activity.RESULT_OK, new Intent().putExtra("position", register.getIntExtra("position", -1)));
        assertEquals("Registered", text(row(list, h), R.id.registerButton));
        // The support row at s keeps its Register label.
        assertEquals("Register", text(row(list, s), R.id.registerButton));

        View header = row(list, 0);
        // Each info icon, both in the screen and in the list header, opens a dialog that its
        // cancel button closes.
        for (View info : new View[]{main.findViewById(R.id.securedImageView), header.findViewById(R.id.securedImageView),
                main.findViewById(R.id.othersInfoImageView), header.findViewById(R.id.othersInfoImageView)}) {
            idle();
            info.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.button_cancel).performClick();
            assertFalse(dialog.isShowing());
        }
        // The last dialog opened is the header's other-hosts info, so its heading is the one
        // checked.
        assertTrue(text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.tv_heading).startsWith("These events are hosted by other players"));
        main.findViewById(R.id.giveAwayImageView).performClick();
        assertEquals("Coming soon :)", toast());
        idle();
        assertEquals("AllTournamentsActivity", screen(click(main, main.findViewById(R.id.seeAllTextView))));
        assertEquals("AllTournamentsActivity", screen(click(main, header.findViewById(R.id.seeAllTextView))));
    }

    @Test
    public void rowsBindWhereTheDecimalSeparatorIsAComma() {
        int id = event(user("CommaHost"), "0", 1, inDays(5));
        Locale locale = Locale.getDefault();
        // A German default makes the decimal separator a comma. The finally block restores the old
        // default so later tests format as before.
        Locale.setDefault(Locale.GERMANY);
        try {
            MainActivity main = tournamentTab();
            assertEquals("0,0", text(row(main.findViewById(R.id.eventsTournaments), position(tab(main), id)), R.id.ratingTextView));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void retryAfterAnErrorAndPullToRefreshFetchAgain() throws Exception {
        // Reads RetrofitClient's static httpBuilder field by reflection and adds an interceptor.
        // The interceptor throws IOException while offline is true and otherwise passes the
        // request on.
        Field builder = RetrofitClient.class.getDeclaredField("httpBuilder");
        builder.setAccessible(true);
        ((OkHttpClient.Builder) builder.get(null)).addInterceptor(chain -> {
            if (offline) throw new IOException("offline");
            return chain.proceed(chain.request());
        });
        UsersDetail host = user("RefreshHost");
        offline = true;
        // The tab loads while offline, so its first request fails and the retry label shows.
        MainActivity main = tournamentTab();
        View retry = main.findViewById(R.id.retryTv);
        assertEquals(View.VISIBLE, retry.getVisibility());
        int first = event(host, "0", 1, inDays(6));
        offline = false;
        // With the flag cleared, retry fetches again: the label hides and the new event appears.
        retry.performClick();
        settle();
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(position(tab(main), first) > 0);

        // The layout's listener, which its pull gesture calls once the spinner has settled.
        int second = event(host, "0", 1, inDays(6));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipreRefereshLayout);
        // The layout exposes no getter for its registered OnRefreshListener, so the private field
        // is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so the test can check that the tab turns it off once the reply
        // arrives.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
        assertTrue(position(tab(main), second) > 0);

        // A reply without success shows its message: signing in elsewhere ended this session.
        user("RefreshHost");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        assertEquals("Invalid session", toast());
        // The failed refresh keeps the rows already shown.
        assertTrue(position(tab(main), second) > 0);
    }

    /**
     * Sets the paid, mode and day spinners by position and idles so their selection callbacks run.
     * It then applies, waits for the reply and returns the resulting row count.
     */
    private static int apply(AllTournamentsActivity all, int paid, int mode, int day) {
        ((Spinner) all.findViewById(R.id.paidSpinner)).setSelection(paid);
        ((Spinner) all.findViewById(R.id.modeSpinner)).setSelection(mode);
        ((Spinner) all.findViewById(R.id.daySpinner)).setSelection(day);
        idle();
        all.findViewById(R.id.applyButton).performClick();
        settle();
        return count(all, R.id.allTournamentsRecyclerView);
    }

    @Test
    public void allTournamentsAppliesTheFiltersOnTheServer() {
        UsersDetail host = user("FilterHost");
        // Three events from one host: a free mode-1 event and a paid mode-3 event on the same day,
        // and a paid mode-3 event on the next day.
        event(host, "0", 1, "2031-03-04 12:00:00");
        int paid = event(host, "20", 3, "2031-03-04 14:00:00");
        event(host, "20", 3, "2031-03-05 12:00:00");
        user("FilterPlayer");
        AllTournamentsActivity all = Robolectric.buildActivity(AllTournamentsActivity.class).setup().get();
        settle();
        // At least three, since the list may also hold other events the server already has.
        assertTrue(count(all, R.id.allTournamentsRecyclerView) >= 3);

        all.findViewById(R.id.dateTextView).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 2 is zero-based, so this picks the day of the first two events.
        picker.updateDate(2031, 2, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With every spinner at 0 only the date filters, which leaves the two events on that day.
        assertEquals(2, apply(all, 0, 0, 0));
        assertEquals(1, apply(all, 1, 1, 0));
        assertEquals(0, apply(all, 2, 3, 2));
        // Only this combination keeps the paid 14:00 event, which the row below confirms by name
        // and id.
        assertEquals(1, apply(all, 2, 3, 3));
        RecyclerView list = all.findViewById(R.id.allTournamentsRecyclerView);
        View row = row(list, 0);
        assertEquals("PUBG : SQUAD", text(row, R.id.tv_event_name));
        assertEquals(paid, eventOf(click(all, row)));
        Intent register = click(all, row.findViewById(R.id.registerButton));
        assertEquals(paid, register.getIntExtra("event_id", 0));
        // Position 0 is the only row, so it is the one marked Registered.
        shadowOf(all).receiveResult(register, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        assertEquals("Registered", text(row(list, 0), R.id.registerButton));

        // The all button drops the filters and the full list returns.
        all.findViewById(R.id.allButton).performClick();
        settle();
        assertTrue(count(all, R.id.allTournamentsRecyclerView) >= 3);
    }

    @Test
    public void myTournamentsShowsHostedThenJoinedEvents() {
        // Another user's event, which MySelf registers for below, so it should show only in the
        // joined tab.
        int joined = event(user("MyOther"), "0", 1, inDays(7));
        UsersDetail me = user("MySelf");
        event(me, "0", 2, inDays(8));
        register(me, joined, "Me");
        // Built directly rather than through tournamentTab, because this test goes to the profile
        // tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_profile);
        settle();
        Intent start = click(main, main.findViewById(R.id.tv_show_events));
        assertEquals("MyTournamentsActivity", screen(start));

        MyTournamentsActivity mine = Robolectric.buildActivity(MyTournamentsActivity.class, start).setup().get();
        settle();
        RecyclerView list = mine.findViewById(R.id.recyclerView_events);
        // The hosted tab lists only the mode-2 event MySelf created, bound as DUO.
        assertEquals(1, count(mine, R.id.recyclerView_events));
        assertEquals("PUBG : DUO", text(row(list, 0), R.id.tv_event_name));
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        assertEquals(1, count(mine, R.id.recyclerView_events));
        assertEquals(joined, eventOf(click(mine, row(list, 0))));
    }
}
