/*
 * Adds no fields, so the reply is read only through the inherited BaseResponse status and message.
 */
package com.welvovel.gameon.bean;

public class FriendRequestResponse extends BaseResponse {
}
