package com.welvovel.gameon.bean;

public class AddCommentResponse extends BaseResponse {
}
