/*
 * A row with an id and a name; CityBean and CountyBean extend it unchanged.
 */
package com.ixtatra.fruit.domain.shop;

/**
 * 省 (GetArea, pid "0")
 */
public class ProvincialBean {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
