package com.welvovel.gameon.bean;

//same params as DeletePost
public class PostLikesRequest extends DeletePostPojo {
}
