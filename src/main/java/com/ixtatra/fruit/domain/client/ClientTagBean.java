package com.ixtatra.fruit.domain.client;

/**
 * 客户标签; count is how many customers carry it.
 */
public class ClientTagBean {
	private String id;
	private String name;
	private String count;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCount() {
		return count;
	}
}
