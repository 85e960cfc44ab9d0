/*
 * Declares no members; all of its state comes from BasicResponsePojo rather than BaseResponse.
 */
package com.welvovel.gameon.bean;

public class DeleteEventResponse extends BasicResponsePojo {

}
