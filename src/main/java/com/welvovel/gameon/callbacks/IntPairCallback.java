/*
 * Event comment operations: delete by event and comment id, page through, or add one with image
 * path.
 */
package com.welvovel.gameon.callbacks;

public interface IntPairCallback {
    void deleteEventComment(int eventId, int commentId);

    void getEventComments(int eventId, int page, int limit);

    void addEventComment(String imagePath, String comment, int eventId);
}
