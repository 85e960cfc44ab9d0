package com.welvovel.gameon.bean;

//same params as GetEventDetails
public class RegisteredUsersRequest extends GetEventDetailsRequest {
}
