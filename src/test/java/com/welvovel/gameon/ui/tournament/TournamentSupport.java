/*
 * Shared helpers for the tournament tests. They create users, events and registrations through
 * server calls made as a signed-in user, fetch an event back as an EventDetails, and build the
 * screens under test. The view helpers drive Robolectric's main looper so posted work runs before
 * a test reads a row, a field's text or error, the latest toast, or the intent a click started.
 * Rows in the tab are addressed by adapter position, which position() derives from the tab
 * fragment's two event lists.
 */
package com.welvovel.gameon.ui.tournament;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.AppTestSupport.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.util.UtilMethods;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/** What the tournament tests share. */
final class TournamentSupport {
    private TournamentSupport() {
    }

    static UsersDetail user(String name) {
        // Each name maps to one address, so calling this twice with the same name signs the same
        // account in again.
        return signIn(name.toLowerCase() + "@tournament.example", "pw", name);
    }

    static UsersDetail support() {
        return signIn("support@gameon.example", "support", "GameHub Support");
    }

    static int event(UsersDetail host, String fee, int mode, String start) {
        // Posts an event with fixed text fields. ispaid is 0 only for the fee "0", start and end
        // are the same instant, and the new id is read from the reply's eventid.
        return as(host, "events/addevent", "eventName", "Cup", "hostedby", "Hosts", "description", "Rules", "fee", fee,
                "ispaid", "0".equals(fee) ? 0 : 1, "feeforplayerorteam", 1, "gameid", 1, "mode", String.valueOf(mode),
                "startDateTime", start, "endDateTime", start, "venue", "Arena", "phonenumber", "9876543210", "contactPersonNumber", "5550001",
                "eventImage", "http://127.0.0.1:1/e.png").get("eventid").getAsInt();
    }

    static String inDays(double days) {
        // One day is 86,400,000 ms, and fractional days are allowed: 0.5 adds 43,200,000 ms before
        // the time is formatted for the server.
        return UtilMethods.convertToServerTime(new Date(System.currentTimeMillis() + (long) (days * 86400000L)));
    }

    static void register(UsersDetail player, int eventId, String names) {
        as(player, "events/eventregistration", "eventid", eventId, "name", names, "phoneno", "9123456780",
                "image", "http://127.0.0.1:1/paid.png");
    }

    static EventDetails details(UsersDetail viewer, int eventId) {
        // Lists every event with all set to 1 and deserializes the one whose id matches. Returns
        // null when the event is absent.
        for (JsonElement e : as(viewer, "events/getEventsWithFilters", "all", "1").getAsJsonArray("eventDetails")) {
            if (e.getAsJsonObject().get("eventid").getAsInt() == eventId) return new Gson().fromJson(e, EventDetails.class);
        }
        return null;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** settle() for replies that send a further request (an action, then the reload). */
    static void done() {
        for (int i = 0; i < 3; i++) settle();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling, then advancing the looper 100 ms, lets the list lay the row out. A row that
        // never gets a holder makes the next line throw a NullPointerException.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static TournamentDetailActivity detail(UsersDetail viewer, int eventId) {
        Bundle bundle = new Bundle();
        // The detail screen reads its event from the serializable data entry of the bundle extra,
        // the same shape eventOf reads back.
        bundle.putSerializable("data", details(viewer, eventId));
        TournamentDetailActivity detail = Robolectric.buildActivity(TournamentDetailActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        settle();
        return detail;
    }

    static String screen(Intent started) {
        String name = started.getComponent().getClassName();
        // Keeps only the simple class name; for example, a.b.ChatActivity gives ChatActivity.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    static int eventOf(Intent started) {
        return ((EventDetails) started.getBundleExtra("bundle").getSerializable("data")).getEventid();
    }

    static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String error(Activity activity, int id) {
        // Throws when the field has no error set, so call it only after a failed submit.
        return ((TextView) activity.findViewById(id)).getError().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent click(Activity activity, View view) {
        view.performClick();
        idle();
        // Returns the next started activity's intent, or null when the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The event's row in the tab: after the header, the support events, then the others. */
    static int position(TournamentFragment tab, int eventId) {
        List<EventDetails> all = new ArrayList<>(tab.opgamersEvents);
        all.addAll(tab.othersEvents);
        // Adds 1 for the header row: with two support events, the first other event is at position
        // 3. Returns -1 when the id is in neither list.
        for (int i = 0; i < all.size(); i++) if (all.get(i).getEventid() == eventId) return i + 1;
        return -1;
    }

    static MainActivity tournamentTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_tournament);
        settle();
        return main;
    }

    static TournamentFragment tab(MainActivity main) {
        return (TournamentFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Approves the event's registrations as its host. */
    static void approve(UsersDetail host, int eventId) {
        // Fetches the event's registrations and approves each one, passing approvedisapprove 1
        // with its registration id.
        for (JsonElement r : as(host, "events/eventRegisterUser", "eventid", eventId).getAsJsonArray("registeruserdetails")) {
            as(host, "events/approvedEventRegistered", "eventid", eventId, "approvedisapprove", 1,
                    "eventregistrationid", r.getAsJsonObject().get("eventregistrationid"));
        }
    }

    /** Picks "Gallery" in the chooser and returns a small PNG file as its result. */
    static void pickPhoto(Activity activity, View addPhoto) throws IOException {
        idle();
        addPhoto.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File png = new File(activity.getCacheDir(), "picked.png");
        // Writes an 8x8 RGB PNG into the cache dir and returns its file Uri as the gallery's OK
        // result.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
    }
}
