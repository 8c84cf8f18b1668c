/*
 * One bill record with its time, direction and amount, all kept as strings.
 */
package com.ixtatra.fruit.domain.shop;

/**
 * 账单的一条记录
 */
public class MoneyBillBean {
	private String timeline;
	private String status;// 支出 / 收入
	private String amount;

	public String getTimeline() {
		return timeline;
	}

	public String getStatus() {
		return status;
	}

	public String getAmount() {
		return amount;
	}
}
