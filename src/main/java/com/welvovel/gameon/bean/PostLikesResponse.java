/*
 * Holds the reply to a post likes request: method, message and an int success status, plus a list
 * of LikePostUserDetail entries, each pairing a like id and post id with a user's id, in-game
 * name, profile picture and clan tag.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class PostLikesResponse {

    /**
     * Null until set, so callers should check before iterating.
     */
    private ArrayList<LikePostUserDetail> likePostUserDetails;

    private String method;
    private String message;
    /**
     * Primitive int, so an unset value reads 0.
     */
    private int success;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public ArrayList<LikePostUserDetail> getLikePostUserDetails() {
        return likePostUserDetails;
    }

    public void setLikePostUserDetails(ArrayList<LikePostUserDetail> likePostUserDetails) {
        this.likePostUserDetails = likePostUserDetails;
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
     * Non-static inner class, so creating one with new needs an enclosing instance, as in
     * outer.new LikePostUserDetail().
     */
    public class LikePostUserDetail {

        /**
         * likepostid and postid are separate ints; nothing here ties one to the other.
         */
        private int likepostid;
        private int postid;
        private int userid;
        private String inGameName;
        private String profilepic;
        private String clanTagName;

        public int getLikepostid() {
            return likepostid;
        }

        public void setLikepostid(int likepostid) {
            this.likepostid = likepostid;
        }

        public int getPostid() {
            return postid;
        }

        public void setPostid(int postid) {
            this.postid = postid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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

        public String getProfilepic() {
            return profilepic;
        }

        public void setProfilepic(String profilepic) {
            this.profilepic = profilepic;
        }

    }

}
