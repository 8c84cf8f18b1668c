/*
 * Holds one entry of the sales-order list: its id, status, timeline text, total amount, and the
 * goods lines under it. Every value is a String exposed by a getter only.
 */
package com.ixtatra.fruit.domain.trade;

import java.util.List;

/**
 * 销售订单列表的一条
 */
public class TradeSaleOrderBean {
	private String orderid;
	private String status;
	private String timeline;
	private String order_amount;
	/**
	 * null when no goods lines were filled in; each element gives a name, quantity, price and
	 * image reference for one kind of goods.
	 */
	private List<order> order;

	public String getOrderid() {
		return orderid;
	}

	public String getStatus() {
		return status;
	}

	public String getTimeline() {
		return timeline;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public List<order> getOrder() {
		return order;
	}

	/**
	 * 订单里的一种商品
	 */
	public static class order {
		private String goodsname;
		private String num;
		private String price;
		/**
		 * Image reference for the goods line, kept as stored; a caller decides how to resolve it
		 * into a loadable address.
		 */
		private String img;

		public String getGoodsname() {
			return goodsname;
		}

		public String getNum() {
			return num;
		}

		public String getPrice() {
			return price;
		}

		public String getImg() {
			return img;
		}
	}
}
