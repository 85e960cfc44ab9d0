/*
 * Holds every field needed to create an event, on top of GetEventDetailsRequest's fields. Each
 * getter and setter only reads or writes its field, with no checks or conversions, so whatever is
 * set is what a reader gets back. Unset Strings stay null and unset ints stay 0.
 */
package com.welvovel.gameon.bean;

public class AddEventRequest extends GetEventDetailsRequest {

    /**
     * Fields are package-private, so code in the bean package can also reach them directly,
     * bypassing the setters.
     */
    String eventName;
    String description;
    String hostedby;
    String contactPersonName;
    String contactPersonNumber;
    String venue;
    /**
     * Start and end times are plain Strings; nothing here checks their format or that the end
     * comes after the start.
     */
    String startDateTime;
    String endDateTime;
    /**
     * fee is a String, while ispaid and feeforplayerorteam are ints that read 0 until set.
     */
    String fee;
    int ispaid;
    int feeforplayerorteam;
    /**
     * gameid, mode and paymentmode are free Strings, and no value is checked against a list.
     */
    String gameid;
    String mode;
    String paymentmode;
    String phonenumber;
    /**
     * Image reference as a String; null until set.
     */
    String eventImage;
    /**
     * int count that reads 0 until set.
     */
    int byopgamers;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHostedby() {
        return hostedby;
    }

    public void setHostedby(String hostedby) {
        this.hostedby = hostedby;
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

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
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

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getIspaid() {
        return ispaid;
    }

    public void setIspaid(int ispaid) {
        this.ispaid = ispaid;
    }

    public int getFeeforplayerorteam() {
        return feeforplayerorteam;
    }

    public void setFeeforplayerorteam(int feeforplayerorteam) {
        this.feeforplayerorteam = feeforplayerorteam;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getEventImage() {
        return eventImage;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public int getByopgamers() {
        return byopgamers;
    }

    public void setByopgamers(int byopgamers) {
        this.byopgamers = byopgamers;
    }
}
