/*
 * An empty subclass whose entire state is inherited from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class CoverPictureResponse extends BaseResponse {

}
