package com.welvovel.gameon.callbacks;

/**
 * Gives the thread id and the other user's id along with page and limit ints.
 */
public interface StringIntRangeCallback {
    void getMessages(String threadId, String otherUserId, int page, int limit);
}
