package com.welvovel.gameon.bean;

/**
 * Event registration body built on the GetEventDetailsRequest fields. It adds the registrant's
 * name, phone number, team name and player count, an image, a mode with a transaction id, an email
 * flag and the client's current date and time.
 */
public class RegisterEventRequest extends GetEventDetailsRequest {

    String image;
    /**
     * An int flag rather than a boolean. It is sent as 0 when never set.
     */
    int isemail;
    String mode;
    String transactionid;
    String teamname;
    String phoneno;
    /**
     * Sent as a preformatted string; this class applies no format of its own.
     */
    String currentdatetime;
    String name;
    /**
     * The player count is kept as a String, unlike the int isemail, so the caller does the
     * formatting.
     */
    String noofplayers;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsemail() {
        return isemail;
    }

    public void setIsemail(int isemail) {
        this.isemail = isemail;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getCurrentdatetime() {
        return currentdatetime;
    }

    public void setCurrentdatetime(String currentdatetime) {
        this.currentdatetime = currentdatetime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoofplayers() {
        return noofplayers;
    }

    public void setNoofplayers(String noofplayers) {
        this.noofplayers = noofplayers;
    }
}
