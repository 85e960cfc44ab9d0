/*
 * Declares no members of its own; its whole state comes from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class AcceptRejectRequestResponse extends BaseResponse {

}
