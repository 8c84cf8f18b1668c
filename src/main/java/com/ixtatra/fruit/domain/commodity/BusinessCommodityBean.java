/*
 * Holds one goods row from the merchant's goods lists exactly as the server sends it; every field,
 * prices and counts included, is kept as a string.
 */
package com.ixtatra.fruit.domain.commodity;

/**
 * 商家的商品 (出售中 / 下架)
 */
public class BusinessCommodityBean {
	private String goods_thumb;
	private String goods_time;
	private String goods_name;
	private String goods_num;// 货号
	private String goods_sale;// 已售
	private String goods_unit;
	/**
	 * The price is a string, so convert it before doing any arithmetic or comparison.
	 */
	private String goods_price;

	public String getGoods_thumb() {
		return goods_thumb;
	}

	public String getGoods_time() {
		return goods_time;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_num() {
		return goods_num;
	}

	public String getGoods_sale() {
		return goods_sale;
	}

	public String getGoods_unit() {
		return goods_unit;
	}

	public String getGoods_price() {
		return goods_price;
	}
}
