/*
 * Holds a status code and two recalculated totals as strings, returned when a cart quantity
 * changes.
 */
package com.ixtatra.fruit.domain.shopbus;

/**
 * 正在改变的时候，改变总价钱和单个的价钱
 * 
 */
public class ShopBusChangeBean {
	/**
	 * 1；订单是否存在 2；修改总价钱 3；返回正确的单位
	 */
	private String status;// 订单是否存在信息等信息
	/**
	 * Both totals are strings; parse them before any arithmetic.
	 */
	private String onetotol;// 改变后的单价总钱
	private String alltotol;// 改变后的总价

	/**
	 * status is a String, so compare codes with equals, not ==.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOnetotol() {
		return onetotol;
	}

	public void setOnetotol(String onetotol) {
		this.onetotol = onetotol;
	}

	public String getAlltotol() {
		return alltotol;
	}

	public void setAlltotol(String alltotol) {
		this.alltotol = alltotol;
	}

	@Override
	public String toString() {
		return "ShopBusChangeBean [status=" + status + ", onetotol=" + onetotol
				+ ", alltotol=" + alltotol + "]";
	}

}
