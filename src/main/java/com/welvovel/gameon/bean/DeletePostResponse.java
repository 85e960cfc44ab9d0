/*
 * An empty subclass; every value it carries is inherited from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class DeletePostResponse extends BaseResponse {

}
