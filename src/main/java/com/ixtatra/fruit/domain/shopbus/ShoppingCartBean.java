/*
 * Holds one cart row: an int id, a chosen flag, image, name and price strings, an int quantity,
 * and manufacturer details. There is no constructor and no toString, so every field starts null,
 * false or 0 until its setter runs.
 */
package com.ixtatra.fruit.domain.shopbus;

public class ShoppingCartBean {
	/**
	 * An int, so 0 is both the default and a possible id; an unset row cannot be told from id 0.
	 */
	private int shopId;
	/**
	 * Read through isChoosed() and written through setChoosed(), the usual boolean bean naming.
	 */
	private boolean isChoosed;
	private String shoppingImageView;
	private String shopping_name;
	/**
	 * The price is text while the quantity is an int, so a row total means parsing first: price
	 * "2.50" with shopping_num 3 gives 2.50 * 3 = 7.50.
	 */
	private String shopping_shopPrice;
	/**
	 * Defaults to 0, so a row whose quantity was never set adds nothing to a total.
	 */
	private int shopping_num;
	private String manufacturer;// 生产厂家
	private String manufacturer_day;// 禁用天数
	/**
	 * An int, unlike the string image fields around it.
	 */
	private int shopPicture;// 查看商品信息
	private String shopdelateImg;// 删除图片

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public boolean isChoosed() {
		return isChoosed;
	}

	public void setChoosed(boolean isChoosed) {
		this.isChoosed = isChoosed;
	}

	public int getShopPicture() {
		return shopPicture;
	}

	public void setShopPicture(int shopPicture) {
		this.shopPicture = shopPicture;
	}

	public int getShopping_num() {
		return shopping_num;
	}

	public void setShopping_num(int shopping_num) {
		this.shopping_num = shopping_num;
	}

	public String getShopdelateImg() {
		return shopdelateImg;
	}

	public void setShopdelateImg(String shopdelateImg) {
		this.shopdelateImg = shopdelateImg;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getManufacturer_day() {
		return manufacturer_day;
	}

	public void setManufacturer_day(String manufacturer_day) {
		this.manufacturer_day = manufacturer_day;
	}

	public String getShoppingImageView() {
		return shoppingImageView;
	}

	public void setShoppingImageView(String shoppingImageView) {
		this.shoppingImageView = shoppingImageView;
	}

	public String getShopping_name() {
		return shopping_name;
	}

	public void setShopping_name(String shopping_name) {
		this.shopping_name = shopping_name;
	}

	public String getShopping_shopPrice() {
		return shopping_shopPrice;
	}

	public void setShopping_shopPrice(String shopping_shopPrice) {
		this.shopping_shopPrice = shopping_shopPrice;
	}

}
