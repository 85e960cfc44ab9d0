/*
 * Builds a form for creating a tournament event, or for editing one when the intent carries the
 * edit flag, and sends it as an AddEventRequest through the event presenter. Edit mode fills the
 * fields, both calendars and the image URL from the EventDetails in the intent. Spinner listeners
 * and the date-then-time picker chains store the chosen positions, startCalendar and endCalendar
 * in fields, and submitEvent builds the request from those fields. The submit button runs
 * validateInputs and then a confirmation dialog, and only the dialog's agree button calls
 * submitEvent. A response with success 1 finishes the activity with RESULT_OK.
 */
package com.welvovel.gameon.ui.tournament;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.AddEventRequest;
import com.welvovel.gameon.bean.AddEventResponse;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.callbacks.AddEventCallback;
import com.welvovel.gameon.presenter.EventRemoteSource;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.SharedPref;
import com.welvovel.gameon.util.UtilMethods;
import com.welvovel.gameon.view.ErrorCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Passes itself to EventRemoteSource in initViews. The overridden methods near the end supply the
 * user id and session key, and handle progress, upload results, success and errors.
 */
public class AddTournamentActivity extends BaseActivity implements ErrorCallback, DialogListener {

    @BindView(R.id.editText_contact_name)
    EditText mContactNameEt;
    @BindView(R.id.editText_contact_number)
    EditText mContactNumberEt;
    @BindView(R.id.editText_description)
    EditText mDescriptionEt;
    @BindView(R.id.editText_end_datetime)
    TextView mEndDateEt;
    @BindView(R.id.editText_start_datetime)
    TextView mStartDateEt;
    @BindView(R.id.editText_event_name)
    EditText mEventNameEt;
    @BindView(R.id.editText_hostedby)
    EditText mHostedByEt;
    @BindView(R.id.feesEditText)
    EditText feesEditText;
    @BindView(R.id.editText_venue)
    EditText mVenueEt;
    @BindView(R.id.rl_progress)
    RelativeLayout mProgressRl;
    @BindView(R.id.iv_event_photo)
    ImageView mEventPhotoIv;
    @BindView(R.id.coverArrowIv)
    ImageView coverArrowIv;
    @BindView(R.id.button_submit)
    Button mSubmitButton;
    @BindView(R.id.tv_header)
    TextView mHeaderTv;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.paytmNumberTextView)
    TextView paytmNumberTextView;
    @BindView(R.id.opHelplineChatTextView)
    TextView opHelplineChatTextView;
    @BindView(R.id.tv_upload_progress)
    TextView uploadProgressTextView;
    @BindView(R.id.paytmNumberEditText)
    EditText paytmNumberEditText;
    @BindView(R.id.gameSpinner)
    Spinner gameSpinner;
    @BindView(R.id.gameModeSpinner)
    Spinner gameModeSpinner;
    @BindView(R.id.feesPaymentMode)
    Spinner feesPaymentMode;
    @BindView(R.id.feesSpinner)
    Spinner feesSpinner;
    /**
     * Spinner positions are written only by the listeners in setupSpinnerListeners and read by
     * validateInputs and submitEvent. Position 0 counts as no choice: a game of 0 fails
     * validation, a mode of 0 fails only when the game is 1, and a payment mode of 0 is sent as
     * "1".
     */
    int selectedGamePosition;
    int selectedGameModePosition;
    int selectedPaymentModePosition;
    /**
     * Built in initViews. Its addEvent or editEvent receives the finished request.
     */
    AddEventCallback addEventPresenter;
    private boolean isSubmitting = false;
    /**
     * Position of the fees type spinner. Position 0 fails validation with a toast.
     */
    int selectedFeesPosition = 0;
    /**
     * Null until the start field is first tapped or edit mode loads the event. After that the
     * picker listeners change it in place, and only year, month, day, hour and minute are ever
     * set, so seconds and milliseconds keep the values they had when the calendar was created.
     */
    Calendar startCalendar = null;
    /**
     * A time dialog opens preset to the calendar's current hour and minute. The chosen date and
     * time are written into startCalendar only once the time is set; if they are rejected, the
     * calendar gets its earlier value back, matching the label's text.
     */
    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
            // The time dialog's starting hour and minute come from startCalendar. That is the
            // moment of the tap on a first pick, or the last accepted time after that.
            int hour = startCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = startCalendar.get(Calendar.MINUTE);

            // The false argument opens the dialog in 12-hour mode, matching the hh and a fields of
            // the label format.
            TimePickerDialog dialog = new TimePickerDialog(AddTournamentActivity.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // previous is the only undo. If the new moment is later than endCalendar, it
                    // is restored. The test is strictly greater, so a start equal to the end is
                    // accepted. A start of 10:00 PM against an end of 9:00 PM on the same day is
                    // rejected, and the label keeps its old text.
                    long previous = startCalendar.getTimeInMillis();
                    startCalendar.set(Calendar.YEAR, year);
                    startCalendar.set(Calendar.MONTH, monthOfYear);
                    startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    startCalendar.set(Calendar.MINUTE, minute);

                    // endCalendar is non-null as soon as the end field has been tapped, even if no
                    // end time was accepted, and the check then runs against its current value.
                    if (endCalendar != null && startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
                        startCalendar.setTimeInMillis(previous);
                        Toast.makeText(AddTournamentActivity.this, "Start time is greater than end time.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The label shows the 12-hour time with AM or PM, then weekday, day, short
                        // month and year. validateInputs checks this label's text, not the
                        // calendar, so setting it is what lets submission pass the date check.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a 'on' EEE, dd MMM , yyyy");
                        mStartDateEt.setText(dateFormat.format(startCalendar.getTime()));
                        // Clears the empty-field error that validateInputs may have put on this
                        // label.
                        mStartDateEt.setError(null);
                        // Marks the start as chosen, so later taps reopen the picker at this time
                        // instead of resetting it to now.
                        isStartDateSet = true;
                    }

                }
            }, hour, minute, false);

            //Time Picker Dialog
            dialog.setTitle("Event start time");
            dialog.show();

        }

    };
    /**
     * While a flag is false, each tap on its date field replaces the calendar with the current
     * time. A flag turns true once its label shows a date (picked, or loaded in edit mode).
     */
    boolean isStartDateSet = false;
    boolean isEndDateSet = false;
    Calendar endCalendar = null;
    /**
     * Mirrors startDateListener for endCalendar. The new end is rejected and restored when
     * startCalendar is later. On success the end label and isEndDateSet are updated.
     */
    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
            int hour = endCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = endCalendar.get(Calendar.MINUTE);

            TimePickerDialog dialog = new TimePickerDialog(AddTournamentActivity.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    long previous = endCalendar.getTimeInMillis();
                    endCalendar.set(Calendar.YEAR, year);
                    endCalendar.set(Calendar.MONTH, monthOfYear);
                    endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    endCalendar.set(Calendar.MINUTE, minute);

                    if (startCalendar != null && startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
                        endCalendar.setTimeInMillis(previous);
                        Toast.makeText(AddTournamentActivity.this, "Start time is greater than end time.", Toast.LENGTH_SHORT).show();
                    } else {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a 'on' EEE, dd MMM , yyyy");
                        mEndDateEt.setText(dateFormat.format(endCalendar.getTime()));
                        isEndDateSet = true;
                    }

                }
            }, hour, minute, false);

            //Time Picker Dialog
            dialog.setTitle("Event end time");
            dialog.show();

        }

    };


    /**
     * URL of the uploaded event image. It stays empty until onUploadedImagePath sets it or edit
     * mode loads it, and validateInputs rejects the form while it is null or empty.
     */
    String eventImageUrl = "";

    @Override
    protected void initViews() {
        super.initViews();
        addEventPresenter = new EventRemoteSource(this);

        setupSpinnerListeners();
        checkEditMode();
    }

    /**
     * Each listener copies its spinner's position into a field. The game and payment mode
     * listeners also show or hide the views that depend on them.
     */
    private void setupSpinnerListeners() {
        gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any game other than position 0 shows the mode spinner, but validateInputs
                // requires a mode only when the game is 1. The position is stored in both
                // branches.
                if (position != 0) {
                    selectedGamePosition = position;
                    gameModeSpinner.setVisibility(View.VISIBLE);
                } else {
                    selectedGamePosition = position;
                    gameModeSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gameModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedGameModePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Case 0 only records the position and leaves visibility unchanged. Case 1 shows the label
        // and the number field, cases 2 and 3 hide both, and case 4 shows only the field.
        // Positions outside 0 to 4 are ignored. submitEvent sends the chosen position as the
        // payment mode, and "1" while nothing is chosen.
        feesPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:

                        selectedPaymentModePosition = position;
                        break;
                    case 1:
                        paytmNumberTextView.setVisibility(View.VISIBLE);
                        paytmNumberEditText.setVisibility(View.VISIBLE);
                        selectedPaymentModePosition = position;
                        break;
                    case 2:
                        paytmNumberTextView.setVisibility(View.GONE);
                        paytmNumberEditText.setVisibility(View.GONE);
                        selectedPaymentModePosition = position;
                        break;
                    case 3:
                        paytmNumberTextView.setVisibility(View.GONE);
                        paytmNumberEditText.setVisibility(View.GONE);
                        selectedPaymentModePosition = position;
                        break;
                    case 4:
                        paytmNumberTextView.setVisibility(View.GONE);
                        paytmNumberEditText.setVisibility(View.VISIBLE);
                        selectedPaymentModePosition = position;
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        feesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedFeesPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The flag comes from the "is_edit" extra and defaults to false. In edit mode the intent must
     * also carry a "bundle" extra whose "data" entry is an EventDetails, because
     * populateEventDetails reads it without a null check.
     */
    private void checkEditMode() {
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        if (isEdit) {
            mHeaderTv.setText("Edit Event");
            mSubmitButton.setText("Done");
            Bundle bundle = getIntent().getBundleExtra("bundle");
            populateEventDetails(bundle);
        }
    }

    private void populateEventDetails(Bundle bundle) {
        // Kept in eventDetails so that submitEvent can send its event id when editing.
        eventDetails = (EventDetails) bundle.getSerializable("data");
        mContactNameEt.setText(eventDetails.getContactPersonName());
        mContactNumberEt.setText(eventDetails.getContactPersonNumber());
        mEventNameEt.setText(eventDetails.getEventName());
        mDescriptionEt.setText(eventDetails.getDescription());
        mVenueEt.setText(eventDetails.getVenue());
        // The labels get the formatted server times, and the calendars are parsed separately from
        // the same strings.
        mEndDateEt.setText(UtilMethods.convertEventTime(eventDetails.getEndDateTime()));
        mStartDateEt.setText(UtilMethods.convertEventTime(eventDetails.getStartDateTime()));
        startCalendar = UtilMethods.getDateTime(eventDetails.getStartDateTime());
        endCalendar = UtilMethods.getDateTime(eventDetails.getEndDateTime());
        // Both flags are set, so tapping a date field opens the picker at the loaded time instead
        // of resetting it to now.
        isStartDateSet = isEndDateSet = true;
        mHostedByEt.setText(eventDetails.getHostedby());
        feesEditText.setText(eventDetails.getFee());
        // Stored ids are used directly as spinner positions. getMode returns a string, so a value
        // that is not an integer throws NumberFormatException here.
        gameSpinner.setSelection(eventDetails.getGameid());
        gameModeSpinner.setSelection(Integer.parseInt(eventDetails.getMode()));
        feesSpinner.setSelection(eventDetails.getFeeforplayerorteam());
        feesPaymentMode.setSelection(eventDetails.getPaymentmode());
        paytmNumberEditText.setText(eventDetails.getPhonenumber());

        // Keeping the stored URL lets validation pass, and lets submitEvent resend the same image
        // when no new photo is picked.
        eventImageUrl = eventDetails.getEventImage();
        UtilMethods.setPosterPic(this, eventDetails.getEventImage(), mEventPhotoIv);
        coverArrowIv.setVisibility(View.GONE);

    }

    EventDetails eventDetails;
    AlertDialog createEventDialog;
    boolean isEdit;
    Uri selectedImageUri;
    String lastImagePath;
    List<String> imagePaths = new ArrayList<>();

    /**
     * Confirmation dialog shown after validation passes. The tutorial button shows a full-size
     * image over the dialog and the close button hides it again. Cancel only dismisses the dialog,
     * while agree dismisses it and then calls submitEvent, the only caller of that method in this
     * class. A new dialog is built on every call.
     */
    private void showCreateEventDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_create_event, null);
        createEventDialog = new AlertDialog.Builder(this).create();
        createEventDialog.setView(dialogView);

        Button passTutorialButton = dialogView.findViewById(R.id.idPassTutorialButton);
        Button closeImageButton = dialogView.findViewById(R.id.closeImageButton);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        Button agreeAndRegisterButton = dialogView.findViewById(R.id.agreeAndRegisterButton);

        FrameLayout fullImageFrameLayout = dialogView.findViewById(R.id.fullImageFrameLayout);
        ImageView fullImageView = dialogView.findViewById(R.id.fullImageView);

        passTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullImageFrameLayout.setVisibility(View.VISIBLE);
                fullImageView.setImageResource(R.drawable.tut_add_id_pass);
            }
        });


        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullImageFrameLayout.setVisibility(View.GONE);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createEventDialog.dismiss();
            }
        });

        agreeAndRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createEventDialog.dismiss();
                submitEvent();
            }
        });

        createEventDialog.show();

    }

    /**
     * Builds the request from the widgets, the two calendars and the stored spinner positions,
     * then hands it to the presenter. Both calendars must be non-null, which holds once each date
     * label has been filled by a picker or by edit loading.
     */
    public void submitEvent() {

        AddEventRequest request = new AddEventRequest();

        request.setContactPersonName("" + mContactNameEt.getText().toString());
        request.setContactPersonNumber("" + mContactNumberEt.getText().toString());
        // The venue is always sent with one leading space, even when the field is empty. The text
        // is trimmed, so saving a venue loaded in edit mode adds no further space.
        request.setVenue(" " + mVenueEt.getText().toString().trim());

        // Times are sent through UtilMethods.convertToServerTime, not in the label format.
        request.setEndDateTime(UtilMethods.convertToServerTime(endCalendar.getTime()));
        request.setStartDateTime(UtilMethods.convertToServerTime(startCalendar.getTime()));
        // getSignedInUserId here returns getUserIdString(), so this sets the user id.
        request.setUserid(getSignedInUserId());

        // The fee text is sent untrimmed, even though validation trims it to check that it is not
        // empty.
        request.setFee(feesEditText.getText().toString());
        request.setSessionKey(getTag());
        request.setEventImage(eventImageUrl);
        request.setEventName(mEventNameEt.getText().toString());
        request.setHostedby(mHostedByEt.getText().toString());
        request.setDescription(mDescriptionEt.getText().toString());
        request.setGameid(String.valueOf(selectedGamePosition));
        request.setMode(String.valueOf(selectedGameModePosition));
        // A payment mode of 0 is sent as "1", so no choice and position 1 give the same value.
        // Positions 2 to 4 are sent as their own numbers.
        request.setPaymentmode(selectedPaymentModePosition == 0 ? "1" : String.valueOf(selectedPaymentModePosition));
        request.setPhonenumber(paytmNumberEditText.getText().toString());
        // Only the exact text "0" marks the event as free. Texts such as "00" or "0.0" set ispaid
        // to 1.
        if (feesEditText.getText().toString().equalsIgnoreCase("0")) {
            request.setIspaid(0);

        } else {
            request.setIspaid(1);
        }
        request.setFeeforplayerorteam(selectedFeesPosition);
        // Read from shared preferences under "is_support", with 0 when the key is absent.
        request.setByopgamers(SharedPref.read("is_support", 0));

        // Editing sends the loaded event's id through editEvent. Otherwise addEvent creates a new
        // event.
        if (isEdit) {
            request.setEventid(eventDetails.getEventid());
            addEventPresenter.editEvent(request);
        } else {
            addEventPresenter.addEvent(request);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_tournament;
    }

    @OnClick({R.id.iv_add_photo, R.id.button_submit, R.id.editText_end_datetime, R.id.editText_start_datetime, R.id.iv_back, R.id.opHelplineChatTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                showImageChooserDialog();
                break;
            case R.id.button_submit:
                // Submission starts only through the confirmation dialog, and only after every
                // check in validateInputs passes.
                if (validateInputs()) {
                    showCreateEventDialog();
                }
                break;
            case R.id.editText_end_datetime:
                // Until the label shows a date, every tap resets the picker to now.
                if (!isEndDateSet) {
                    endCalendar = Calendar.getInstance();
                }

                new DatePickerDialog(this, endDateListener, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.editText_start_datetime:

                // The start field follows the same reset-to-now rule as the end field.
                if (!isStartDateSet) {
                    startCalendar = Calendar.getInstance();
                }

                new DatePickerDialog(this, startDateListener, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.opHelplineChatTextView:
                Intent chatIntent = new Intent(AddTournamentActivity.this, ChatActivity.class);
                // The chat screen receives a fixed other-user id, display name and photo URL
                // through these extras.
                chatIntent.putExtra("others_id", 6);
                chatIntent.putExtra("name", "GameHub Support");
                chatIntent.putExtra("photo", "https://lh3.googleusercontent.com/KbgHm4R3DGxaQ2cNN3Bb--ljLuPJ9swDL0hBthL0mYBOmpEhI60Bot2kPI_dQqG5GeAuiB6uQPiFuoxwIcAx=w1920-h894-rw");
                startActivity(chatIntent);
                break;

        }
    }

    /**
     * Runs the checks in order and stops at the first failure, either marking the field with an
     * error or showing a toast. The order is: image, event name, game, game mode, fee text, fees
     * type, number field, then the two date labels. The calendars themselves are not checked here.
     */
    private boolean validateInputs() {
        if (eventImageUrl == null || eventImageUrl.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please add event image.", Toast.LENGTH_SHORT).show();
            // bring the image picker at the top back into view
            nestedScrollView.fullScroll(View.FOCUS_UP);
            nestedScrollView.smoothScrollTo(0, 0);
            return false;
        }

        if (mEventNameEt.getText().toString().trim().length() <= 0) {
            mEventNameEt.setError(getResources().getString(R.string.error_empty_field));
            return false;
        }
        if (selectedGamePosition == 0) {
            Toast.makeText(this, R.string.error_game, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Game 1 is the only game that requires a mode. For example, game 2 with mode 0 passes.
        if (selectedGamePosition == 1 && selectedGameModePosition == 0) {
            Toast.makeText(this, R.string.error_game_mode, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (feesEditText.getText().toString().trim().length() <= 0) {
            feesEditText.setError(getResources().getString(R.string.error_empty_field));
            return false;
        }
        if (selectedFeesPosition == 0) {
            showToast("Fees type is required, please select fees type.");
            return false;
        }
        // While the number field shows, an empty number or one shorter than 10 characters fails
        // this check.
        if (paytmNumberEditText.getVisibility() == View.VISIBLE && (paytmNumberEditText.getText().toString().trim().length() <= 0 || paytmNumberEditText.getText().toString().trim().length() < 10)) {
            paytmNumberEditText.setError(getString(R.string.error_valid_paytm));
            return false;
        }

        // The date labels are TextViews filled only by the pickers or by edit mode, so an empty
        // label means no time was accepted.
        if (mStartDateEt.getText().toString().trim().length() <= 0) {
            mStartDateEt.setError(getResources().getString(R.string.error_empty_field));
            return false;
        }

        if (mEndDateEt.getText().toString().trim().length() <= 0) {
            mEndDateEt.setError(getResources().getString(R.string.error_empty_field));
            return false;
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && (data == null || data.getData() == null)) {
            if (photoUri != null) {
                loadScaledBitmap(mEventPhotoIv, photoUri);
            } else {
                showToast("Please try again or contact gamehub support at support@gamehub.example");
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 2) {
            if (data.getData() != null) {
                selectedImageUri = (data.getData());
                loadScaledBitmap(mEventPhotoIv, selectedImageUri);
            } else if (data.getClipData() != null) {

                ClipData mClipData = data.getClipData();
                ArrayList<Uri> mArrayUri = new ArrayList<Uri>();

                for (int i = 0; i < mClipData.getItemCount(); i++) {
                    ClipData.Item item = mClipData.getItemAt(i);
                    Uri uri = item.getUri();
                    mArrayUri.add(uri);
                    Cursor cursor = getContentResolver().query(uri, dataProjection, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(dataProjection[0]);
                    lastImagePath = cursor.getString(columnIndex);
                    imagePaths.add(lastImagePath);
                    cursor.close();
                }
                loadScaledBitmap(mEventPhotoIv, Uri.parse(imagePaths.get(0)));
            } else {
                showLongToast("issue with image caputring contact us at support@gamehub.example");
            }
        }

    }

    @Override
    protected void onPhotoSaved(File savedFile) {
        super.onPhotoSaved(savedFile);
        if (currentBitmap != null && imageBytes != null) {
            mEventPhotoIv.setImageBitmap(currentBitmap);
            coverArrowIv.setVisibility(View.GONE);
            uploadIfConnected(savedFile);
        }
    }

    private void uploadIfConnected(File savedFile) {
        // Without a network nothing is uploaded and a message says so. eventImageUrl stays
        // unchanged, so validation still blocks submission.
        if (UtilMethods.isNetworkAvailable(this)) {
            uploadImage(savedFile);
            // The progress overlay appears once the upload has started. onUploadedImagePath or
            // onUploadError hides it again.
            mProgressRl.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Please check internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onUploadProgress(int percentage) {
        super.onUploadProgress(percentage);
        // For example, 45 percent shows "Uploading..45%".
        uploadProgressTextView.setText("Uploading.." + percentage + "%");
    }

    @Override
    public void onUploadedImagePath(String imagePath) {
        // The uploaded path becomes the image URL sent with the event, and it satisfies the image
        // check in validateInputs.
        eventImageUrl = imagePath;
        mProgressRl.setVisibility(View.GONE);
    }

    @Override
    public void onUploadError(Throwable e) {
        // eventImageUrl is left unchanged, so after a failed upload any earlier URL is still the
        // one submitted.
        super.onUploadError(e);
        mProgressRl.setVisibility(View.GONE);
        Toast.makeText(this, "Image upload failed, please try Again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        showProgress2();
    }

    @Override
    public void hideProgress() {
        hideProgress2();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    @Override
    public String getTag() {
        return getSessionKey();
    }

    @Override
    public <T> void onSuccess(T result) {
        if (result instanceof AddEventResponse) {
            AddEventResponse addEventResponse = (AddEventResponse) result;
            Toast.makeText(this, addEventResponse.getMessage(), Toast.LENGTH_LONG).show();
            if (addEventResponse.getSuccess() == 1) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, addEventResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onError(Throwable e, String msg) {
        showToast("Please check internet connectivity");
    }

    @Override
    public void dismissDialog() {
        showToast("Server error");
    }

    @Override
    public void onDialogDismiss() {

    }

}
