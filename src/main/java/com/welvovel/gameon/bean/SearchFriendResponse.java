/*
 * Holds the reply to a user search: method and message strings, an int success value and an
 * ArrayList of UsersList entries, each a flat user profile with friendship and privacy fields.
 * Every method only gets or sets one field, with no checks. Unlike the registered-users reply,
 * neither class here implements Serializable.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class SearchFriendResponse {
    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public ArrayList<UsersList> getUsersList() {
        return usersList;
    }

    public void setUsersList(ArrayList<UsersList> usersList) {
        this.usersList = usersList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Null until setUsersList runs; getUsersList hands back this same list reference, so changes
     * made through it alter the response.
     */
    private ArrayList<UsersList> usersList;
    private String message;
    /**
     * Defaults to 0 when never set.
     */
    private int success;

    /**
     * Non-static inner class: each entry holds a hidden reference to its SearchFriendResponse and
     * must be created as response.new UsersList().
     */
    public class UsersList {
        private int userid;
        private String email;
        private String inGameName;
        private String clanTagName;
        private String image;
        /**
         * isFriend is kept as a String, not a boolean or int, and is returned exactly as stored;
         * it stays null until set.
         */
        private String isFriend;

        private String coverpic;
        private String currentlyPlayingGame;
        private String otherPlayingGame;

        /**
         * platformYouPlay and isPrivate are ints that default to 0; the setters check no range.
         */
        private int platformYouPlay;
        private int isPrivate;

        public String getRequestSendByMe() {
            return requestSendByMe;
        }

        public void setRequestSendByMe(String requestSendByMe) {
            this.requestSendByMe = requestSendByMe;
        }

        /**
         * requestSendByMe is a String like isFriend, null until set, while totalFriends is an int
         * count that defaults to 0.
         */
        private String requestSendByMe;
        private int totalFriends;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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

        public String getCoverpic() {
            return coverpic;
        }

        public void setCoverpic(String coverpic) {
            this.coverpic = coverpic;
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

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public int getTotalFriends() {
            return totalFriends;
        }

        public void setTotalFriends(int totalFriends) {
            this.totalFriends = totalFriends;
        }
    }
}
