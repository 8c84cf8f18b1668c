/*
 * Holds one pending-shipment order row as display-ready strings: buyer, time, description, counts,
 * payment, freight and status. It has only getters, so a list row reads it and never changes it.
 */
package com.ixtatra.fruit.domain.trade;

/**
 * 待发货订单 (TradeWaitAdapter's row)
 */
public class TradeMianBean {
	private String nickName;
	private String time;
	private String desc;
	/**
	 * orderNums and numbers are both kept as text; parse them before comparing or summing.
	 */
	private String orderNums;
	private String numbers;
	private String orderPay;
	private String freight;
	private String orderStatus;

	public String getNickName() {
		return nickName;
	}

	public String getTime() {
		return time;
	}

	public String getDesc() {
		return desc;
	}

	public String getOrderNums() {
		return orderNums;
	}

	public String getNumbers() {
		return numbers;
	}

	public String getOrderPay() {
		return orderPay;
	}

	public String getFreight() {
		return freight;
	}

	public String getOrderStatus() {
		return orderStatus;
	}
}
