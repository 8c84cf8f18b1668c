/*
 * Carries a goods item's three rating percentages and its list of comments. Each comment reuses
 * the fields of PurchaseActivityItmesBean through the nested Comments type, and all three rates
 * are kept as strings.
 */
package com.ixtatra.fruit.domain.commodity;

import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBean;

import java.util.List;

/**
 * 商品的好评率和评论. The rates are whole-number percentages.
 */
public class CommodityEvaluatorActivityBean {
	private String goods_rate;
	private String gen_rate;
	private String disgoods_rate;
	private List<Comments> comments;

	public String getGoods_rate() {
		return goods_rate;
	}

	public String getGen_rate() {
		return gen_rate;
	}

	public String getDisgoods_rate() {
		return disgoods_rate;
	}

	public List<Comments> getComments() {
		return comments;
	}

	/**
	 * The same comment row as PurchaseActivityItmesBean.
	 */
	public static class Comments extends PurchaseActivityItmesBean {
	}
}
