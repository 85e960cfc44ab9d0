/*
 * BaseResponse under another name; it adds no fields or methods.
 */
package com.welvovel.gameon.bean;

public class BlockUserResponse extends BaseResponse {
}
