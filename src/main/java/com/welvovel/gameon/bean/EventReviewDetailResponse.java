/*
 * Holds a review-listing reply: an int success code, a message, a method string, one Detail per
 * review and an EventRating list with summary counts. Both nested types are non-static inner
 * classes. Code outside an instance must write response.new Detail() to create one, and each
 * object carries a hidden reference to its enclosing response. Nothing here fills, sorts or checks
 * the lists; they stay null until set.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

public class EventReviewDetailResponse {

	private int success;
	private String message;
	/**
	 * details stays null when no setter has run, so check it before iterating.
	 */
	private ArrayList<Detail> details;
	private String method;
	/**
	 * eventRating is a list, and nothing here limits its size; a reader taking the first entry
	 * must check that the list is non-null and non-empty.
	 */
	private ArrayList<EventRating> eventRating;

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
		 * The per-review rating is a float, unlike the string rating sent in
		 * AddEventReviewRequest.
		 */
		private float rating;
		/**
		 * profilepic, clanTagName and inGameName describe the reviewer and are kept as received;
		 * none of them is filled from userid here.
		 */
		private String profilepic;

		private String clanTagName;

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
	 * EventRating stores an average plus five bucket counts and a total, all as given. No code
	 * checks that the buckets sum to totalReview or recomputes averagerating from them. If the
	 * buckets were 3, 1, 0, 0, 1 and totalReview were 4, the object would keep that mismatch
	 * unchanged.
	 */
	public class EventRating {
		private float averagerating;
		/**
		 * The field is spelled excelentRating and the accessors follow that spelling, so anything
		 * mapping by name must use it as written.
		 */
		private int excelentRating;
		private int verygoodRating;
		private int eventsreviewid;
		private int goodRating;
		private int totalReview;
		private int poorRating;
		private int terribleRating;

		public int getEventsreviewid() {
			return eventsreviewid;
		}

		public void setEventsreviewid(int eventsreviewid) {
			this.eventsreviewid = eventsreviewid;
		}

		public int getTotalReview() {
			return totalReview;
		}

		public void setTotalReview(int totalReview) {
			this.totalReview = totalReview;
		}

		public float getAveragerating() {
			return averagerating;
		}

		public void setAveragerating(float averagerating) {
			this.averagerating = averagerating;
		}

		public int getExcelentRating() {
			return excelentRating;
		}

		public void setExcelentRating(int excelentRating) {
			this.excelentRating = excelentRating;
		}

		public int getVerygoodRating() {
			return verygoodRating;
		}

		public void setVerygoodRating(int verygoodRating) {
			this.verygoodRating = verygoodRating;
		}

		public int getGoodRating() {
			return goodRating;
		}

		public void setGoodRating(int goodRating) {
			this.goodRating = goodRating;
		}

		public int getPoorRating() {
			return poorRating;
		}

		public void setPoorRating(int poorRating) {
			this.poorRating = poorRating;
		}

		public int getTerribleRating() {
			return terribleRating;
		}

		public void setTerribleRating(int terribleRating) {
			this.terribleRating = terribleRating;
		}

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

	public ArrayList<EventRating> getEventRating() {
		return eventRating;
	}

	public void setEventRating(ArrayList<EventRating> eventRating) {
		this.eventRating = eventRating;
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
