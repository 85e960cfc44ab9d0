/*
 * Reply that carries a room number and its password as strings, alongside the BaseResponse status.
 */
package com.welvovel.gameon.bean;

public class RoomIdPassResponse extends BaseResponse {

    private String roomno;
    private String password;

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
