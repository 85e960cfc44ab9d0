package com.welvovel.gameon.callbacks;

/**
 * Slots and scores are plain ints. onRatingSubmitted, onTeamAssigned and onRangeChanged take boxed
 * Integers, so they can receive null.
 */
public interface GameSessionCallback {
    void onRefresh();

    void onSlotSelected(int slot);

    void onSlotRemoved(int slot);

    void onScoreUpdated(int slot, int score);

    void onMatchResult(int winner, int loser, int code);

    void onNameChanged(int slot, String name);

    void onRatingSubmitted(Integer hostRating, Integer hostId);

    void onTeamAssigned(Integer teamNumber, Integer slot, int teamSize);

    void onInviteSent(String code, int slot, String name);

    void onRangeChanged(String filterType, Integer startDate, Integer month);

    void onStatusChanged(int status);
}
