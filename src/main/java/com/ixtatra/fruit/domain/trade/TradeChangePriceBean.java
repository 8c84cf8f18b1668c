/*
 * Carries a flog string and an info record holding an order's id, buyer and three amounts, with
 * accessors and a toString that prints the nested info. As in SendGoodsBean, info is an inner
 * class, so an enclosing TradeChangePriceBean is needed to create one.
 */
package com.ixtatra.fruit.domain.trade;

public class TradeChangePriceBean {
	private String flog;
	private info info;
	public String getFlog() {
		return flog;
	}
	public void setFlog(String flog) {
		this.flog = flog;
	}
	public info getInfo() {
		return info;
	}
	public void setInfo(info info) {
		this.info = info;
	}
	@Override
	public String toString() {
		// A null info prints as null instead of throwing.
		return "TradeChangePriceBean [flog=" + flog + ", info=" + info + "]";
	}
	public class info {
		private String orderid;
		/**
		 * The three amounts are strings that are set independently, and nothing here checks that
		 * order_amount equals product_amount plus shipping_amount.
		 */
		private String order_amount;
		private String buyer;
		private String shipping_amount;
		private String product_amount;
		public String getOrderid() {
			return orderid;
		}
		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}
		public String getOrder_amount() {
			return order_amount;
		}
		public void setOrder_amount(String order_amount) {
			this.order_amount = order_amount;
		}
		public String getBuyer() {
			return buyer;
		}
		public void setBuyer(String buyer) {
			this.buyer = buyer;
		}
		public String getShipping_amount() {
			return shipping_amount;
		}
		public void setShipping_amount(String shipping_amount) {
			this.shipping_amount = shipping_amount;
		}
		public String getProduct_amount() {
			return product_amount;
		}
		public void setProduct_amount(String product_amount) {
			this.product_amount = product_amount;
		}
		@Override
		public String toString() {
			return "info [orderid=" + orderid + ", order_amount=" + order_amount + ", buyer=" + buyer
					+ ", shipping_amount=" + shipping_amount + ", product_amount=" + product_amount + "]";
		}
	}
	
}
