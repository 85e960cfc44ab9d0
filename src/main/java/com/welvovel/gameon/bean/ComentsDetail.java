/*
 * Describes one comment on a post for Gson. Every field carries @Expose and a @SerializedName
 * equal to its own name. That keeps the JSON keys fixed if a field is renamed, and keeps the
 * fields included when Gson is set to skip unexposed fields.
 */
package com.welvovel.gameon.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComentsDetail {

	@Expose
	@SerializedName(value = "postcommentid")
	private Integer postcommentid;

	@Expose
	@SerializedName(value = "postid")
	private Integer postid;

	@Expose
	@SerializedName(value = "comment")
	private String comment;

	@Expose
	@SerializedName(value = "userid")
	private Integer userid;

	@Expose
	@SerializedName(value = "inGameName")
	private String inGameName;

	@Expose
	@SerializedName(value = "clanTagName")
	private String clanTagName;

	@Expose
	@SerializedName(value = "profilepic")
	private String profilepic;

	/**
	 * The modified time is kept as raw text; no date parsing or format check happens here.
	 */
	@Expose
	@SerializedName(value = "modified")
	private String modified;

	/**
	 * isLike and totalLikes are primitives, so they read as 0 when the key is absent.
	 */
	@Expose
	@SerializedName(value = "isLike")
	private int isLike;

	@Expose
	@SerializedName(value = "totalLikes")
	private int totalLikes;

	/**
	 * Starts as an empty string, so when the JSON has no commentimage key the field is empty
	 * rather than null.
	 */
	@Expose
	@SerializedName(value = "commentimage")
	private String commentimage="";

	public String getCommentimage() {
		return commentimage;
	}

	public void setCommentimage(String commentimage) {
		this.commentimage = commentimage;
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

	public String getModified() {
		return modified;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public Integer getPostcommentid() {
		return postcommentid;
	}

	public void setPostcommentid(Integer postcommentid) {
		this.postcommentid = postcommentid;
	}

	public Integer getPostid() {
		return postid;
	}

	public void setPostid(Integer postid) {
		this.postid = postid;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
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

	public String getInGameName() {
		return inGameName;
	}

	public void setInGameName(String inGameName) {
		this.inGameName = inGameName;
	}
}
