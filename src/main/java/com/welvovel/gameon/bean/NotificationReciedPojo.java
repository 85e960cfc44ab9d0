/*
 * Plain holder for one push payload: an int type, two message texts, the sender's name, image and
 * user id, a thread id and an int post id. It also holds user, post and event detail lists and a
 * single chat message. It does no parsing itself; whatever builds it sets each field.
 */
package com.welvovel.gameon.bean;

import java.util.ArrayList;

/**
 * Push data; the detail lists are parsed from its "details" string by type.
 */
public class NotificationReciedPojo {

    /**
     * Int push type. The ChatNotificationRecieved doc ties type 5 to a chat message, which is
     * carried in messageDetail.
     */
    private int type;
    private String message;
    /**
     * This field has no SerializedName, so Gson matches it only to a key spelled exactly
     * pushmessssage.
     */
    private String pushmessssage;
    private String name;
    private String image;
    /**
     * userid and threadid are strings while postid is an int, so compare each in its own type.
     */
    private String userid;
    private String threadid;
    private int postid;
    /**
     * Each detail list stays null until it is set.
     */
    private ArrayList<UsersDetail> usersDetail;
    private ArrayList<PostDetail> postDetail;
    private ArrayList<EventDetails> eventDetail;
    /**
     * A single chat message rather than a list. Its type, ChatNotificationRecieved, adds nothing
     * to MessageDetail.
     */
    private ChatNotificationRecieved messageDetail;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPushmessssage() {
        return pushmessssage;
    }

    public void setPushmessssage(String pushmessssage) {
        this.pushmessssage = pushmessssage;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getThreadid() {
        return threadid;
    }

    public void setThreadid(String threadid) {
        this.threadid = threadid;
    }

    public int getPostid() {
        return postid;
    }

    public void setPostid(int postid) {
        this.postid = postid;
    }

    public ArrayList<UsersDetail> getUsersDetail() {
        return usersDetail;
    }

    public void setUsersDetail(ArrayList<UsersDetail> usersDetail) {
        this.usersDetail = usersDetail;
    }

    public ArrayList<PostDetail> getPostDetail() {
        return postDetail;
    }

    public void setPostDetail(ArrayList<PostDetail> postDetail) {
        this.postDetail = postDetail;
    }

    public ArrayList<EventDetails> getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(ArrayList<EventDetails> eventDetail) {
        this.eventDetail = eventDetail;
    }

    public ChatNotificationRecieved getMessageDetail() {
        return messageDetail;
    }

    public void setMessageDetail(ChatNotificationRecieved messageDetail) {
        this.messageDetail = messageDetail;
    }
}
