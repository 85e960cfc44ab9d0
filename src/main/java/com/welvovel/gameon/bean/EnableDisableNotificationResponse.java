/*
 * Adds nothing of its own; its full state comes from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class EnableDisableNotificationResponse extends BaseResponse{
}
