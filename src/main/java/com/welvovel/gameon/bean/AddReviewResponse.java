/*
 * Adds no fields or methods; every value it carries comes from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class AddReviewResponse extends BaseResponse {

}
