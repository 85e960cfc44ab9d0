package com.welvovel.gameon.callbacks;

/**
 * getBlockedUsers loads the list, and blockUser blocks or unblocks one user.
 */
public interface ActionCallback {
    void blockUser(String otherUserId, String blockUnblock);

    void getBlockedUsers();
}
