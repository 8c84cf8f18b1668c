package com.ixtatra.fruit.domain.commodity;

/**
 * 商品分类; child is the text that lists its sub-categories.
 */
public class CommodityClassifyBean {
	private String id;
	private String name;
	private String child;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getChild() {
		return child;
	}
}
