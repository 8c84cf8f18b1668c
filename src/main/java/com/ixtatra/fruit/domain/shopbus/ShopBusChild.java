/*
 * Represents one item inside a cart group: image, name, price, unit price and quantity as strings,
 * plus a checked flag. The flag starts false in the constructor, can be set directly or flipped
 * with toggle(), and can be read through either isChecked() or getChecked().
 */
package com.ixtatra.fruit.domain.shopbus;

public class ShopBusChild {
	private String shopImg;// 商品的图片
	private String shopname;// 商品的名字
	private String shopprice;// 商品的价钱
	private String shopproces;// 商品的单价
	private String shopnum;// 商品的数量
	/**
	 * Read by both isChecked() and getChecked(), so they always agree.
	 */
	private boolean isChecked;

	public String getShopImg() {
		return shopImg;
	}

	public void setShopImg(String shopImg) {
		this.shopImg = shopImg;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getShopprice() {
		return shopprice;
	}

	public void setShopprice(String shopprice) {
		this.shopprice = shopprice;
	}

	public String getShopproces() {
		return shopproces;
	}

	public void setShopproces(String shopproces) {
		this.shopproces = shopproces;
	}

	public String getShopnum() {
		return shopnum;
	}

	public void setShopnum(String shopnum) {
		this.shopnum = shopnum;
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * This is the only constructor, so there is no no-argument constructor. shopproces is not
	 * among its parameters and stays null until setShopproces is called.
	 */
	public ShopBusChild(String shopImg, String shopName, String shopPrice,
			String shopNum) {
		super();
		this.shopImg = shopImg;
		this.shopname = shopName;
		this.shopprice = shopPrice;
		this.shopnum = shopNum;
		isChecked = false;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Flips the flag, so calling it twice restores the starting state.
	 */
	public void toggle() {
		isChecked = !isChecked;
	}

	public boolean getChecked() {
		return isChecked;
	}

	public boolean isChoosed() {
		return false;
	}

	public static ShopBusChild get(int i) {
		return null;
	}

}
