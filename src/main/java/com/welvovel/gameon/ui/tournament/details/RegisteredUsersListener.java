/*
 * Two callbacks a host implements to hear about registration changes: the whole list after a load,
 * or one position with an action value.
 */
package com.welvovel.gameon.ui.tournament.details;

import com.welvovel.gameon.bean.RegisteredUsersResponse;

import java.util.ArrayList;

public interface RegisteredUsersListener {

    void onUsersUpdated(ArrayList<RegisteredUsersResponse.Registeruserdetail> registeruserdetails);

    void onRegistrationChanged(int position, int action);
}
