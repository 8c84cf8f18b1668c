package com.ixtatra.fruit.domain.index;

import java.util.List;

/**
 * 商品列表的一页; flog 0 nothing, 1 data, other past the last page.
 */
public class ListOfGoodsBean {
	private String flog;
	private List<data> data;

	public String getFlog() {
		return flog;
	}

	public List<data> getData() {
		return data;
	}

	/**
	 * The same goods row as the purchase hall's ListItem.
	 */
	public static class data extends PurchasingTheHallBean.ListItem {
		public data() {
			// ListItem is an inner class, so its constructor needs an enclosing instance.
			new PurchasingTheHallBean().super();
		}
	}
}
