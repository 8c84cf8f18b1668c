/*
 * The address list shown when submitting an order. Each AreaList row carries an id, one combined
 * address string, the consignee and a mobile number.
 */
package com.ixtatra.fruit.domain.shopbus;

import java.util.List;

/**
 * 提交订单页: the user's delivery addresses.
 */
public class SubmitOrdersBean {
	private List<AreaList> arealist;

	public List<AreaList> getArealist() {
		return arealist;
	}

	public static class AreaList {
		private String id;
		private String area;// 省市县和详细地址
		private String consignee;
		private String mobile;

		public String getId() {
			return id;
		}

		public String getArea() {
			return area;
		}

		public String getConsignee() {
			return consignee;
		}

		public String getMobile() {
			return mobile;
		}
	}
}
