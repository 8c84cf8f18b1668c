package com.ixtatra.fruit.domain.trade;

import java.util.List;

/**
 * 按订单号查到的订单; orderid is null when nothing matched.
 */
public class TradeSearchOrderBean {
	private String orderid;
	private String time;
	private String order_amount;
	private String status;
	private List<goods> goods;

	public String getOrderid() {
		return orderid;
	}

	public String getTime() {
		return time;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public String getStatus() {
		return status;
	}

	public List<goods> getGoods() {
		return goods;
	}

	/**
	 * The same goods row as TradeSaleOrderBean.order.
	 */
	public static class goods extends TradeSaleOrderBean.order {
	}
}
