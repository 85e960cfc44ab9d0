/*
 * Holds the inputs for adding an event review: a session key, the user, the event, the host, a
 * message and a rating. Each is a plain string with a matching getter and setter, and nothing here
 * checks or converts them.
 */
package com.welvovel.gameon.bean;

public class AddEventReviewRequest {

	private String sessionKey;
	private String userid;
	private String eventid;
	private String reviewmessage;
	/**
	 * The rating stays a string here, while the review responses in this package read it back as a
	 * float.
	 */
	private String rating;
	private String hostid;

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getEventid() {
		return eventid;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
	}

	public String getReviewmessage() {
		return reviewmessage;
	}

	public void setReviewmessage(String reviewmessage) {
		this.reviewmessage = reviewmessage;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getHostid() {
		return hostid;
	}

	public void setHostid(String hostid) {
		this.hostid = hostid;
	}

}
