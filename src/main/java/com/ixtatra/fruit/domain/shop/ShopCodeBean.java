package com.ixtatra.fruit.domain.shop;

/**
 * 店铺二维码 (ShopCode): the shop's name, its address text and the path of its QR image.
 */
public class ShopCodeBean {
	private String store_name;
	private String store_qrcode;
	private String address;

	public String getStore_name() {
		return store_name;
	}

	public String getStore_qrcode() {
		return store_qrcode;
	}

	public String getAddress() {
		return address;
	}
}
