/*
 * Has no members of its own; its content is whatever BaseResponse defines.
 */
package com.welvovel.gameon.bean;

public class DeleteEventCommentResponse extends BaseResponse {
}
