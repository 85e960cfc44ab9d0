package com.welvovel.gameon.bean;

/**
 * The chat message sent in a type 5 push.
 */
public class ChatNotificationRecieved extends MessageDetail {
}
