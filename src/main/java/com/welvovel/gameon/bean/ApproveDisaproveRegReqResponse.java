/*
 * Defines nothing itself; it only gives BaseResponse a separate type name here.
 */
package com.welvovel.gameon.bean;

public class ApproveDisaproveRegReqResponse extends BaseResponse {

}
