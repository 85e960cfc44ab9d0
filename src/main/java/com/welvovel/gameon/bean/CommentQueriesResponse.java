/*
 * Gson-deserialized reply for a page of event comments. It holds the inherited BaseResponse status
 * and a list of ComentsDetail rows. Each row has the commenter's int id, name and picture, the
 * comment text, an optional comment image and a creation time.
 */
package com.welvovel.gameon.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The list key has a space, as in GetCommentsResponse.
 */
public class CommentQueriesResponse extends BaseResponse {

    /**
     * Gson links the JSON key to this field only through this annotation, so the field can be
     * renamed freely but the string must match the server key character for character.
     */
    @SerializedName("coments Details")
    private ArrayList<ComentsDetail> comentsDetails;

    public ArrayList<ComentsDetail> getComentsDetails() {
        return comentsDetails;
    }

    public void setComentsDetails(ArrayList<ComentsDetail> comentsDetails) {
        this.comentsDetails = comentsDetails;
    }

    /**
     * One comment row. createdon stays the string the server sent and is not parsed into a date
     * here.
     */
    public class ComentsDetail {

        private int comentid;
        private int userid;
        private String username;
        private String profilepic;
        private String comment;
        private String commentimage;
        private String createdon;

        /**
         * There is no setter for comentid, so its value comes only from Gson writing the field
         * directly.
         */
        public int getComentid() {
            return comentid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getProfilepic() {
            return profilepic;
        }

        public void setProfilepic(String profilepic) {
            this.profilepic = profilepic;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCommentimage() {
            return commentimage;
        }

        public void setCommentimage(String commentimage) {
            this.commentimage = commentimage;
        }

        public String getCreatedon() {
            return createdon;
        }

        public void setCreatedon(String createdon) {
            this.createdon = createdon;
        }
    }
}
