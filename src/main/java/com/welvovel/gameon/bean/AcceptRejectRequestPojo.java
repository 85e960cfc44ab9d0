/*
 * Holds a single accept-or-reject value as free text, on top of whatever UserKeys supplies.
 */
package com.welvovel.gameon.bean;

public class AcceptRejectRequestPojo extends UserKeys {

	String acceptOrReject;

	public String getAcceptReject() {
		return acceptOrReject;
	}

	public void setAcceptReject(String acceptReject) {
		this.acceptOrReject = acceptReject;
	}

}
