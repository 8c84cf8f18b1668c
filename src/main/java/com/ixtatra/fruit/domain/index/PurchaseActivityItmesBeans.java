/*
 * The detail reply for one goods item: identifiers, prices, names and title, the image album, the
 * batch minimum and unit, the spec options, two certificate fields, the rate and comment summary
 * and the comments. It has two nested row types, one for specs and one for comments.
 */
package com.ixtatra.fruit.domain.index;

import java.util.List;

/**
 * 商品详情: the goods, its specs and its comments.
 */
public class PurchaseActivityItmesBeans {
	private String goodsid;
	private String shopid;
	/**
	 * Both prices are strings as received, so parse them before comparing price with marketprice.
	 */
	private String price;
	private String marketprice;
	private String goodsname;
	private String goodstitle;
	private List<String> album;
	private String startings;// 起批量
	private String unit_name;
	private List<Standlist> standlist;
	private String enterpriseproveOne;
	private String entityproveOne;
	private String goods_rate;
	private String allcom;
	private List<Comments> comments;

	public String getGoodsid() {
		return goodsid;
	}

	public String getShopid() {
		return shopid;
	}

	public String getPrice() {
		return price;
	}

	public String getMarketprice() {
		return marketprice;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public String getGoodstitle() {
		return goodstitle;
	}

	public List<String> getAlbum() {
		return album;
	}

	public String getStartings() {
		return startings;
	}

	public String getUnit_name() {
		return unit_name;
	}

	public List<Standlist> getStandlist() {
		return standlist;
	}

	public String getEnterpriseproveOne() {
		return enterpriseproveOne;
	}

	public String getEntityproveOne() {
		return entityproveOne;
	}

	public String getGoods_rate() {
		return goods_rate;
	}

	public String getAllcom() {
		return allcom;
	}

	public List<Comments> getComments() {
		return comments;
	}

	/**
	 * One spec option: its id and display name.
	 */
	public static class Standlist {
		private String standid;
		private String stdname;

		public String getStandid() {
			return standid;
		}

		public String getStdname() {
			return stdname;
		}
	}

	/**
	 * The same comment row as PurchaseActivityItmesBean.
	 */
	public static class Comments extends PurchaseActivityItmesBean {
	}
}
