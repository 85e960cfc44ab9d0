/*
 * Event host actions keyed by an int event id, except deleteEvent, which takes the id as a String.
 */
package com.welvovel.gameon.callbacks;

public interface MultiStringCallback {
    void sendIdPassToUser(String roomId, String password, int eventId);

    void addRoomIdPass(String roomId, String password, int eventId);

    void getRoomIdPass(int eventId);

    void disablePushNotification(boolean disabled, int eventId);

    void deleteEvent(String eventId);
}
