/*
 * Holds a reply listing event registrations: a method string, a message, an int success value and
 * an ArrayList of Registeruserdetail records, each a flat set of registration and user fields.
 * Nothing is computed; every accessor reads or writes exactly one field. Both the outer class and
 * the inner record implement Serializable, so a whole response, list included, can go through Java
 * serialization.
 */
package com.welvovel.gameon.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RegisteredUsersResponse implements Serializable {
    private String method;

    /**
     * Stays null until setRegisteruserdetails is called, so a reader must check for null as well
     * as for an empty list before iterating.
     */
    private ArrayList<Registeruserdetail> registeruserdetails;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing entries through it
     * changes this response.
     */
    public ArrayList<Registeruserdetail> getRegisteruserdetails() {
        return registeruserdetails;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show
     * through getRegisteruserdetails.
     */
    public void setRegisteruserdetails(ArrayList<Registeruserdetail> registeruserdetails) {
        this.registeruserdetails = registeruserdetails;
    }

    private String message;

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

    /**
     * Reads 0 until set; this class gives no meaning to any particular value.
     */
    private int success;

    /**
     * A non-static inner class, so each record is bound to an enclosing RegisteredUsersResponse
     * and is created as response.new Registeruserdetail(); serializing a record also writes out
     * that enclosing response, which is why the outer class has to stay Serializable too.
     */
    public class Registeruserdetail implements Serializable {

        public int getEventregistrationid() {
            return eventregistrationid;
        }

        public void setEventregistrationid(int eventregistrationid) {
            this.eventregistrationid = eventregistrationid;
        }

        /**
         * The int ids default to 0 when never set, so here 0 cannot be told apart from an id that
         * was never filled in.
         */
        private int eventregistrationid;
        private int eventid;

        public String getSlotnumber() {
            return slotnumber;
        }

        public void setSlotnumber(String slotnumber) {
            this.slotnumber = slotnumber;
        }

        private int userid;
        private String teamname;
        private String mode;
        private int noofplayers;
        private String transactionid;
        /**
         * isemail and isactive are plain ints, not booleans; the setters store any int given and
         * check no range.
         */
        private int isemail;
        private String name;
        private String phoneno;
        private String image;
        /**
         * createdon and modified are kept as raw Strings; no date parsing or format check happens
         * here.
         */
        private String createdon;
        private String modified;
        private int isactive;
        /**
         * Stored as a String, unlike the int noofplayers, so any numeric use of it needs parsing
         * by the caller.
         */
        private String slotnumber;

        private String inGameName;
        private String clanTagName;
        private String profilepic;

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

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public int getNoofplayers() {
            return noofplayers;
        }

        public void setNoofplayers(int noofplayers) {
            this.noofplayers = noofplayers;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }

        public int getIsemail() {
            return isemail;
        }

        public void setIsemail(int isemail) {
            this.isemail = isemail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneno() {
            return phoneno;
        }

        public void setPhoneno(String phoneno) {
            this.phoneno = phoneno;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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
}
