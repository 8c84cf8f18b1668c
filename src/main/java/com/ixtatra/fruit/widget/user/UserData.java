/*
 * Generic serializable pair of a payload of type T and a PHPSESSIONID string, with toString
 * printing both. Serializing succeeds only if the payload is itself serializable.
 */
package com.ixtatra.fruit.widget.user;

import java.io.Serializable;

public class UserData<T> implements Serializable {
	private T json;
	private String PHPSESSIONID;

	public T getJson() {
		return json;
	}

	public void setJson(T json) {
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
