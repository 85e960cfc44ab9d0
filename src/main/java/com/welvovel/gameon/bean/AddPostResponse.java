/*
 * Adds nothing to BaseResponse; success and message make up the whole reply.
 */
package com.welvovel.gameon.bean;

public class AddPostResponse extends BaseResponse {
}
