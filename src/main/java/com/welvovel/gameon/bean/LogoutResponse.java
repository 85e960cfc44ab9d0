/*
 * Logout reply with no members of its own; all its fields come from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class LogoutResponse extends BaseResponse {
}
