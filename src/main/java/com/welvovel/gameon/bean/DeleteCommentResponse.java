/*
 * Declares nothing itself; all of its fields and accessors come from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class DeleteCommentResponse extends BaseResponse {

}
