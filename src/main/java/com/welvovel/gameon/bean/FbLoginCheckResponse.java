/*
 * Carries the reply to a login check: an int success code, a message, a method string, a session
 * key, an alreadyLoggedin flag and a list of UsersDetail profiles. The outer class and its inner
 * UsersDetail both implement Serializable. Because UsersDetail is a non-static inner class,
 * serializing one also writes its hidden reference to the enclosing response, which works only
 * while that outer class stays Serializable. Neither class declares serialVersionUID, so changing
 * their fields breaks reading older serialized copies.
 */
package com.welvovel.gameon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FbLoginCheckResponse implements Serializable {

	/**
	 * The outer sessionKey and the one inside each UsersDetail are separate fields; nothing here
	 * keeps them equal.
	 */
	private String sessionKey;
	private String method;
	private int success;
	private String message;
	/**
	 * alreadyLoggedin is an int rather than a boolean, and its setter accepts any value.
	 */
	private int alreadyLoggedin;
	/**
	 * usersDetails may be null when never set, so check it before reading the first profile.
	 */
	private ArrayList<UsersDetail> usersDetails;

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public ArrayList<UsersDetail> getUsersDetails() {
		return usersDetails;
	}

	public void setUsersDetails(ArrayList<UsersDetail> usersDetails) {
		this.usersDetails = usersDetails;
	}

	public int getAlreadyLoggedin() {
		return alreadyLoggedin;
	}

	public void setAlreadyLoggedin(int alreadyLoggedin) {
		this.alreadyLoggedin = alreadyLoggedin;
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

	public class UsersDetail implements Serializable {

		private String sessionKey;
		private int userid;
		private String email;
		private String coverpic;
		private String inGameName;
		private String clanTagName;
		private String image;
		private String currentlyPlayingGame;
		private String otherPlayingGame;
		/**
		 * platformYouPlay and isPrivate are ints with no range check, and an unset value reads as
		 * 0.
		 */
		private int platformYouPlay;
		private int isPrivate;
		/**
		 * totalFriends is a count stored as given; nothing here derives it from a friends list.
		 */
		private int totalFriends;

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

		public String getCoverpic() {
			return coverpic;
		}

		public void setCoverpic(String coverpic) {
			this.coverpic = coverpic;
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

		public int getTotalFriends() {
			return totalFriends;
		}

		public void setTotalFriends(int totalFriends) {
			this.totalFriends = totalFriends;
		}
	}

}
