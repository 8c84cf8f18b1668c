/*
 * One follower entry: uid, name, portrait and the is_customer flag string, all kept as text from
 * the reply.
 */
package com.ixtatra.fruit.domain.index;

/**
 * 关注我的人; is_customer is "1" when already my customer, "0" otherwise.
 */
public class AboutMeBean {
	private String uid;
	private String user_name;
	private String is_customer;
	private String portrait;

	public String getUid() {
		return uid;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getIs_customer() {
		return is_customer;
	}

	public String getPortrait() {
		return portrait;
	}
}
