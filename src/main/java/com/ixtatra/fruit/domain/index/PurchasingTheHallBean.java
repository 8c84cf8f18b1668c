/*
 * Models the purchasing hall response: a list of adverts and a list of product groups. Each advert
 * has an id, link and image; each product item has ids, name, thumbnail and unit. The nested types
 * are non-static inner classes, so they only exist inside an instance of this class. Every field
 * is a string or list and stays null until set.
 */
package com.ixtatra.fruit.domain.index;

import java.util.List;

/**
 *采购厅下面的bean
 *
 */
public class PurchasingTheHallBean {

	private List<AdvertList> advert;
	/**
	 * A list of lists: each inner list is one group of ListItem entries, so a caller reads an item
	 * with getList().get(group).get(index).
	 */
	private List<List<ListItem>> list;

	public List<AdvertList> getAdvert() {
		return advert;
	}

	public void setAdvert(List<AdvertList> advert) {
		this.advert = advert;
	}

	public List<List<ListItem>> getList() {
		return list;
	}

	public void setList(List<List<ListItem>> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "PurchasingTheHallBean [advert=" + advert + ", list=" + list
				+ "]";
	}

	/**
	 * Non-static, so creating one outside this class takes hall.new AdvertList().
	 */
	public class AdvertList {
		private String advert_id;
		private String link;
		private String img;

		public String getAdvert_id() {
			return advert_id;
		}

		public void setAdvert_id(String advert_id) {
			this.advert_id = advert_id;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		/**
		 * The printed label is "advertlist", not the class name, so searching logs for AdvertList
		 * will not match.
		 */
		@Override
		public String toString() {
			return "advertlist [advert_id=" + advert_id + ", link=" + link
					+ ", img=" + img + "]";
		}

	}

	/**
	 * Non-static like AdvertList; standid and goodsid are kept as separate strings and are never
	 * checked against each other.
	 */
	public class ListItem {
		private String goodsid;
		private String standid;
		private String combination;// 表明商品类型
		private String goodsname;
		private String thumb;
		private String unit_name;// 商品单位
		public String getGoodsid() {
			return goodsid;
		}
		public void setGoodsid(String goodsid) {
			this.goodsid = goodsid;
		}
		public String getStandid() {
			return standid;
		}
		public void setStandid(String standid) {
			this.standid = standid;
		}
		public String getCombination() {
			return combination;
		}
		public void setCombination(String combination) {
			this.combination = combination;
		}
		public String getGoodsname() {
			return goodsname;
		}
		public void setGoodsname(String goodsname) {
			this.goodsname = goodsname;
		}
		public String getThumb() {
			return thumb;
		}
		public void setThumb(String thumb) {
			this.thumb = thumb;
		}
		public String getUnit_name() {
			return unit_name;
		}
		public void setUnit_name(String unit_name) {
			this.unit_name = unit_name;
		}
		/**
		 * The printed label is "tuijian", not ListItem, which matters when searching logs.
		 */
		@Override
		public String toString() {
			return "tuijian [goodsid=" + goodsid + ", standid=" + standid
					+ ", combination=" + combination + ", goodsname="
					+ goodsname + ", thumb=" + thumb + ", unit_name="
					+ unit_name + "]";
		}
		
		
		
		

	}
}
