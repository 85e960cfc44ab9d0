/*
 * Holds a shared request code and two keys for unread counts.
 */
package com.welvovel.gameon;

public class AppConstants {
    public static int requestCode = 1002;
    public static String unreadNotiCountKey = "unread_noti_count";
    public static String unreadMsgCountKey = "unread_msg_count";
}
