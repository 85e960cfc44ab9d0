/*
 * Carries one event's data: host and contact details, schedule, fees, room details and aggregate
 * counts. It also holds flags for the user's likes, registration and approval. Every member is a
 * field with a plain getter and setter, and nothing is computed, validated or cross-checked. The
 * class implements Serializable without declaring serialVersionUID, so the JVM derives one from
 * the class shape. Adding or removing a field then makes earlier serialized copies fail to
 * deserialize.
 */
package com.welvovel.gameon.bean;

import java.io.Serializable;

public class EventDetails implements Serializable {

	/**
	 * The event rating average is a String while the host average below is a double, so
	 * averagerating must be parsed before the two can be compared. A null or non-numeric string
	 * fails that parse.
	 */
	private String averagerating;

	private double averageHostrating;

	/**
	 * The like and dislike totals are separate ints; nothing here keeps them in step with the
	 * isLike and isdisLike fields.
	 */
	private int totallikes;

	private int totaldislikes;

	private int byopgamers;

	/**
	 * totalRegistration and totalApproved are ints, while totalApprovedRegistration further down
	 * is a String; they are independent fields and no code here relates them.
	 */
	private int totalRegistration;

	private String venue;

	private int totalApproved;

	private int gameid;

	/**
	 * isactive, like ispaid, isset and the other flag-style fields, is an int rather than a
	 * boolean, and its setter accepts any int value.
	 */
	private int isactive;

	private String createdon;

	private String description;

	private int userid;

	private int paymentmode;

	private String hostedby;

	private String phonenumber;

	private String eventImage;

	/**
	 * Start and end are stored as raw strings; nothing parses them or enforces that the start
	 * comes before the end.
	 */
	private String startDateTime;

	private String contactPersonName;

	private int isLike;

	private int isdisLike;

	private String endDateTime;

	private String modified;

	private String name;

	private String eventName;

	/**
	 * eventid defaults to 0 when never set, so a 0 here cannot be told apart from a missing id.
	 */
	private int eventid;

	private String mode;

	/**
	 * fee is text while feeforplayerorteam is an int; each setter accepts its value independently
	 * of the other.
	 */
	private String fee;

	private int ispaid;

	private String contactPersonNumber;

	private int totalComments;

	private String image;

	/**
	 * issent is a String even though the neighbouring status fields are ints, so compare it as
	 * text.
	 */
	private String issent;

	private int isregistered;//if user has registered or not

	private int isapproved;//if user has been approved

	private String totalApprovedRegistration;

	private String roomno;

	/**
	 * The room password sits in a plain field next to roomno. Because the class is Serializable,
	 * it is written out along with every other field.
	 */
	private String password;

	private int isset;

	private int feeforplayerorteam;
	
	private String rejectionreason;

	/**
	 * disablepushnotification is another int flag; its setter takes any int and nothing here maps
	 * it to notification behaviour.
	 */
	private int disablepushnotification;
	
	/**
	 * feeforplayerorteam reads as 0 when never set, which cannot be told apart from an explicit 0.
	 */
	public int getFeeforplayerorteam() {
		return feeforplayerorteam;
	}

	public void setFeeforplayerorteam(int feeforplayerorteam) {
		this.feeforplayerorteam = feeforplayerorteam;
	}

	public int getEventid() {
		return eventid;
	}

	public void setEventid(int eventid) {
		this.eventid = eventid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getByopgamers() {
		return byopgamers;
	}

	public void setByopgamers(int byopgamers) {
		this.byopgamers = byopgamers;
	}

	public int getIspaid() {
		return ispaid;
	}

	public void setIspaid(int ispaid) {
		this.ispaid = ispaid;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventImage() {
		return eventImage;
	}

	public void setEventImage(String eventImage) {
		this.eventImage = eventImage;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getContactPersonName() {
		return contactPersonName;
	}

	public void setContactPersonName(String contactPersonName) {
		this.contactPersonName = contactPersonName;
	}

	public String getContactPersonNumber() {
		return contactPersonNumber;
	}

	public void setContactPersonNumber(String contactPersonNumber) {
		this.contactPersonNumber = contactPersonNumber;
	}

	public String getHostedby() {
		return hostedby;
	}

	public void setHostedby(String hostedby) {
		this.hostedby = hostedby;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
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

	public int getGameid() {
		return gameid;
	}

	public void setGameid(int gameid) {
		this.gameid = gameid;
	}

	public int getPaymentmode() {
		return paymentmode;
	}

	public void setPaymentmode(int paymentmode) {
		this.paymentmode = paymentmode;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getTotalRegistration() {
		return totalRegistration;
	}

	public void setTotalRegistration(int totalRegistration) {
		this.totalRegistration = totalRegistration;
	}

	public int getTotalApproved() {
		return totalApproved;
	}

	public void setTotalApproved(int totalApproved) {
		this.totalApproved = totalApproved;
	}

	public int getIsregistered() {
		return isregistered;
	}

	public void setIsregistered(int isregistered) {
		this.isregistered = isregistered;
	}

	public int getIsapproved() {
		return isapproved;
	}

	public void setIsapproved(int isapproved) {
		this.isapproved = isapproved;
	}

	public String getTotalApprovedRegistration() {
		return totalApprovedRegistration;
	}

	public void setTotalApprovedRegistration(String totalApprovedRegistration) {
		this.totalApprovedRegistration = totalApprovedRegistration;
	}

	public int getTotallikes() {
		return totallikes;
	}

	public void setTotallikes(int totallikes) {
		this.totallikes = totallikes;
	}

	public int getTotaldislikes() {
		return totaldislikes;
	}

	public void setTotaldislikes(int totaldislikes) {
		this.totaldislikes = totaldislikes;
	}

	public String getAveragerating() {
		return averagerating;
	}

	public void setAveragerating(String averagerating) {
		this.averagerating = averagerating;
	}

	public double getAverageHostrating() {
		return averageHostrating;
	}

	public void setAverageHostrating(double averageHostrating) {
		this.averageHostrating = averageHostrating;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public int getIsdisLike() {
		return isdisLike;
	}

	public void setIsdisLike(int isdisLike) {
		this.isdisLike = isdisLike;
	}

	public int getTotalComments() {
		return totalComments;
	}

	public void setTotalComments(int totalComments) {
		this.totalComments = totalComments;
	}

	public String getRoomno() {
		return roomno;
	}

	public void setRoomno(String roomno) {
		this.roomno = roomno;
	}

	public int getIsset() {
		return isset;
	}

	public void setIsset(int isset) {
		this.isset = isset;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIssent() {
		return issent;
	}

	public void setIssent(String issent) {
		this.issent = issent;
	}

	public String getRejectionreason() {
		return rejectionreason;
	}

	public void setRejectionreason(String rejectionreason) {
		this.rejectionreason = rejectionreason;
	}
	
	public int getDisablepushnotification() {
		return disablepushnotification;
	}

	public void setDisablepushnotification(int disablepushnotification) {
		this.disablepushnotification = disablepushnotification;
	}
}
