/*
 * Holds one user's profile as plain Serializable fields: id and session key, names and images,
 * game and platform fields, privacy and support flags, friend status and count, and hosting totals
 * with an average host rating. Each method reads or writes exactly one field; nothing is validated
 * or derived. It has every field of SearchFriendResponse.UsersList plus sessionKey, issupport and
 * the two hosting figures, and unlike that class it can go through Java serialization.
 */
package com.welvovel.gameon.bean;

import java.io.Serializable;

public class UsersDetail implements Serializable {

    private int userid;
    /**
     * Stored and returned exactly as given; this class never checks or changes it.
     */
    private String sessionKey;
    private String email;
    private String inGameName;
    private String clanTagName;
    private String image;

    private String coverpic;
    private String currentlyPlayingGame;
    private String otherPlayingGame;

    /**
     * Both ints default to 0 when not set, and no range is enforced on either.
     */
    private int platformYouPlay;
    private int isPrivate;

    public int getTotalHostEvents() {
        return totalHostEvents;
    }

    public void setTotalHostEvents(int totalHostEvents) {
        this.totalHostEvents = totalHostEvents;
    }

    /**
     * Defaults to 0 when not set; it is stored as given, and averageHostrating is never worked out
     * from it here.
     */
    private int totalHostEvents;

    public double getAverageHostrating() {
        return averageHostrating;
    }

    public void setAverageHostrating(double averageHostrating) {
        this.averageHostrating = averageHostrating;
    }

    /**
     * A double, so a rating such as 4.5 keeps its fraction; it defaults to 0.0 and is never
     * rounded here.
     */
    private double averageHostrating ;

    public int getIssupport() {
        return issupport;
    }

    public void setIssupport(int issupport) {
        this.issupport = issupport;
    }

    /**
     * An int flag that defaults to 0; any int value is accepted.
     */
    private int issupport;



    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * isFriend and requestSendByMe are Strings, null until set, unlike the int isPrivate.
     */
    private String isFriend;

    public String getRequestSendByMe() {
        return requestSendByMe;
    }

    public void setRequestSendByMe(String requestSendByMe) {
        this.requestSendByMe = requestSendByMe;
    }

    private String requestSendByMe;
    private int totalFriends;

    public int getTotalFriends() {
        return totalFriends;
    }

    public void setTotalFriends(int totalFriends) {
        this.totalFriends = totalFriends;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInGameName() {
        return inGameName;
    }

    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }

    public String getClanTagName() {
        return clanTagName;
    }

    public void setClanTagName(String clanTagName) {
        this.clanTagName = clanTagName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCurrentlyPlayingGame() {
        return currentlyPlayingGame;
    }

    public void setCurrentlyPlayingGame(String currentlyPlayingGame) {
        this.currentlyPlayingGame = currentlyPlayingGame;
    }

    public String getOtherPlayingGame() {
        return otherPlayingGame;
    }

    public void setOtherPlayingGame(String otherPlayingGame) {
        this.otherPlayingGame = otherPlayingGame;
    }

    public int getPlatformYouPlay() {
        return platformYouPlay;
    }

    public void setPlatformYouPlay(int platformYouPlay) {
        this.platformYouPlay = platformYouPlay;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

}
