/*
 * Hosts a ProfileFragment for the user id given in the userid int extra, where a missing extra
 * gives 0. initViews compares that id, as a string, with the stored signed-in id to set
 * my_profile. It passes the flag and the id to the fragment as arguments, then puts the fragment
 * in place.
 */
package com.welvovel.gameon.ui.profile;

import android.os.Bundle;

import com.welvovel.gameon.R;
import com.welvovel.gameon.base.BaseActivity;
import com.welvovel.gameon.util.DialogListener;
import com.welvovel.gameon.util.SharedPref;

public class OtherProfileActivity extends BaseActivity implements DialogListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_profile;
    }


    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = new Bundle();
        // Example: an extra of 42 becomes "42", which matches a stored "42" and sets my_profile to
        // true.
        String profileUserId = String.valueOf(getIntent().getIntExtra("userid", 0));
        String myUserId = SharedPref.read("userid", "");
        if (profileUserId.equalsIgnoreCase(myUserId)) {
            bundle.putBoolean("my_profile", true);
        } else {
            bundle.putBoolean("my_profile", false);
        }
        bundle.putInt("userid", getIntent().getIntExtra("userid", 0));
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(bundle);
        replaceFragment(profileFragment);
    }

    @Override
    public void onDialogDismiss() {

    }
}
