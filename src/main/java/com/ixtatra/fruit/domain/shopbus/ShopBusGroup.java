/*
 * Represents one merchant's group in the cart: a merchant name, a delivery day, its own checked
 * flag and a list of ShopBusChild items. Items are added and read by index through the group.
 */
package com.ixtatra.fruit.domain.shopbus;

import java.util.ArrayList;

public class ShopBusGroup {

	private String merchant;// 商家
	private String Day;// 配送时间

	private ArrayList<ShopBusChild> children;
	private boolean isChecked;

	/**
	 * Stores shopGroupName as merchant and starts an empty list, so addChildrenItem works right
	 * away; Day stays null until setDay.
	 */
	public ShopBusGroup(String id, String shopGroupName) {
		this.merchant = shopGroupName;
		children = new ArrayList<ShopBusChild>();
		isChecked = false;
	}

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getDay() {
		return Day;
	}

	public void setDay(String day) {
		Day = day;
	}

	public ArrayList<ShopBusChild> getChildren() {
		return children;
	}

	/**
	 * Replaces the list reference itself; after this, adds go into the caller's list, and passing
	 * null makes the count and add methods throw.
	 */
	public void setChildren(ArrayList<ShopBusChild> children) {
		this.children = children;
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Only the group's flag changes; each child's flag is left as it was.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	// 改变checked状态的方法
	public void toggle() {
		isChecked = !isChecked;
	}

	// 获取checked状态
	public boolean getChecked() {
		return isChecked;
	}

	public boolean isChoosed() {
		return false;
	}

	public void addChildrenItem(ShopBusChild item) {
		children.add(item);
	}

	public int getChildrenCount() {
		return children.size();
	}

	/**
	 * Throws IndexOutOfBoundsException unless 0 <= i < getChildrenCount().
	 */
	public ShopBusChild getChildItem(int i) {
		return children.get(i);
	}

}
