/*
 * One of the merchant's own goods categories: its id and display name, both strings.
 */
package com.ixtatra.fruit.domain.commodity;

/**
 * 我的商品分类
 */
public class MyCommodityClassifyBean {
	private String classid;
	private String classname;

	public String getClassid() {
		return classid;
	}

	public String getClassname() {
		return classname;
	}
}
