/*
 * Login or signup reply made of the BaseResponse status plus the UsersDetail list read from the
 * usersDetails key.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class LoginSignupResponse extends BaseResponse {

    private ArrayList<UsersDetail> usersDetails;

    public ArrayList<UsersDetail> getUsersDetails() {
        return usersDetails;
    }

    public void setUsersDetails(ArrayList<UsersDetail> usersDetails) {
        this.usersDetails = usersDetails;
    }
}
