/*
 * Holds one event record: ids, host and name fields, mode, venue, fee and contact details, start
 * and end times, registration and approval counts, like, dislike and comment tallies, ratings,
 * room number and password strings, and several int flags. Every field has a plain getter and
 * setter with no validation or conversion. Types are mixed: start and end are java.util.Date
 * objects while the other timestamps are strings, and some counts are strings while others are
 * ints, so each field must be handled by its declared type.
 */
package com.welvovel.gameon.bean;

import java.util.Date;

public class Othershost {

    private int eventid;
    private int userid;
    private String hostedby;
    private String mode;
    private String venue;
    private String description;
    private String eventImage;
    /**
     * Text rather than a number, so arithmetic on it needs parsing first, and callers must handle
     * null, empty or non-numeric values.
     */
    private String fee;
    private String contactPersonName;
    private String contactPersonNumber;
    /**
     * Only these two fields are Date objects; createdon and modified below stay strings, so
     * comparing across them needs a conversion.
     */
    private Date startDateTime;
    private Date endDateTime;
    private String createdon;
    private String modified;
    /**
     * Int flag: any int is accepted and an unset value reads 0.
     */
    private int isactive;
    private int gameid;
    /**
     * Int code whose meaning is not defined in this class.
     */
    private int paymentmode;
    private String phonenumber;
    private String name;
    private String image;
    /**
     * These registration counts are strings, unlike the int like and comment counts below, so
     * summing or comparing them needs something like Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    private String totalRegistration;
    private String totalApproved;
    /**
     * Int flags that read 0 when unset.
     */
    private int isregistered;
    private int isapproved;
    private String totalApprovedRegistration;
    /**
     * Held as plain text alongside roomno; no masking or encoding happens here.
     */
    private String password;
    private String roomno;
    private String eventName;
    /**
     * Likes, dislikes and comments are ints and default to 0 when absent.
     */
    private int totalComments;
    private int isLike;
    private int totallikes;
    private int isdisLike;
    private int totaldislikes;
    /**
     * Both ratings are strings, so a value such as 4.5 must be parsed before any numeric use.
     */
    private String averagerating;
    private String averageHostrating;
    private int isset;
    /**
     * Unlike the other is-prefixed fields, which are ints, issent is a String, so checking it
     * means comparing text.
     */
    private String issent;
    private int byopgamers;
    /**
     * ispaid and paymentmode are separate ints, and nothing here keeps them consistent.
     */
    private int ispaid;
    private int disablepushnotification;
    private String rejectionreason;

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

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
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

    /**
     * Returns the stored Date itself, not a copy, so changing the result changes this record too.
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    /**
     * Keeps the caller's Date reference as is, so later changes to that object show up here.
     */
    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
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

    public String getTotalRegistration() {
        return totalRegistration;
    }

    public void setTotalRegistration(String totalRegistration) {
        this.totalRegistration = totalRegistration;
    }

    public String getTotalApproved() {
        return totalApproved;
    }

    public void setTotalApproved(String totalApproved) {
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

    public String getAverageHostrating() {
        return averageHostrating;
    }

    public void setAverageHostrating(String averageHostrating) {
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
