/*
 * Has no members of its own; everything it carries is inherited from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class AddEventResponse extends BaseResponse {

}
