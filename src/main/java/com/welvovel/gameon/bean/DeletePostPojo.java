/*
 * Adds one post id, kept as a string, to the BaseRequestPojo fields.
 */
package com.welvovel.gameon.bean;

public class DeletePostPojo extends BaseRequestPojo {

	String postid;

	public String getPostid() {
		return postid;
	}

	public void setPostid(String postid) {
		this.postid = postid;
	}

}
