/*
 * Pairs a status string with a UserinfoBeans object from the login package; toString prints both
 * and relies on UserinfoBeans' own toString for the nested part.
 */
package com.ixtatra.fruit.domain.user;

import com.ixtatra.fruit.domain.login.UserinfoBeans;

public class UserinfoBean {
	private String status;
	private UserinfoBeans userinfo;
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public UserinfoBeans getUserinfo() {
		return userinfo;
	}
	public void setUserinfo(UserinfoBeans userinfo) {
		this.userinfo = userinfo;
	}
	@Override
	public String toString() {
		return "UserinfoBean [status=" + status + ", userinfo=" + userinfo + "]";
	}
	
}
