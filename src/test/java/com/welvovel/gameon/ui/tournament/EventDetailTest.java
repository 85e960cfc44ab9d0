/*
 * Drives an event's detail screen and the screens it opens under Robolectric, with data made
 * through the TournamentSupport and AppTestSupport helpers. Each test creates hosts, players and
 * events by direct requests, opens the screen as the account under test, then clicks through it
 * and checks toasts, visible views and what the server now holds. Clicks that start requests go
 * through tap or press, which call done afterwards so reloads have landed, and show switches the
 * bottom tabs. registerFrom keeps the intent it started in the request field, which later steps
 * reuse to build a second form or to hand the form's result back.
 */
package com.welvovel.gameon.ui.tournament;

import static com.welvovel.gameon.AppTestSupport.as;
import static com.welvovel.gameon.AppTestSupport.server;
import static com.welvovel.gameon.AppTestSupport.settle;
import static com.welvovel.gameon.ui.tournament.TournamentSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.tournament.details.AllReviewsActivity;
import com.welvovel.gameon.ui.tournament.register.RegisterEventActivity;
import com.welvovel.gameon.util.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 3 and 4: an event's detail screen, its tools for host and players, registering, its tabs. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    /**
     * Selects a bottom navigation tab by item id and settles, so the tab's content has loaded
     * before it is read.
     */
    private static void show(Activity detail, int item) {
        ((BottomNavigationView) detail.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        settle();
    }

    /** Clicks, then lets the click's requests (and the reloads they cause) finish. */
    private static void tap(View view) {
        // Idling first runs anything still queued, so the click acts on the screen's current
        // state.
        idle();
        view.performClick();
        done();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void press(AlertDialog dialog, int button) {
        // Dialog buttons get the same wait after the click as tap, but without idling first.
        dialog.getButton(button).performClick();
        done();
    }

    /**
     * Set only by registerFrom; JUnit builds a new instance for each test, so it never carries
     * over from one test to the next.
     */
    private Intent request;

    private RegisterEventActivity registerFrom(TournamentDetailActivity detail) {
        detail.findViewById(R.id.registerButton).performClick();
        // Takes the intent the Register button started for a result; keeping it lets receiveResult
        // later return the form's result against that same request.
        request = shadowOf(detail).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(RegisterEventActivity.class, request).setup().get();
    }

    private static View agree(Activity form) {
        tap(form, R.id.submitFloatingActionButton);
        // The confirm step is the newest alert dialog, and its agree button is found through the
        // dialog window's decor view.
        View confirm = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        tap(confirm.findViewById(R.id.agreeAndRegisterButton));
        return confirm;
    }

    private static JsonObject registration(UsersDetail host, int eventId) {
        // Fetches the event's registrations as the host and returns the first, so callers rely on
        // the event having only one registration.
        return as(host, "events/eventRegisterUser", "eventid", eventId).getAsJsonArray("registeruserdetails").get(0).getAsJsonObject();
    }

    @Test
    public void registeringForAPaidSquadEventNeedsEachFieldAndTheScreenshot() throws Exception {
        UsersDetail host = user("RegHost");
        int id = event(host, "30", 3, inDays(2));
        SharedPref.write("profile_image", "me.png");
        TournamentDetailActivity detail = detail(user("RegPlayer"), id);
        RegisterEventActivity form = registerFrom(detail);
        // This squad event's form offers a fourth player field but not a fifth, and shows the
        // number to send payment to.
        assertTrue(shown(form, R.id.fourthPlayerNameEditText));
        assertFalse(shown(form, R.id.fifthPlayerNameEditText));
        assertEquals("Send payment at 9876543210", text(form, R.id.paymentNumberTextView));

        String required = form.getString(R.string.error_empty_field);
        // Each submit reports one problem at a time: first the team name, then the first player,
        // then the format of the payment number, and last the missing screenshot toast.
        tap(form, R.id.submitFloatingActionButton);
        assertEquals(required, error(form, R.id.teamrNameEditText));
        set(form, R.id.teamrNameEditText, "Wolves");
        tap(form, R.id.submitFloatingActionButton);
        assertEquals(required, error(form, R.id.firstPlayerNameEditText));
        set(form, R.id.firstPlayerNameEditText, "Lead");
        set(form, R.id.thirdPlayerEditText, "Three");
        set(form, R.id.paytmNumber, "91234");
        tap(form, R.id.submitFloatingActionButton);
        assertEquals(form.getString(R.string.error_valid_paytm), error(form, R.id.paytmNumber));
        set(form, R.id.paytmNumber, "9123456780");
        tap(form, R.id.submitFloatingActionButton);
        assertEquals("Please add payment screenshot", toast());
        pickPhoto(form, form.findViewById(R.id.payTmScreenshotFrameLayout));
        // Picking the payment screenshot leaves the stored profile image untouched.
        assertEquals("me.png", SharedPref.read("profile_image", ""));
        agree(form);
        assertEquals("You have registered successfully", toast());
        assertTrue(form.isFinishing());
        JsonObject registered = registration(host, id);
        // The player names are stored joined by commas, with the empty second player left out, and
        // the uploaded screenshot is stored under the files path.
        assertEquals("Lead,Three", registered.get("name").getAsString());
        assertTrue(registered.get("image").getAsString().contains("/files/"));
        // Handing the form's result back through the captured request switches the detail screen's
        // button to Registered.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("Registered", text(detail, R.id.registerButton));
    }

    @Test
    public void aFreeSoloSupportEventNeedsNoScreenshotAndRefusesASecondRegistration() {
        UsersDetail support = support();
        int id = event(support, "0", 1, inDays(2));
        RegisterEventActivity form = registerFrom(detail(user("RegSolo"), id));
        // The free event has no screenshot frame. Choosing duo shows a second player field, and
        // switching back to solo hides it again; yes is picked before submitting.
        assertFalse(shown(form, R.id.payTmScreenshotFrameLayout));
        form.findViewById(R.id.duoRadioButton).performClick();
        assertTrue(shown(form, R.id.secondPlayerEditText));
        set(form, R.id.secondPlayerEditText, "Duo");
        form.findViewById(R.id.soloRadioButton).performClick();
        assertFalse(shown(form, R.id.secondPlayerEditText));
        form.findViewById(R.id.yesRadioButton).performClick();
        // A second form built from the same request registers the same user again. The first
        // attempt finishes its form; the second gets the already-registered toast and stays open,
        // and both show the disclaimer for an event hosted by support.
        RegisterEventActivity again = Robolectric.buildActivity(RegisterEventActivity.class, request).setup().get();
        for (RegisterEventActivity attempt : new RegisterEventActivity[]{form, again}) {
            set(attempt, R.id.firstPlayerNameEditText, "Solo");
            set(attempt, R.id.paytmNumber, "9123456780");
            View confirm = agree(attempt);
            assertEquals(form.getString(R.string.disclaimer_register_opgamers_event), text(confirm, R.id.disclaimerTextView));
        }
        assertTrue(form.isFinishing());
        assertEquals("You have already registered for this event", toast());
        assertFalse(again.isFinishing());
        // The yes choice reaches the server as isemail 1, and only Solo is stored as the name; the
        // Duo entry was dropped by switching back to solo.
        assertEquals(1, registration(support, id).get("isemail").getAsInt());
        assertEquals("Solo", registration(support, id).get("name").getAsString());
    }

    @Test
    public void hostSeesTheEventDecidesOnRegistrationsThenDeletesIt() {
        UsersDetail host = user("DetailHost");
        int id = event(host, "30", 2, inDays(3));
        // One registration goes through the register helper and the other straight to the server
        // without a screenshot; the second one is used below to check that a row without a
        // screenshot shows none.
        register(user("DetailP1"), id, "A1,A2");
        as(user("DetailP2"), "events/eventregistration", "eventid", id, "name", "B1,B2", "phoneno", "9123456780");
        // The host is looked up again before the screens open, and the detail screen then shows
        // the host's view, which has no Register button.
        host = user("DetailHost");
        MainActivity main = tournamentTab();
        // The event's row is found by its position in the tournament tab. click returns the intent
        // the row started, which is kept so the detail screen's result can be passed back later.
        Intent open = click(main, row(main.findViewById(R.id.eventsTournaments), position(tab(main), id)));
        TournamentDetailActivity detail = Robolectric.buildActivity(TournamentDetailActivity.class, open).setup().get();
        settle();
        assertEquals("Cup", text(detail, R.id.tv_event_name));
        assertEquals("Hosted by: Hosts", text(detail, R.id.tv_hostedBy));
        assertEquals("Fee: 30/player", text(detail, R.id.tv_fees));
        assertEquals("Registered users : 2", text(detail, R.id.registeredUsersCountTextView));
        assertFalse(shown(detail, R.id.registerButton));

        RecyclerView users = detail.findViewById(R.id.reigsteredUsersRecyclerView);
        // Approving the first row gives it slot 1. Rejecting the second row needs a reason, so the
        // empty first try only sets Field Required on the reason field.
        tap(row(users, 0).findViewById(R.id.approveRegistrationRequest));
        assertEquals("Registration approved", toast());
        assertEquals("SLOT : 1", text(row(users, 0), R.id.slotNumberTextView));
        row(users, 1).findViewById(R.id.rejectRegistrationRequest).performClick();
        AlertDialog reject = ShadowAlertDialog.getLatestAlertDialog();
        EditText reason = reject.findViewById(R.id.rejectDescEditText);
        reject.findViewById(R.id.rejectButton).performClick();
        assertEquals("Field Required", reason.getError().toString());
        reason.setText("No screenshot");
        tap(reject.findViewById(R.id.rejectButton));
        assertEquals("Rejected", text(row(users, 1), R.id.rejectRegistrationRequest));

        row(users, 1).findViewById(R.id.detailsRegistrationRequest).performClick();
        assertEquals("2 player: B2", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.playerTwoTextView));
        assertEquals("http://127.0.0.1:1/paid.png", click(detail, row(users, 0).findViewById(R.id.paymentScreenshotImageView)).getStringExtra("image"));
        assertEquals("OtherProfileActivity", screen(click(detail, row(users, 0).findViewById(R.id.profileImageView))));
        // A holder reused for a request without a screenshot shows none.
        RecyclerView.ViewHolder reused = users.findViewHolderForAdapterPosition(0);
        // Binding row 0's holder to position 1, the registration made without a screenshot, must
        // clear the image left from the earlier bind.
        users.getAdapter().bindViewHolder(reused, 1);
        assertNull(((ImageView) reused.itemView.findViewById(R.id.paymentScreenshotImageView)).getDrawable());

        Intent numbers = click(detail, detail.findViewById(R.id.paytmNumberButton));
        RegisteredNumbersAcitivity paytm = Robolectric.buildActivity(RegisteredNumbersAcitivity.class, numbers).setup().get();
        RecyclerView approved = paytm.findViewById(R.id.paytmNumbersRecyclerView);
        // The numbers screen lists approved registrations only. Its filter matches player names
        // regardless of case, so b1 from the rejected team finds nothing and a2 finds the approved
        // one.
        assertEquals("9123456780", text(row(approved, 0), R.id.phoneNumberTextView));
        set(paytm, R.id.arciformEditText, "b1");
        assertEquals(0, approved.getAdapter().getItemCount());
        set(paytm, R.id.arciformEditText, "a2");
        assertEquals(1, approved.getAdapter().getItemCount());

        detail.findViewById(R.id.iv_edit).performClick();
        // Choosing item 1 of the edit menu and then the positive button deletes the event, after
        // which the details request returns null.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Event deleted successfully", toast());
        assertNull(details(host, id));
        // Passing the detail screen's result code to the main screen makes it reload, and the
        // deleted event is then missing, which position reports as -1.
        shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), null);
        settle();
        assertEquals(-1, position(tab(main), id));
    }

    @Test
    public void roomIdAndPasswordReachApprovedPlayersOnceSent() {
        UsersDetail host = user("RoomHost");
        int id = event(host, "0", 1, inDays(3));
        register(user("RoomPlayer"), id, "R1");
        approve(user("RoomHost"), id);
        TournamentDetailActivity mine = detail(user("RoomPlayer"), id);
        // Before the host shares anything, the approved player only gets a not-shared toast.
        tap(mine, R.id.showRoomIdPassFloatingActionButton);
        assertEquals("The room id and password are not shared yet", toast());

        TournamentDetailActivity hosted = detail(user("RoomHost"), id);
        tap(hosted, R.id.roomIdPassButton);
        // Saving with both fields empty is refused and a filled save is confirmed. The neutral
        // button on a later open sends the details, and the progress bar is hidden once sending
        // ends.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter the room id and password", toast());
        tap(hosted, R.id.roomIdPassButton);
        AlertDialog room = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) room.findViewById(R.id.roomIdEditText)).setText("R-77");
        ((EditText) room.findViewById(R.id.roomPassEditText)).setText("pw77");
        press(room, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Room id and password saved", toast());
        tap(hosted, R.id.roomIdPassButton);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Room id and password sent to the approved players", toast());
        assertFalse(shown(hosted, R.id.sendIdPassProgressBar));

        // user is called again for the player before the player's screen asks a second time, and
        // the room id and password now show.
        user("RoomPlayer");
        tap(mine, R.id.showRoomIdPassFloatingActionButton);
        assertTrue(shown(mine, R.id.roomIdPassLinearLayout));
        assertEquals("Room ID: R-77", text(mine, R.id.roomIdTextView));
        assertEquals("Password: pw77", text(mine, R.id.roomPassTextView));
    }

    @Test
    public void playerSwitchesNotificationsSharesContactsAndReadsMore() {
        UsersDetail host = user("ShareHost");
        int id = event(host, "0", 1, inDays(3));
        TournamentDetailActivity detail = detail(user("SharePlayer"), id);
        // A player sees no edit control. Each bell tap toggles the event's notifications, and both
        // the toast and the system silent-mode icon show the new state.
        assertFalse(shown(detail, R.id.iv_edit));
        ImageView bell = detail.findViewById(R.id.disableNotificationsForEventImageView);
        tap(bell);
        assertEquals("Notifications for this event are off", toast());
        assertEquals(android.R.drawable.ic_lock_silent_mode, shadowOf(bell.getDrawable()).getCreatedFromResId());
        tap(bell);
        assertEquals("Notifications for this event are on", toast());
        assertEquals(android.R.drawable.ic_lock_silent_mode_off, shadowOf(bell.getDrawable()).getCreatedFromResId());

        Intent share = click(detail, detail.findViewById(R.id.shareImageView));
        // Share wraps the text intent in a chooser whose text starts with the event name, the
        // contact icon opens a tel: URI, and both the host's name and photo carry the host's
        // userid.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Cup\n"));
        assertEquals("tel:5550001", click(detail, detail.findViewById(R.id.contactImageView)).getData().toString());
        assertEquals(host.getUserid(), click(detail, detail.findViewById(R.id.userNameEventTextView)).getIntExtra("userid", 0));
        assertEquals(host.getUserid(), click(detail, detail.findViewById(R.id.profilePhotoEventImageView)).getIntExtra("userid", 0));
        assertEquals("FullScreenImageActivity", screen(click(detail, detail.findViewById(R.id.iv_event_photo))));
        TextView description = detail.findViewById(R.id.descriptionTextView);
        tap(detail, R.id.seeMoreTextView);
        // See more lifts the description's line limit entirely, and tapping the description sets
        // it back to three lines.
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        tap(description);
        assertEquals(3, description.getMaxLines());
    }

    @Test
    public void commentsAndQueriesAreListedAddedWithOrWithoutAPhotoAndDeleted() throws Exception {
        UsersDetail host = user("TalkHost");
        int id = event(host, "0", 1, inDays(3));
        as(host, "events/addeventscomments", "eventid", id, "comment", "Welcome");
        TournamentDetailActivity detail = detail(user("TalkPlayer"), id);
        // Comments live on the queries tab; the host's comment is row 0, and tapping its name
        // opens the author's profile.
        show(detail, R.id.action_queries);
        RecyclerView comments = detail.findViewById(R.id.commentsRecyclerView);
        assertEquals("TalkHost", text(row(comments, 0), R.id.tv_name));
        assertEquals("OtherProfileActivity", screen(click(detail, row(comments, 0).findViewById(R.id.tv_name))));

        set(detail, R.id.commentQueryEditText, "When do we start?");
        tap(detail, R.id.sendMessageImageView);
        // Sending clears the input and appends the message as row 1. A picked photo shows a
        // preview frame that sending hides, and the photo comment lands in row 2 with an uploaded
        // path in its image extra.
        assertEquals("", text(detail, R.id.commentQueryEditText));
        assertEquals("When do we start?", text(row(comments, 1), R.id.tv_my_message));
        pickPhoto(detail, detail.findViewById(R.id.addPhotoImageView));
        assertTrue(shown(detail, R.id.temoraryImageFrameLayout));
        tap(detail, R.id.sendMessageImageView);
        assertFalse(shown(detail, R.id.temoraryImageFrameLayout));
        assertTrue(click(detail, row(comments, 2).findViewById(R.id.myCommentImageView)).getStringExtra("image").contains("/files/"));

        // Deleting row 1 through its options leaves two items, with the photo comment moved up
        // into row 1.
        tap(row(comments, 1).findViewById(R.id.myMoreOptionsIv));
        assertEquals("Comment deleted successfully", toast());
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(comments, 1).findViewById(R.id.myCommentImageView).getVisibility());
    }

    @Test
    public void resultsAndReviewsOnceTheMatchHasStarted() {
        UsersDetail host = user("ReviewHost");
        int id = event(host, "0", 1, inDays(1));
        UsersDetail[] players = new UsersDetail[3];
        for (int i = 0; i < 3; i++) register(players[i] = user("ReviewP" + i), id, "P" + i);
        host = user("ReviewHost");
        approve(host, id);
        // Moving the start time into the past makes the event count as started, which opens the
        // results and reviews below.
        as(host, "events/editEvent", "eventid", id, "startDateTime", inDays(-0.1));
        TournamentDetailActivity hosted = detail(host, id);
        show(hosted, R.id.action_reviews);
        // The host gets no review form, only the notice about approved users.
        assertFalse(shown(hosted, R.id.submitReviewButton));
        assertTrue(shown(hosted, R.id.onlyApprovedUsersTextView));
        // Players 1 and 2 post ratings of 2*1+1 = 3 and 2*2+1 = 5.
        for (int i = 1; i < 3; i++) as(players[i], "events/addeventsreview", "eventid", id, "rating", 2 * i + 1);

        TournamentDetailActivity detail = detail(user("ReviewP0"), id);
        show(detail, R.id.action_results);
        assertEquals(6, count(detail, R.id.resultsRecyclerView));
        // A player on a started event sees the results list, and its add button opens the
        // add-result screen.
        assertEquals("AddResultActivity", screen(click(detail, detail.findViewById(R.id.addResultsButton))));
        show(detail, R.id.action_reviews);
        // The average of 3 and 5 is 4.00, and each rating lands in its own bucket, one excellent
        // and one good. With two reviews, the See all button stays hidden.
        assertEquals("4.00", text(detail, R.id.averageEventRating));
        assertEquals("1", text(detail, R.id.excellentCountTextView));
        assertEquals("1", text(detail, R.id.goodCountTextView));
        assertFalse(shown(detail, R.id.seeAllReviewsButton));

        View submit = detail.findViewById(R.id.submitReviewButton);
        // Submitting checks the rating before the message, and the accepted review is then shown
        // as this player's own.
        tap(submit);
        assertEquals("Please add rating", toast());
        ((RatingBar) detail.findViewById(R.id.ratingBar)).setRating(4);
        tap(submit);
        assertEquals("Please add review message", toast());
        set(detail, R.id.reviewMessageEditText, "Well run");
        tap(submit);
        assertEquals("Thank you for your review", toast());
        assertEquals("Well run", text(detail, R.id.reviewTextView));

        Intent all = click(detail, detail.findViewById(R.id.seeAllReviewsButton));
        AllReviewsActivity reviews = Robolectric.buildActivity(AllReviewsActivity.class, all).setup().get();
        settle();
        // With the player's rating of 4 added, all three reviews are listed, and (3 + 5 + 4) / 3 =
        // 4.0 is shown for both the event and the host.
        assertEquals(3, count(reviews, R.id.reviewsRecyclerView));
        assertEquals("Event rating: 4.0   Host rating: 4.0", text(reviews, R.id.averageRatingTextView));
    }
}
