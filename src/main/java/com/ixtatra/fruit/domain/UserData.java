/*
 * Holds a user record and a session identifier string as one serializable object, so the pair can
 * be stored or passed as a unit; toString prints both.
 */
package com.ixtatra.fruit.domain;

import com.ixtatra.fruit.domain.user.UserinfoBean;

import java.io.Serializable;

/**
 * Java serialization of this object succeeds only if the referenced UserinfoBean is serializable
 * too, or json is null.
 */
public class UserData implements Serializable{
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
		return "UserData [json=" + json + ", PHPSESSIONID=" + PHPSESSIONID
				+ "]";
	}
	
}
