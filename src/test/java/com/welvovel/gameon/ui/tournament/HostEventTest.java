/*
 * Drives the event form end to end under Robolectric. One test opens it from the tournaments tab
 * and walks the validation, submitting after each fix and reading the toast or field error it
 * reports. It then confirms and finds the saved event in the tab's list. The other test opens the
 * form in edit mode from the detail screen and checks both the prefilled fields and what the
 * server keeps. The private helpers share one order: idle the main looper, click, read the newest
 * dialog or toast, and settle after anything that waits on a server reply.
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
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.util.UtilMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: hosting an event from the tab's add button, and editing it from the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class HostEventTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        settle();
    }

    private static void submit(AddTournamentActivity form) {
        // Drains the main looper first so posted work, such as spinner selection callbacks, has
        // reached the form before the submit handler reads it.
        idle();
        form.findViewById(R.id.button_submit).performClick();
    }

    /**
     * Before any selection the form rejects the game and the game mode, so the tests pick
     * positions past 0.
     */
    private static void select(Activity form, int id, int position) {
        ((Spinner) form.findViewById(id)).setSelection(position);
    }

    /** Picks the date, then the time in the dialog that follows. */
    private static void pickDateTime(AddTournamentActivity form, int field, int hour) {
        idle();
        form.findViewById(field).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here. The day is fixed and well ahead, so only the hour argument
        // makes start and end differ.
        date.updateDate(2032, 5, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the date opens the time dialog, which is now the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minute is always 30, so hour 18 shows as 06:30 PM in the field.
        time.updateTime(hour, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void agree(AddTournamentActivity form) {
        submit(form);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The tutorial button must reveal the full image frame before the agree button is used;
        // the assert pins that step.
        confirm.findViewById(R.id.idPassTutorialButton).performClick();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.fullImageFrameLayout).getVisibility());
        confirm.findViewById(R.id.agreeAndRegisterButton).performClick();
        // Lets the save request's reply arrive before the caller reads the toast.
        settle();
    }

    @Test
    public void hostingAnEventChecksEachFieldThenListsIt() throws Exception {
        UsersDetail host = user("FormHost");
        MainActivity main = tournamentTab();
        main.findViewById(R.id.ic_add_tournament).performClick();
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        AddTournamentActivity form = Robolectric.buildActivity(AddTournamentActivity.class, add).setup().get();
        // The helpline link starts a chat with a fixed other user id, checked as it stands.
        Intent chat = click(form, form.findViewById(R.id.opHelplineChatTextView));
        assertEquals("ChatActivity", screen(chat));
        assertEquals(6, chat.getIntExtra("others_id", 0));

        // Each submit stops at the first failing check, so this sequence pins the check order:
        // image, name, game, mode, fee, fee type, payment number, start, end.
        submit(form);
        assertEquals("Please add event image.", toast());
        pickPhoto(form, form.findViewById(R.id.iv_add_photo));
        String required = form.getString(R.string.error_empty_field);
        submit(form);
        assertEquals(required, error(form, R.id.editText_event_name));
        set(form, R.id.editText_event_name, "Summer Cup");
        submit(form);
        assertEquals(form.getString(R.string.error_game), toast());
        select(form, R.id.gameSpinner, 1);
        submit(form);
        assertEquals(form.getString(R.string.error_game_mode), toast());
        select(form, R.id.gameModeSpinner, 2);
        submit(form);
        assertEquals(required, error(form, R.id.feesEditText));
        set(form, R.id.feesEditText, "25");
        submit(form);
        assertEquals("Fees type is required, please select fees type.", toast());
        select(form, R.id.feesSpinner, 2);
        // Cash hides the number field, so no number is asked for.
        select(form, R.id.feesPaymentMode, 2);
        // With cash chosen, the next failure is the start time, which shows the number field was
        // skipped.
        submit(form);
        assertEquals(required, error(form, R.id.editText_start_datetime));
        select(form, R.id.feesPaymentMode, 1);
        set(form, R.id.paytmNumberEditText, "98765");
        // Five digits fail the number check. The ten-digit number below passes, and the form moves
        // on to the start time.
        submit(form);
        assertEquals(form.getString(R.string.error_valid_paytm), error(form, R.id.paytmNumberEditText));
        set(form, R.id.paytmNumberEditText, "9876543210");
        submit(form);
        assertEquals(required, error(form, R.id.editText_start_datetime));
        pickDateTime(form, R.id.editText_start_datetime, 18);
        submit(form);
        assertEquals(required, error(form, R.id.editText_end_datetime));
        // An end of 17:30, before the 18:30 start, is refused: a toast appears and the end field
        // is cleared.
        pickDateTime(form, R.id.editText_end_datetime, 17);
        assertEquals("Start time is greater than end time.", toast());
        assertEquals("", text(form, R.id.editText_end_datetime));
        pickDateTime(form, R.id.editText_end_datetime, 20);
        // A start of 21:30 would fall after the 20:30 end, so it is refused and the field keeps
        // 06:30 PM, as the next assert shows.
        pickDateTime(form, R.id.editText_start_datetime, 21);
        assertTrue(text(form, R.id.editText_start_datetime).startsWith("06:30 PM on "));

        submit(form);
        // Cancelling the confirmation must not save; agree() then submits again and completes the
        // save.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancelButton).performClick();
        agree(form);
        assertEquals("Event added successfully", toast());
        assertTrue(form.isFinishing());
        // Hands the form's result to the tab as if the form had returned, and the tab reloads its
        // lists.
        shadowOf(main).receiveResult(add, shadowOf(form).getResultCode(), null);
        settle();
        EventDetails listed = null;
        // Scans the other hosts' list for this host's event; if there are several matches, the
        // last one wins.
        for (EventDetails e : tab(main).othersEvents) if (e.getUserid() == host.getUserid()) listed = e;
        assertEquals("Summer Cup", listed.getEventName());
        // The stored mode and fee-per-player values equal the spinner positions chosen above, 2
        // and 2.
        assertEquals("2", listed.getMode());
        assertEquals(2, listed.getFeeforplayerorteam());
        assertTrue(UtilMethods.convertEventTime(listed.getStartDateTime()).startsWith("06:30 PM on "));
        // The picked photo was uploaded, so the stored image is a server file path rather than the
        // local file.
        assertTrue(listed.getEventImage().contains("/files/"));
    }

    @Test
    public void editFromTheDetailScreenFillsTheFormAndSavesUnchangedFields() {
        UsersDetail host = user("EditHost");
        String start = inDays(9);
        // Fee 50 and mode 2; the helper also sets fee-per-player 1 and the name, number and venue
        // read back below.
        int id = event(host, "50", 2, start);
        TournamentDetailActivity detail = detail(host, id);
        detail.findViewById(R.id.iv_edit).performClick();
        // Item 0 of the edit menu opens the form for editing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        AddTournamentActivity form = Robolectric.buildActivity(AddTournamentActivity.class, edit).setup().get();
        assertEquals("Edit Event", text(form, R.id.tv_header));
        assertEquals("Cup", text(form, R.id.editText_event_name));
        assertEquals("9876543210", text(form, R.id.paytmNumberEditText));
        // The spinners are restored from the saved event: mode 2 goes to position 2, and
        // fee-per-player 1 goes to position 1.
        assertEquals(2, ((Spinner) form.findViewById(R.id.gameModeSpinner)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) form.findViewById(R.id.feesSpinner)).getSelectedItemPosition());
        idle();
        form.findViewById(R.id.editText_start_datetime).performClick();
        // Opening the start picker and cancelling it must leave the saved start time as it was.
        ShadowDialog.getLatestDialog().cancel();
        set(form, R.id.editText_event_name, "Cup Final");
        agree(form);
        assertEquals("Event updated successfully", toast());
        EventDetails saved = details(host, id);
        assertEquals("Cup Final", saved.getEventName());
        // Only the name changed, and the start time round-trips exactly in server format.
        assertEquals(start, saved.getStartDateTime());
        assertEquals(" Arena", saved.getVenue());
        // When the edit form returns OK, the detail screen finishes and passes OK on to its own
        // caller.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
