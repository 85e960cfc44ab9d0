/*
 * An empty subclass; all of its state and accessors are inherited from BaseResponse.
 */
package com.welvovel.gameon.bean;

public class AddRoomIdPassResponse extends BaseResponse{
}
