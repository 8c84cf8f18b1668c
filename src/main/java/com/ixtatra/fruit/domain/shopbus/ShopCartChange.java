/*
 * Holds a status code and two totals as strings, returned after a cart change.
 */
package com.ixtatra.fruit.domain.shopbus;

/**
 * 改变后返回来的bean
 * 
 */
public class ShopCartChange {

	/**
	 * status1,总的和单个的变化 2,总的变化，单个不变 3,单个的变化，总的不变
	 */
	private String status;// 返回的状态
	/**
	 * Both totals are text; parse them before arithmetic, and expect null when the field is
	 * absent.
	 */
	private String onetotol;// 变化的单个的总钱
	private String totol;// 总的变化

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

	public String getTotol() {
		return totol;
	}

	public void setTotol(String totol) {
		this.totol = totol;
	}

	/**
	 * Prints all three fields, useful for checking which status came back.
	 */
	@Override
	public String toString() {
		return "ShopCartChange [status=" + status + ", onetotol=" + onetotol
				+ ", totol=" + totol + "]";
	}

}
