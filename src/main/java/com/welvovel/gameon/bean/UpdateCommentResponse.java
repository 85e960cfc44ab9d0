/*
 * Adds no members to BaseResponse; it only gives this reply its own type.
 */
package com.welvovel.gameon.bean;

public class UpdateCommentResponse extends BaseResponse {
}
