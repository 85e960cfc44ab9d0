package com.welvovel.gameon.callbacks;

/**
 * approveRegistration gets four ints and a message string.
 */
public interface EventSlotCallback {
    void getRegisteredUsers(int eventId);

    void approveRegistration(int approveDisaprove, int eventRegisId, int eventId, String message, int noOfPlayers);
}
