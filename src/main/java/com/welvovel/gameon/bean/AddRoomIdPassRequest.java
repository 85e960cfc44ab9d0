/*
 * Adds a room number and a password, both Strings, to the fields of GetEventDetailsRequest.
 */
package com.welvovel.gameon.bean;

public class AddRoomIdPassRequest extends GetEventDetailsRequest {

    String roomno;
    String password;

    public String getRoomno() {
        return roomno;
    }

    public void setRoomno(String roomno) {
        this.roomno = roomno;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
