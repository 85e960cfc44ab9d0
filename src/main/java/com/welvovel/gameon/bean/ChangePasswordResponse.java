/*
 * No members are declared here; the full content is inherited from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class ChangePasswordResponse extends BaseResponse {

}
