/*
 * Holds one post with its author's display fields and like and comment counts, and implements
 * Parcelable so it can be handed between Android components. writeToParcel writes the fields in a
 * fixed order and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The public no-argument constructor gives an empty instance for callers to fill
 * through setters.
 */
package com.welvovel.gameon.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostDetail implements Parcelable {

    private int userid;
    private String title;
    private String description;
    private String postImage;
    private String createdon;
    private int postType;
    private String inGameName;
    private int totalLikes;
    /**
     * An int flag rather than a boolean, written and read with writeInt and readInt like the
     * counts.
     */
    private int isLike;
    private int totalComments;
    private String clanTagName;
    private String profilepic;
    /**
     * Declared last but written and read first in the parcel; parcel order follows writeToParcel,
     * not field order.
     */
    private int postid;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPostImage() {
        return postImage;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getInGameName() {
        return inGameName;
    }

    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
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

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go in back to back without keys: postid, userid, title and so on down to
        // profilepic. The Parcel constructor must read them in this exact order; adding a write
        // here without the matching read there would shift every later value onto the wrong field.
        dest.writeInt(this.postid);
        dest.writeInt(this.userid);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.postImage);
        dest.writeString(this.createdon);
        dest.writeInt(this.postType);
        dest.writeString(this.inGameName);
        dest.writeInt(this.totalLikes);
        dest.writeInt(this.isLike);
        dest.writeInt(this.totalComments);
        dest.writeString(this.clanTagName);
        // profilepic closes the sequence; a new field belongs after it in both methods.
        dest.writeString(this.profilepic);
    }

    public PostDetail() {
    }

    /**
     * Reads in the sequence writeToParcel used, starting with postid; a null string written by
     * writeString is read back as null.
     */
    protected PostDetail(Parcel in) {
        this.postid = in.readInt();
        this.userid = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.postImage = in.readString();
        this.createdon = in.readString();
        this.postType = in.readInt();
        this.inGameName = in.readString();
        this.totalLikes = in.readInt();
        this.isLike = in.readInt();
        this.totalComments = in.readInt();
        this.clanTagName = in.readString();
        this.profilepic = in.readString();
    }

    /**
     * The Parcelable contract requires this public static final field named CREATOR, which Android
     * uses to rebuild instances.
     */
    public static final Parcelable.Creator<PostDetail> CREATOR = new Parcelable.Creator<PostDetail>() {
        @Override
        public PostDetail createFromParcel(Parcel source) {
            return new PostDetail(source);
        }

        @Override
        public PostDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PostDetail[size];
        }
    };
}
