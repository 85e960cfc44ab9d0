/*
 * Collects a tournament registration. The launching intent supplies the event id, list position,
 * mode, fee and payment number, and these decide which player fields and payment widgets are
 * shown. A paid event needs a payment screenshot, which is picked, scaled, shown and uploaded
 * through helpers such as showImageChooserDialog and compressAndUpload, and the uploaded path
 * lands in imageUrl. Pressing submit runs validateInput and then a confirmation dialog, and only
 * that dialog's agree button calls submitRegistration, which builds a RegisterEventRequest for the
 * presenter. A BaseResponse with success 1 returns the list position to the caller with RESULT_OK
 * and closes the screen.
 */
package com.welvovel.gameon.ui.tournament.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.presenter.RegisterEventPresenter;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.bean.BaseResponse;
import com.welvovel.gameon.bean.RegisterEventRequest;
import com.welvovel.gameon.callbacks.RegisterEventCallback;
import com.welvovel.gameon.view.RoomCallback;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.UtilMethods;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class RegisterEventActivity extends BaseActivity implements RoomCallback, DialogListener {


    /**
     * Created in initViews with this activity passed in, so the presenter can reach the
     * RoomCallback methods below; every submission goes through its registerEvent.
     */
    RegisterEventCallback presenter;
    @BindView(R.id.firstPlayerNameEditText)
    EditText firstPlayerNameEditText;
    @BindView(R.id.teamrNameEditText)
    EditText teamrNameEditText;
    @BindView(R.id.secondPlayerEditText)
    EditText secondPlayerEditText;
    @BindView(R.id.thirdPlayerEditText)
    EditText thirdPlayerEditText;
    @BindView(R.id.fourthPlayerNameEditText)
    EditText fourthPlayerNameEditText;
    @BindView(R.id.fifthPlayerNameEditText)
    EditText fifthPlayerNameEditText;
    @BindView(R.id.submitFloatingActionButton)
    FloatingActionButton submitFloatingActionButton;
    @BindView(R.id.payTmScreenshotFrameLayout)
    FrameLayout payTmScreenshotFrameLayout;
    @BindView(R.id.screenshotImageView)
    ImageView screenshotImageView;
    @BindView(R.id.paytmNumber)
    EditText paytmNumber;
    @BindView(R.id.contactNumberEditText)
    EditText contactNumberEditText;
    @BindView(R.id.teamModeRadioGroup)
    RadioGroup teamModeRadioGroup;
    @BindView(R.id.secondPlayerNameHeader)
    TextView secondPlayerNameHeader;
    @BindView(R.id.thirdPlayerNameHeader)
    TextView thirdPlayerNameHeader;
    @BindView(R.id.fourthPlayerNameHeader)
    TextView fourthPlayerNameHeader;
    @BindView(R.id.fifthPlayerNameHeader)
    TextView fifthPlayerNameHeader;
    @BindView(R.id.firstPlayerNameTextView)
    TextView firstPlayerNameTextView;
    @BindView(R.id.paymentNumberTextView)
    TextView paymentNumberTextView;
    @BindView(R.id.mProgressCountTextView)
    TextView mProgressCountTextView;

    @BindView(R.id.paytmScreenshotHereTextView)
    TextView paytmScreenshotHereTextView;
    @BindView(R.id.teamNameTextView)
    TextView teamNameTextView;

    @BindView(R.id.rl_progress)
    RelativeLayout progressRelativeLayout;

    /**
     * Set only when a gallery pick returns a single content Uri, and used only to decode the
     * picked image for display; submission does not read it.
     */
    Uri screenshotUri;

    /**
     * Event id from the intent, 0 when the extra is absent, and sent as the request's event id.
     */
    int eventId;

    /**
     * List position from the intent, handed back unchanged in the result intent after a successful
     * registration.
     */
    int position = 0;

    /**
     * String extras from the intent, which become null when an extra is absent and so replace
     * these empty defaults. eventMode is parsed as an integer from 1 to 4, eventFees as an integer
     * or a word such as free, and paymentNumber only appears in on-screen text.
     */
    String eventMode = "", eventFees = "", paymentNumber = "";
    /**
     * supportFlag 1 swaps the confirmation disclaimer text. emailFlag is toggled by the yes and no
     * radio buttons, sent as the request's email flag, and stays 0 until the user picks yes.
     */
    int supportFlag = 0, emailFlag = 0;
    /**
     * Rebuilt on every showRegisterDialog call and kept here so the cancel and agree listeners can
     * dismiss it.
     */
    AlertDialog registerDialog;

    /**
     * Changed only by onUploadedImagePath, so it stays empty until an upload succeeds, and
     * validateInput rejects a paid event while it is empty.
     */
    String imageUrl = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new RegisterEventPresenter(this);

        // Integer extras fall back to 0 when missing, while the string extras come back null.
        eventId = getIntent().getIntExtra("event_id", 0);
        position = getIntent().getIntExtra("position", 0);
        eventMode = getIntent().getStringExtra("event_mode");
        eventFees = getIntent().getStringExtra("event_fees");
        supportFlag = getIntent().getIntExtra("is_support", 0);
        paymentNumber = getIntent().getStringExtra("paytm_number");

        // A fee that parses to 0 hides the screenshot frame and the payment line, and any other
        // number shows the payment number in both texts. For example "50" shows the prompt, while
        // "free" throws NumberFormatException and falls to the catch branch.
        try {
            if (Integer.parseInt(eventFees) == 0) {
                payTmScreenshotFrameLayout.setVisibility(View.GONE);
                paymentNumberTextView.setVisibility(View.GONE);
            } else {
                paymentNumberTextView.setVisibility(View.VISIBLE);
                paymentNumberTextView.setText("Send payment at " + paymentNumber);
                paytmScreenshotHereTextView.setText("Send payment at " + paymentNumber + " and add screenshot here");

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Text fees are matched as words: "0" or "free", in any case, hide the payment
            // widgets, and anything else, such as "Rs 50", shows the payment prompt as for a paid
            // event.
            if (eventFees.equalsIgnoreCase("0")|eventFees.equalsIgnoreCase("free")) {
                payTmScreenshotFrameLayout.setVisibility(View.GONE);
                paymentNumberTextView.setVisibility(View.GONE);
            } else {
                paymentNumberTextView.setVisibility(View.VISIBLE);
                paymentNumberTextView.setText("Send payment at " + paymentNumber);
                paytmScreenshotHereTextView.setText("Send payment at " + paymentNumber + " and add screenshot here");
            }
        }
        // A non-empty mode must be a decimal integer, as this parse has no try around it. Values 1
        // to 4 pick solo, duo, squad or five-player, and any other value leaves the layout's own
        // field visibility untouched.
        if (eventMode != null && !eventMode.equalsIgnoreCase("")) {
            switch (Integer.parseInt(eventMode)) {

                case 1:
                    setSoloMode();
                    break;
                case 2:
                    setDuoMode();
                    break;
                case 3:
                    setSquadMode();
                    break;
                case 4:
                    setFivePlayerMode();
                    break;
            }
        }


    }

    /**
     * Handles both radio groups. The mode buttons re-lay the form only when the clicked button
     * ends up checked, and the email yes and no buttons close the keyboard and set emailFlag. No
     * button here selects five-player mode, so that layout comes only from event_mode 4.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {

            case R.id.soloRadioButton:
                if (checked) setSoloMode();
                break;
            case R.id.duoRadioButton:
                if (checked) setDuoMode();
                break;
            case R.id.squadRadioButton:
                if (checked) setSquadMode();
                break;

            case R.id.yesRadioButton:
                hideKeyboard();
                emailFlag = 1;
                break;
            case R.id.noRadioButton:
                hideKeyboard();
                emailFlag = 0;
                break;
        }

    }


    /**
     * Each mode method sets every optional field explicitly, so switching modes in any order
     * leaves no stale field visible. Hidden fields keep their text, but submitRegistration sends
     * only the visible ones.
     */
    public void setSoloMode() {

        teamrNameEditText.setVisibility(View.GONE);
        teamNameTextView.setVisibility(View.GONE);
        firstPlayerNameTextView.setText("Player name(In game name)");

        secondPlayerNameHeader.setVisibility(View.GONE);
        secondPlayerEditText.setVisibility(View.GONE);

        thirdPlayerEditText.setVisibility(View.GONE);
        thirdPlayerNameHeader.setVisibility(View.GONE);

        fourthPlayerNameHeader.setVisibility(View.GONE);
        fourthPlayerNameEditText.setVisibility(View.GONE);

        fifthPlayerNameHeader.setVisibility(View.GONE);
        fifthPlayerNameEditText.setVisibility(View.GONE);


    }

    /**
     * Shows the team name and the second player and relabels the first field as the leader, while
     * the third to fifth fields are hidden.
     */
    public void setDuoMode() {
        teamrNameEditText.setVisibility(View.VISIBLE);
        teamNameTextView.setVisibility(View.VISIBLE);
        firstPlayerNameTextView.setText("Leader name(In game name)");

        secondPlayerNameHeader.setVisibility(View.VISIBLE);
        secondPlayerEditText.setVisibility(View.VISIBLE);

        thirdPlayerEditText.setVisibility(View.GONE);
        thirdPlayerNameHeader.setVisibility(View.GONE);

        fourthPlayerNameHeader.setVisibility(View.GONE);
        fourthPlayerNameEditText.setVisibility(View.GONE);

        fifthPlayerNameHeader.setVisibility(View.GONE);
        fifthPlayerNameEditText.setVisibility(View.GONE);

    }

    /**
     * Four players: the leader plus the second to fourth fields, with the team name shown and the
     * fifth field hidden.
     */
    public void setSquadMode() {
        teamrNameEditText.setVisibility(View.VISIBLE);
        teamNameTextView.setVisibility(View.VISIBLE);
        firstPlayerNameTextView.setText("Leader name(In game name)");

        secondPlayerNameHeader.setVisibility(View.VISIBLE);
        secondPlayerEditText.setVisibility(View.VISIBLE);

        thirdPlayerEditText.setVisibility(View.VISIBLE);
        thirdPlayerNameHeader.setVisibility(View.VISIBLE);

        fourthPlayerNameHeader.setVisibility(View.VISIBLE);
        fourthPlayerNameEditText.setVisibility(View.VISIBLE);

        fifthPlayerNameHeader.setVisibility(View.GONE);
        fifthPlayerNameEditText.setVisibility(View.GONE);

    }

    /**
     * Shows every player field and the team name, with the first field relabelled as the leader.
     */
    public void setFivePlayerMode() {

        teamrNameEditText.setVisibility(View.VISIBLE);
        teamNameTextView.setVisibility(View.VISIBLE);
        firstPlayerNameTextView.setText("Leader name(In game name)");

        secondPlayerNameHeader.setVisibility(View.VISIBLE);
        secondPlayerEditText.setVisibility(View.VISIBLE);

        thirdPlayerEditText.setVisibility(View.VISIBLE);
        thirdPlayerNameHeader.setVisibility(View.VISIBLE);

        fourthPlayerNameHeader.setVisibility(View.VISIBLE);
        fourthPlayerNameEditText.setVisibility(View.VISIBLE);

        fourthPlayerNameHeader.setVisibility(View.VISIBLE);
        fourthPlayerNameEditText.setVisibility(View.VISIBLE);

        fifthPlayerNameHeader.setVisibility(View.VISIBLE);
        fifthPlayerNameEditText.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a fresh confirmation dialog from dialog_register_event each time. The tutorial
     * buttons and the close button only toggle an image overlay inside the dialog, cancel just
     * dismisses, and agree dismisses and then submits.
     */
    private void showRegisterDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_register_event, null);

        registerDialog = new AlertDialog.Builder(this).create();

        registerDialog.setView(dialogView);

        Button idPassButton = dialogView.findViewById(R.id.idPassTutorialButton);
        Button closeImageButton = dialogView.findViewById(R.id.closeImageButton);
        Button reviewButton = dialogView.findViewById(R.id.reviewTutorialButton);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        Button agreeButton = dialogView.findViewById(R.id.agreeAndRegisterButton);
        final FrameLayout fullImageFrame = dialogView.findViewById(R.id.fullImageFrameLayout);
        final ImageView fullImageView = dialogView.findViewById(R.id.fullImageView);
        TextView disclaimerTextView = dialogView.findViewById(R.id.disclaimerTextView);

        // For any other value the disclaimer keeps the text set in the dialog layout.
        if (supportFlag == 1) {
            disclaimerTextView.setText(getResources().getString(R.string.disclaimer_register_opgamers_event));
        }
        // Both tutorial buttons reuse one overlay frame and swap its image, so the close button
        // hides whichever tutorial is showing.
        idPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullImageFrame.setVisibility(View.VISIBLE);
                fullImageView.setImageResource(R.drawable.tut_id_pass);
            }
        });

        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullImageFrame.setVisibility(View.VISIBLE);
                fullImageView.setImageResource(R.drawable.tut_review);
            }
        });

        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fullImageFrame.setVisibility(View.GONE);

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerDialog.dismiss();
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is gone while the presenter request runs. A response without success
                // 1 leaves the user on the form, able to submit again.
                registerDialog.dismiss();
                submitRegistration();

            }
        });
        registerDialog.show();
    }


    /**
     * The screenshot frame opens the image chooser. Submit validates first and opens the
     * confirmation dialog only when every check passes, so no request is built from here directly.
     */
    @OnClick({R.id.payTmScreenshotFrameLayout, R.id.submitFloatingActionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payTmScreenshotFrameLayout:
                showImageChooserDialog();
                break;
            case R.id.submitFloatingActionButton:
                if (validateInput()){
                    showRegisterDialog();
                }

                break;
        }
    }

    /**
     * Builds the request from the current field values and from state set in initViews, the radio
     * handlers and the upload callbacks, then hands it to the presenter. It runs only after the
     * user agrees in the confirmation dialog.
     */
    public void submitRegistration() {

        RegisterEventRequest registerEventRequest = new RegisterEventRequest();
        registerEventRequest.setEventid(eventId);
        registerEventRequest.setImage(imageUrl);
        registerEventRequest.setIsemail(emailFlag);
        // Mode and transaction id are fixed values, not taken from eventMode or from the form.
        registerEventRequest.setMode("1");
        registerEventRequest.setTransactionid(" ");
        registerEventRequest.setTeamname(teamrNameEditText.getText().toString());
        // The phone number sent is the text of the payment number field as entered, untrimmed.
        registerEventRequest.setPhoneno(paytmNumber.getText().toString());


        // The timestamp is taken at submission, not when the form opened.
        registerEventRequest.setCurrentdatetime(UtilMethods.getCurrentUTC());

        // Joins every non-empty name field the mode shows with commas and counts them. For
        // example, "A", "", "C" gives "A,C" with 2 players. Names are not trimmed here, though
        // validation trims the first name.
        String names = "";
        int noOfPlayers = 0;
        // The first name needs no visibility check because no mode method hides its field, while
        // each later field counts only while its mode shows it.
        if (firstPlayerNameEditText.getText().toString().length() > 0) {
            names = firstPlayerNameEditText.getText().toString();
            noOfPlayers = noOfPlayers + 1;
        }
        if (secondPlayerEditText.getVisibility() == View.VISIBLE && secondPlayerEditText.getText().toString().length() > 0) {
            noOfPlayers = noOfPlayers + 1;
            if (names.length() > 0)
                names = names + "," + secondPlayerEditText.getText().toString();
            else names = secondPlayerEditText.getText().toString();
        }
        if (thirdPlayerEditText.getVisibility() == View.VISIBLE && thirdPlayerEditText.getText().toString().length() > 0) {
            noOfPlayers = noOfPlayers + 1;
            if (names.length() > 0)
                names = names + "," + thirdPlayerEditText.getText().toString();
            else
                names = thirdPlayerEditText.getText().toString();
        }
        if (fourthPlayerNameEditText.getVisibility() == View.VISIBLE && fourthPlayerNameEditText.getText().toString().length() > 0) {
            noOfPlayers = noOfPlayers + 1;
            if (names.length() > 0)
                names = names + "," + fourthPlayerNameEditText.getText().toString();
            else
                names = fourthPlayerNameEditText.getText().toString();
        }
        if (fifthPlayerNameEditText.getVisibility() == View.VISIBLE && fifthPlayerNameEditText.getText().toString().length() > 0) {
            noOfPlayers = noOfPlayers + 1;
            if (names.length() > 0)
                names = names + "," + fifthPlayerNameEditText.getText().toString();
            else
                names = fifthPlayerNameEditText.getText().toString();
        }

        registerEventRequest.setName(names);
        // For a squad with names "A", "B", "" and "D", this sends the name "A,B,D" and the player
        // count "3" as a string.
        registerEventRequest.setNoofplayers(String.valueOf(noOfPlayers));

        presenter.registerEvent(registerEventRequest);


    }

    /**
     * Checks run in order and stop at the first failure, which marks the field with an error or
     * shows a toast. They cover the team name for team modes, the first player name, a payment
     * number of at least 10 characters after trimming, and a completed screenshot upload for paid
     * events.
     */
    private boolean validateInput() {

        if (eventMode != null && !eventMode.equalsIgnoreCase("")) {
            // Mode 1 is solo, so only modes 2 and up require a team name. Because the text is
            // trimmed, a name made only of spaces fails.
            if (Integer.parseInt(eventMode) > 1) {
                if (!(teamrNameEditText.getText().toString().trim().length() > 0)) {
                    teamrNameEditText.setError(getResources().getString(R.string.error_empty_field));
                    return false;
                }
            }
        }
        if (!(firstPlayerNameEditText.getText().toString().trim().length() > 0)) {
            firstPlayerNameEditText.setError(getResources().getString(R.string.error_empty_field));
            return false;
        }

        // Only the length is checked: "98765 4321" trims to 10 characters and passes, while
        // "987654321" has 9 and fails.
        if (!(paytmNumber.getText().toString().trim().length() > 0)
                || paytmNumber.getText().toString().trim().length() < 10) {
            paytmNumber.setError(getResources().getString(R.string.error_valid_paytm));
            return false;
        }

        try {

        if (Integer.parseInt(eventFees) != 0) {
            // A numeric nonzero fee needs a completed upload, and a fee of "0" skips this check.
            if (imageUrl.isEmpty() || imageUrl.equalsIgnoreCase("")) {
                Toast.makeText(this, "Please add payment screenshot", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        } catch (Exception e) {
            e.printStackTrace();

            // A non-numeric fee never blocks validation here. It only re-applies the payment
            // texts, or hides the screenshot frame for "0", "00" or "free", and then falls through
            // to return true.
            if (!(eventFees.equalsIgnoreCase("0")|eventFees.equalsIgnoreCase("00")|eventFees.equalsIgnoreCase("free"))) {
                paymentNumberTextView.setText("Send payment at " + paymentNumber);
                paytmScreenshotHereTextView.setText("Send payment at " + paymentNumber + " and add screenshot here");
            } else {
                payTmScreenshotFrameLayout.setVisibility(View.GONE);
            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any successful result without a data Uri, whatever the request code, is treated as a
        // camera capture and loaded through loadCapturedImage. Gallery picks with request code 2
        // therefore reach the next branch only when they carry a Uri.
        if (resultCode == RESULT_OK
                && (data == null || data.getData() == null)) {
            loadCapturedImage(screenshotImageView);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data.getData() == null) {
                showToast("We do not support multiple images as of now.");
            } else {
                this.screenshotUri = data.getData();
                decodeUriToBitmap(screenshotImageView, screenshotUri);
            }
        } else if (requestCode == 101 && data != null) {
            // The image location comes back as a string extra
            String filePath = data.getStringExtra("result");
            // Request 101 is accepted whatever its result code, as long as data is present.
            Uri resultUri = Uri.parse(filePath);
            loadScreenshot(screenshotImageView, resultUri);
        }
    }

    /**
     * Decodes the picked image downsampled to the image view's size, displays it, stores it as
     * currentBitmap and starts the compress-and-upload step. The view's current width and height
     * replace the 300 by 300 defaults.
     */
    private void loadScreenshot(ImageView imageview, Uri selectedUri) {
        int targetHeight = 300;
        int targetWidth = 300;
        if (imageview != null) {
            targetWidth = imageview.getWidth();
            targetHeight = imageview.getHeight();
        }

        InputStream stream = null;
        try {
            stream = getContentResolver().openInputStream(selectedUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, bmOptions);
        int bitmapWidth = bmOptions.outWidth;
        int bitmapHeight = bmOptions.outHeight;

        // Takes the smaller of the two integer ratios of image size to view size, so neither
        // decoded side falls below the view. A 1200 by 900 image in a 300 by 300 view gives min(4,
        // 3) = 3, and the decoder rounds a sample size down to a power of two, so it decodes at
        // 600 by 450.
        int scaleFactor = Math.min(bitmapWidth / targetWidth, bitmapHeight
                / targetHeight);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        try {
            // The stream is opened again because the bounds pass has already consumed the first
            // one, which is closed first.
            if (stream != null) stream.close();
            stream = getContentResolver().openInputStream(selectedUri);
        } catch (IOException e) {
            e.printStackTrace();
            stream = null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null,
                bmOptions);
        try {
            if (stream != null) stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onPhotoSaved reads this bitmap back before uploading the saved file.
        currentBitmap = bitmap;

        imageview.setImageBitmap(bitmap);

        compressAndUpload(currentBitmap);
    }


    @Override
    public void onUploadProgress(int value) {
        super.onUploadProgress(value);
        mProgressCountTextView.setText("Uploading... " + value + "%");
    }


    /**
     * Uploads the saved file only when both a bitmap and compressed bytes are present, and
     * redisplays the bitmap first.
     */
    @Override
    protected void onPhotoSaved(File imagePath) {
        super.onPhotoSaved(imagePath);
        if (currentBitmap != null && imageBytes != null) {
            screenshotImageView.setImageBitmap(currentBitmap);
            uploadIfConnected(imagePath, false);
        }
    }

    /**
     * Without a network the user only gets a toast, and nothing is queued for later.
     */
    private void uploadIfConnected(File screenshotFile, boolean uploadAlways) {
        if (UtilMethods.isNetworkAvailable(this)) {
            uploadImage(screenshotFile);
        } else {
            Toast.makeText(this, "Please check internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void beforeUpload() {
        super.beforeUpload();
        progressRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Storing the path here is what lets a paid event pass validateInput. The screenshot prompt is
     * hidden because the image is now in place.
     */
    @Override
    protected void onUploadedImagePath(String imagePath) {
        super.onUploadedImagePath(imagePath);
        imageUrl = imagePath;
        progressRelativeLayout.setVisibility(View.GONE);
        paytmScreenshotHereTextView.setVisibility(View.GONE);

    }

    /**
     * imageUrl keeps its previous value, so an earlier successful upload still counts.
     */
    @Override
    public void onUploadError(Throwable e) {
        super.onUploadError(e);
        progressRelativeLayout.setVisibility(View.GONE);
        Toast.makeText(this, "Image upload failed, please try Again.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Only logs the error, so the user sees no message from this callback.
     */
    @Override
    public void onError(Throwable e, String message) {
        e.printStackTrace();
    }

    @Override
    public String getSignedInUserId() {
        return getUserIdString();
    }

    /**
     * Returns the session key as the tag.
     */
    @Override
    public String getTag() {
        return getSessionKey();
    }

    @Override
    public void onDialogDismiss() {

    }

    /**
     * Any BaseResponse shows its message, and only success 1 closes the screen with RESULT_OK and
     * the original list position. Other data types are ignored.
     */
    @Override
    public <T> void onSuccess(T data) {

        if (data instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) data;
            showToast(response.getMessage());

            if (response.getSuccess() == 1) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }


        }
    }

    @Override
    public void showProgress() {
        showProgress2();
    }

    @Override
    public void hideProgress() {
        hideProgress2();
    }

    /**
     * Reports a server error by toast only, and the form stays open.
     */
    @Override
    public void dismissDialog() {
        Toast.makeText(this, "Server error", Toast.LENGTH_SHORT).show();
    }
}
