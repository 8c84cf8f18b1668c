/*
 * Holds one cart line as text fields plus a selection flag, with a getter and setter for each
 * field and a toString that prints them all. Nothing is computed or checked here, so quantities
 * and prices stay strings exactly as they were set.
 */
package com.ixtatra.fruit.domain.shopbusview;

public class ShopPingBusBean {
	private String cartid;
	private String aid;
	private String standid;//规格

	/**
	 * num and oneprice are never parsed here, so any arithmetic on them must parse them first and
	 * deal with null or non-numeric text.
	 */
	private String num;//批量
	private String oneprice;//单价
	private String timeline;

	private String goodsname;
	/**
	 * Stored as given and not derived from num and oneprice, so nothing in this class keeps the
	 * three consistent.
	 */
	private String priceCount;
	private String thumb;
	private String shop_name;
	private String shopid;
	/**
	 * Defaults to false until setChoosed is called.
	 */
	private boolean Choosed;
	
	public String getCartid() {
		return cartid;
	}
	public void setCartid(String cartid) {
		this.cartid = cartid;
	}
	public String getAid() {
		return aid;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public String getStandid() {
		return standid;
	}
	public void setStandid(String standid) {
		this.standid = standid;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getOneprice() {
		return oneprice;
	}
	public void setOneprice(String oneprice) {
		this.oneprice = oneprice;
	}
	public String getTimeline() {
		return timeline;
	}
	public void setTimeline(String timeline) {
		this.timeline = timeline;
	}
	public String getGoodsname() {
		return goodsname;
	}
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}
	public String getPriceCount() {
		return priceCount;
	}
	public void setPriceCount(String priceCount) {
		this.priceCount = priceCount;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getShopid() {
		return shopid;
	}
	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
	public boolean isChoosed() {
		return Choosed;
	}
	public void setChoosed(boolean choosed) {
		// No this. is needed here because the field name differs from the parameter only in case.
		Choosed = choosed;
	}
	@Override
	public String toString() {
		// Unset fields print as null, and the flag prints as true or false.
		return "ShopPingBusBean [cartid=" + cartid + ", aid=" + aid + ", standid=" + standid + ", num=" + num
				+ ", oneprice=" + oneprice + ", timeline=" + timeline + ", goodsname=" + goodsname + ", priceCount="
				+ priceCount + ", thumb=" + thumb + ", shop_name=" + shop_name + ", shopid=" + shopid + ", Choosed="
				+ Choosed + "]";
	}

}
