/*
 * Wraps a flog string and an info record that describes an order: its id, amount, buyer, address
 * and a list of shipping options. The nested types are inner classes, not static ones, so each
 * info belongs to a SendGoodsBean instance and each sendlist belongs to an info instance. toString
 * works down the nesting and prints the whole tree.
 */
package com.ixtatra.fruit.domain.trade;

import java.util.List;

public class SendGoodsBean {
	private String flog;
	/**
	 * The field and its type share the name info, and Java keeps them apart because one is a type
	 * and the other a variable.
	 */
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
		return "SendGoodsBean [flog=" + flog + ", info=" + info + "]";
	}
	/**
	 * Because this class is not static, an instance can only be created through an enclosing
	 * object, as in outer.new info().
	 */
	public class info {
		private String orderid;
		private String order_amount;
		private String buyer;
		private String addr;
		/**
		 * The setter keeps the list it is given, and toString prints it through List.toString,
		 * which calls each element's own toString.
		 */
		private List<sendlist> sendlist;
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
		public String getAddr() {
			return addr;
		}
		public void setAddr(String addr) {
			this.addr = addr;
		}
		public List<sendlist> getSendlist() {
			return sendlist;
		}
		public void setSendlist(List<sendlist> sendlist) {
			this.sendlist = sendlist;
		}
		@Override
		public String toString() {
			// A null sendlist prints as null instead of throwing.
			return "info [orderid=" + orderid + ", order_amount=" + order_amount + ", buyer=" + buyer + ", addr="
					+ addr + ", sendlist=" + sendlist + "]";
		}
		public class sendlist {
			private String shipping_id;
			private String shipping_name;
			private String defaults;
			public String getShipping_id() {
				return shipping_id;
			}
			public void setShipping_id(String shipping_id) {
				this.shipping_id = shipping_id;
			}
			public String getShipping_name() {
				return shipping_name;
			}
			public void setShipping_name(String shipping_name) {
				this.shipping_name = shipping_name;
			}
			public String getDefaults() {
				return defaults;
			}
			public void setDefaults(String defaults) {
				this.defaults = defaults;
			}
			@Override
			public String toString() {
				return "sendlist [shipping_id=" + shipping_id + ", shipping_name=" + shipping_name + ", defaults="
						+ defaults + "]";
			}
		}
	}
}
