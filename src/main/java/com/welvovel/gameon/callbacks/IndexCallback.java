package com.welvovel.gameon.callbacks;

/**
 * addEventReview mixes a String message and rating with int ids.
 */
public interface IndexCallback {
    void getEventReviews(int eventId);

    void getEventReviewDetails(int eventId);

    void addEventReview(String reviewMessage, String rating, int hostId, int eventId);
}
