/*
 * Second signup screen: it shows a horizontal list of games and collects a platform choice and
 * terms agreement, then submits the signup data handed over by the first screen. initViews reads
 * the LoginSignupPojo from the intent, fills fixed device and game fields, asks the presenter for
 * the game list and sets up an empty list that onSuccess fills later. Pressing done runs
 * validateSelections, which checks the form and writes the platform code into signupData. Only
 * when that passes does it call signUp. A response with success 1 stores the user in SharedPref
 * and replaces the task with MainActivity.
 */
package com.welvovel.gameon.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvovel.gameon.R;
import com.welvovel.gameon.presenter.GamesPresenter;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.base.ViewItemListener;
import com.welvovel.gameon.bean.Gameinglisting;
import com.welvovel.gameon.bean.GamesListResponse;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.callbacks.LoginResultCallback;
import com.welvovel.gameon.view.LoginSignupResultCallback;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.util.SharedPref;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignupTwoActivity extends BaseActivity implements ViewItemListener, LoginSignupResultCallback {


    @BindView(R.id.rv_current_game_picker)
    RecyclerView mCurrentGameRv;

    @BindView(R.id.cb_i_agree)
    CheckBox mAgreeCheckBox;
    @BindView(R.id.rb_pc)
    RadioButton mPcRb;

    @BindView(R.id.rb_console)
    RadioButton mConsoleRb;

    @BindView(R.id.rb_both)
    RadioButton mBothRb;

    private CurrentGameAdapter currentGameAdapter;

    /**
     * The presenter is typed by its callback interface and serves both the game-list fetch and
     * signUp.
     */
    private LoginResultCallback signupPresenter;
    private ArrayList<Gameinglisting> gameListings = new ArrayList<>();

    Bundle bundle;
    /**
     * Signup payload from the previous screen; initViews and validateSelections change it before
     * it is sent.
     */
    LoginSignupPojo signupData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup_two;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The previous screen must put a Bundle under "bundle" that holds the LoginSignupPojo
        // under "data".
        bundle = getIntent().getBundleExtra("bundle");

        signupData = (LoginSignupPojo) bundle.get("data");
        // Device type, current game, other game and device token are set to fixed values,
        // overwriting what the first screen stored.
        signupData.setDeviceType(2);
        signupData.setCurrentlyPlayingGame("1");
        signupData.setOtherPlayingGame("abc");
        signupData.setDeviceToken("Abcd");

        signupPresenter = new GamesPresenter(this);
        // fetchGamesList is called on the games presenter to start the first game load; results come back
        // through onSuccess.
        signupPresenter.fetchGamesList();

        setupGameList();


    }

    private void setupGameList() {

        ArrayList<Integer> list = new ArrayList<>();
        mCurrentGameRv.setHasFixedSize(true);

        // Horizontal and not reversed, so games scroll sideways in list order.
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(SignupTwoActivity.this, LinearLayoutManager.HORIZONTAL, false);

        mCurrentGameRv.setLayoutManager(recyclerViewLayoutManager);

        // The adapter starts with an empty list and is filled only when onSuccess receives a
        // GamesListResponse.
        currentGameAdapter = new CurrentGameAdapter(SignupTwoActivity.this, list);
        mCurrentGameRv.setAdapter(currentGameAdapter);
        currentGameAdapter.setItemClickListener(this);
    }


    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onError(Throwable e, String errorMessage) {
        showToast(e.getMessage());
    }

    @Override
    public <T> void onSuccess(T result) {
        if (result instanceof GamesListResponse) {
            // The response list replaces gameListings wholesale rather than being appended.
            gameListings = ((GamesListResponse) result).getGameinglisting();

            currentGameAdapter.setGames(gameListings);
        }

    }

    @Override
    public String getSignedInUserId() {
        return null;
    }

    @OnClick({R.id.button_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_done: {

                // signUp is sent only when validation passes; a failed check has already shown its
                // toast.
                if(validateSelections()){

                    signupPresenter.signUp(signupData);

                }

                break;

            }
        }
    }


    /**
     * Checks in order, agreement first and then platform, returning false on the first failure.
     * The platform code is written whatever the outcome. For example, with agreement unchecked and
     * Console selected, it shows the terms toast, sets platform 2 and returns false.
     */
    private boolean validateSelections() {
        int errCode = 0; // 0 means no errors.
        Boolean result = true;

        if (!mAgreeCheckBox.isChecked()) {
            result = false;
            errCode = 1; // User should agree to terms of our service
        } else if(!mPcRb.isChecked() && !mConsoleRb.isChecked() && !mBothRb.isChecked()) {
            result = false;
            errCode = 2; // Platform must be selected
        }

        // errCode 0 matches no case, so a valid form shows no toast.
        switch(errCode) {
            case 1:
                showToast("Please agree to our terms of use in order to continue.");
                break;
            case 2:
                showToast("Please select platform you play on.");
                break;
        }

        // Maps PC to 1, Console to 2 and Both to 3; with none checked, the stored platform is left
        // as it was.
        if(mPcRb.isChecked()){
            signupData.setPlatformYouPlay(1);
        } else  if(mConsoleRb.isChecked()){
            signupData.setPlatformYouPlay(2);
        } else  if(mBothRb.isChecked()){
            signupData.setPlatformYouPlay(3);
        }

        return result;
    }


    @Override
    public void onLoginSignupResult(LoginSignupResponse loginSignupResponse) {

        // Any success value other than 1 counts as failure, and the server message is shown.
        if (loginSignupResponse.getSuccess() == 1) {

            // Takes the first entry of the user details list, which must hold at least one item.
            UsersDetail usersDetail = loginSignupResponse.getUsersDetails().get(0);

            // Stores the whole user as JSON, plus the id and session key as separate keys, then
            // sets the logged flag.
            SharedPref.write("user_details", new Gson().toJson(usersDetail));
            SharedPref.write("userid", String.valueOf(usersDetail.getUserid()));
            SharedPref.write("session_key", usersDetail.getSessionKey());
            SharedPref.write("logged", true);
            startActivity(new Intent(SignupTwoActivity.this, MainActivity.class));
            // finishAffinity closes this activity and the earlier ones in its task, so back from
            // MainActivity does not return to signup.
            finishAffinity();

        } else {
            showToast(loginSignupResponse.getMessage());
        }

    }

    @Override
    public void showProgress() {
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void dismissDialog() {
    }
}
