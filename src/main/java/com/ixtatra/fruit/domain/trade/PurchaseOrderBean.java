/*
 * One purchase order in the list: its id, status, total amount and goods rows. The goods rows
 * reuse TradeSaleOrderBean's order row through the nested order type.
 */
package com.ixtatra.fruit.domain.trade;

import java.util.List;

/**
 * 采购订单列表的一条
 */
public class PurchaseOrderBean {
	private String orderid;
	private String status;
	private String order_amount;
	private List<order> order;

	public String getOrderid() {
		return orderid;
	}

	public String getStatus() {
		return status;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public List<order> getOrder() {
		return order;
	}

	/**
	 * The same goods row as TradeSaleOrderBean.order.
	 */
	public static class order extends TradeSaleOrderBean.order {
	}
}
