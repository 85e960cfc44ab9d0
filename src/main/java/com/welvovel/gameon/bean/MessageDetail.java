/*
 * Holds a single chat message: int ids for the message, sender, receiver and user, a string thread
 * id, text, image and video references, a creation time as text, int type and read values, and
 * name and picture fields. Every field has a getter and setter that store and return values
 * unchanged.
 */
package com.welvovel.gameon.bean;

public class MessageDetail {


    private int messageid;
    /**
     * Sender, receiver and user are three separate ids; this class does not relate them, so
     * callers decide which one matches the current account.
     */
    private int senderid;
    private int receiverid;
    private int userid;
    /**
     * A String, unlike the int ids above, so it is compared as text.
     */
    private String threadid;
    private String textMessage;
    private String messageImage;
    private String messageVideo;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    private String createdon;
    private int messageType;
    /**
     * An int flag rather than a boolean, so callers compare it with numbers; unset it reads 0.
     */
    private int isRead;
    private String inGameName;
    private String image;
    /**
     * Held apart from image, so two different pictures can travel with one message.
     */
    private String receiverImage;


    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }


    public String getReceiverImage() {
        return receiverImage;
    }

    public void setReceiverImage(String receiverImage) {
        this.receiverImage = receiverImage;
    }

    public String getInGameName() {
        return inGameName;
    }

    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public int getMessageid() {
        return messageid;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }

    public int getSenderid() {
        return senderid;
    }

    public void setSenderid(int senderid) {
        this.senderid = senderid;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getReceiverid() {
        return receiverid;
    }

    public void setReceiverid(int receiverid) {
        this.receiverid = receiverid;
    }


    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public String getMessageVideo() {
        return messageVideo;
    }

    public void setMessageVideo(String messageVideo) {
        this.messageVideo = messageVideo;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getThreadid() {
        return threadid;
    }

    public void setThreadid(String threadid) {
        this.threadid = threadid;
    }
}
