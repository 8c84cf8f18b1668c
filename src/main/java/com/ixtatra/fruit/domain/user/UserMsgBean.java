package com.ixtatra.fruit.domain.user;

import com.ixtatra.fruit.domain.login.UserinfoBeans;

/**
 * The user record UserInfo answers: the same keys as the login's userinfo, plus the business-card
 * fields the card screen shows.
 */
public class UserMsgBean extends UserinfoBeans {
	private String user_name;
	private String mobile;
	private String phone;
	private String email;
	private String area;
	private String hobby;

	public String getUser_name() {
		return user_name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getArea() {
		return area;
	}

	public String getHobby() {
		return hobby;
	}
}
