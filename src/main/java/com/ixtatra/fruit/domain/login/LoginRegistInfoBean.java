/*
 * Holds the same two values as UserData, a UserinfoBean and a session id string. Unlike UserData
 * it does not implement Serializable.
 */
package com.ixtatra.fruit.domain.login;

import com.ixtatra.fruit.domain.user.UserinfoBean;

public class LoginRegistInfoBean {
	private UserinfoBean json;
	private String PHPSESSIONID;
	public UserinfoBean getJson() {
		return json;
	}
	public void setJson(UserinfoBean json) {
		this.json = json;
	}
	public String getPHPSESSIONID() {
		return PHPSESSIONID;
	}
	public void setPHPSESSIONID(String pHPSESSIONID) {
		PHPSESSIONID = pHPSESSIONID;
	}
	@Override
	public String toString() {
		return "LoginRegistInfoBean [json=" + json + ", PHPSESSIONID="
				+ PHPSESSIONID + "]";
	}

	
}
