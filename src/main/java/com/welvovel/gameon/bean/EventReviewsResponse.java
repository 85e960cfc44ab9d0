/*
 * Holds a reply listing an event's reviews: an int success code, a message, a method string, event
 * and host rating averages as text, and one Detail per review. Detail is its own non-static inner
 * class, distinct from EventReviewDetailResponse.Detail despite having the same fields. Objects of
 * one cannot be assigned to the other, and new ones need response.new Detail().
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class EventReviewsResponse {

	private int success;
	private String message;
	private String method;
	/**
	 * Both averages are Strings here, whereas EventDetails keeps the host average as a double and
	 * EventReviewDetailResponse keeps a float. Parse them before doing arithmetic, and expect a
	 * failure on null or non-numeric text.
	 */
	private String averagerating;
	private String averageHostrating;

	/**
	 * details stays null until setDetails runs, so an unset list and an empty review list are
	 * different states.
	 */
	private ArrayList<Detail> details;

	public class Detail {

		private String reviewmessage;
		private int isactive;
		private int eventid;
		private int hostid;
		private int userid;
		private String createdon;
		private String modified;
		private int eventsreviewid;
		/**
		 * Each review's rating is a float, so values such as 3.5 survive, unlike the int fields
		 * elsewhere in this class.
		 */
		private float rating;
		private String clanTagName;
		private String profilepic;
		private String inGameName;

		public int getEventsreviewid() {
			return eventsreviewid;
		}

		public void setEventsreviewid(int eventsreviewid) {
			this.eventsreviewid = eventsreviewid;
		}

		public int getEventid() {
			return eventid;
		}

		public void setEventid(int eventid) {
			this.eventid = eventid;
		}

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}

		public int getHostid() {
			return hostid;
		}

		public void setHostid(int hostid) {
			this.hostid = hostid;
		}

		public String getReviewmessage() {
			return reviewmessage;
		}

		public void setReviewmessage(String reviewmessage) {
			this.reviewmessage = reviewmessage;
		}

		public float getRating() {
			return rating;
		}

		public void setRating(float rating) {
			this.rating = rating;
		}

		public String getCreatedon() {
			return createdon;
		}

		public void setCreatedon(String createdon) {
			this.createdon = createdon;
		}

		public String getModified() {
			return modified;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public int getIsactive() {
			return isactive;
		}

		public void setIsactive(int isactive) {
			this.isactive = isactive;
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

	/**
	 * The getters and setters for the two averages are interleaved but independent; setting one
	 * never touches the other.
	 */
	public String getAverageHostrating() {
		return averageHostrating;
	}

	public String getAveragerating() {
		return averagerating;
	}

	public void setAverageHostrating(String averageHostrating) {
		this.averageHostrating = averageHostrating;
	}

	public void setAveragerating(String averagerating) {
		this.averagerating = averagerating;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public ArrayList<Detail> getDetails() {
		return details;
	}

	public void setDetails(ArrayList<Detail> details) {
		this.details = details;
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

}
