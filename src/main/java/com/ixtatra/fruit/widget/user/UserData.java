package com.ixtatra.fruit.widget.user;

import java.io.Serializable;

/**
 * Serializing works only if the actual json type is serializable too.
 */
public class UserData<UserinfoBean> implements Serializable {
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
