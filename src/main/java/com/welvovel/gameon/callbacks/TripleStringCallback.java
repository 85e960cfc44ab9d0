/*
 * Passes clan tag, in-game name and email, all Strings, to edit a profile.
 */
package com.welvovel.gameon.callbacks;

public interface TripleStringCallback {
    void editProfile(String clanTag, String inGameName, String email);
}
