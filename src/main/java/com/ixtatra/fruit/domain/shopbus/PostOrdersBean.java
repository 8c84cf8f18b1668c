/*
 * Holds the order ids, type flag and amount returned after an order is submitted, all as strings.
 */
package com.ixtatra.fruit.domain.shopbus;

/**
 *提交订单返回来的信息
 *
 */
public class PostOrdersBean {
	private String orderids;//订单id
	private String flog;//类型
	/**
	 * The amount is text, so it must be parsed before any arithmetic.
	 */
	private String order_amounts;//订单金额
	public String getFlog() {
		return flog;
	}
	public void setFlog(String flog) {
		this.flog = flog;
	}
	public String getOrderids() {
		return orderids;
	}
	public void setOrderids(String orderids) {
		this.orderids = orderids;
	}
	public String getOrder_amounts() {
		return order_amounts;
	}
	public void setOrder_amounts(String order_amounts) {
		this.order_amounts = order_amounts;
	}
	/**
	 * flog is printed first, before orderids, though it is declared second.
	 */
	@Override
	public String toString() {
		return "PostOrdersBean [flog=" + flog + ", orderids=" + orderids
				+ ", order_amounts=" + order_amounts + "]";
	}
	
}
