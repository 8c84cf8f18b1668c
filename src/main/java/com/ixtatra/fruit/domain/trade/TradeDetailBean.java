/*
 * Models one order's detail in five parts: a header, delivery, invoice and payment, a receiving
 * address, and one entry per kind of goods. The data lives only in private fields with getters and
 * no setters, so it has to be filled by field-level population when an instance is built. Every
 * value is a String, amounts and counts included. Each section object, or the goods list, is null
 * when its part was absent.
 */
package com.ixtatra.fruit.domain.trade;

import java.util.List;

/**
 * 订单详情: order, shipping, invoice and address sections and the goods lines.
 */
public class TradeDetailBean {
	/**
	 * Each field shares its name with its nested type, for example info and info. Java keeps type
	 * names and variable names in separate namespaces, so these lines compile and the getters
	 * return the nested types.
	 */
	private info info;
	private exp exp;
	private invoice invoice;
	private addr addr;
	/**
	 * One element per kind of goods in the order; null rather than empty when no goods were filled
	 * in.
	 */
	private List<goods> goods;

	public info getInfo() {
		return info;
	}

	public exp getExp() {
		return exp;
	}

	public invoice getInvoice() {
		return invoice;
	}

	public addr getAddr() {
		return addr;
	}

	public List<goods> getGoods() {
		return goods;
	}

	/**
	 * Order header: the order id, when it was placed, and its status code as text.
	 */
	public static class info {
		private String orderid;
		private String ordertime;
		private String status;

		public String getOrderid() {
			return orderid;
		}

		public String getOrdertime() {
			return ordertime;
		}

		public String getStatus() {
			return status;
		}
	}

	/**
	 * 配送和物流
	 */
	public static class exp {
		/**
		 * The shipping amount is text like the other fields, so it must be parsed before it is
		 * added to any goods total.
		 */
		private String shipping_name;
		private String shipping_amount;
		private String expnumber;
		private String exp_name;

		public String getShipping_name() {
			return shipping_name;
		}

		public String getShipping_amount() {
			return shipping_amount;
		}

		public String getExpnumber() {
			return expnumber;
		}

		public String getExp_name() {
			return exp_name;
		}
	}

	/**
	 * 发票和支付方式
	 */
	public static class invoice {
		private String invoice_type;
		private String invoice_content;
		private String content;
		private String paytype;

		public String getInvoice_type() {
			return invoice_type;
		}

		public String getInvoice_content() {
			return invoice_content;
		}

		public String getContent() {
			return content;
		}

		public String getPaytype() {
			return paytype;
		}
	}

	/**
	 * 收货地址和留言
	 */
	public static class addr {
		private String area;
		private String address;
		private String consignee;
		private String phone_mob;
		private String remark;

		public String getArea() {
			return area;
		}

		public String getAddress() {
			return address;
		}

		public String getConsignee() {
			return consignee;
		}

		public String getPhone_mob() {
			return phone_mob;
		}

		public String getRemark() {
			return remark;
		}
	}

	/**
	 * 订单里的一种商品; status "0" not yet evaluated, "1" evaluated.
	 */
	public static class goods {
		/**
		 * The goodsid and standid pair identifies one goods entry. The two names beside them are
		 * the display text for each.
		 */
		private String goodsid;
		private String standid;
		private String goods_name;
		private String stdname;
		/**
		 * num and the three price fields are all strings; convert them before computing with them,
		 * and expect null when a value was absent.
		 */
		private String num;
		private String price;
		private String nowprice;
		private String allprice;
		private String status;

		public String getGoodsid() {
			return goodsid;
		}

		public String getStandid() {
			return standid;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public String getStdname() {
			return stdname;
		}

		public String getNum() {
			return num;
		}

		public String getPrice() {
			return price;
		}

		public String getNowprice() {
			return nowprice;
		}

		public String getAllprice() {
			return allprice;
		}

		public String getStatus() {
			return status;
		}
	}
}
