/*
 * Holds one category tile as three strings: the sort key, its detail text and an image URL. None
 * are validated, and toString prints them for logging.
 */
package com.ixtatra.fruit.domain.index;

public class AssortShopBean {
	private String sort;
	private String sortdetail;
	private String imgUrl;
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getSortdetail() {
		return sortdetail;
	}
	public void setSortdetail(String sortdetail) {
		this.sortdetail = sortdetail;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	/**
	 * The output has no class name or brackets, unlike the other beans, so logs show only the
	 * three key=value pairs.
	 */
	@Override
	public String toString() {
		return "sort="+sort+", sortdetail="+sortdetail+", imgUrl="+imgUrl;
	}
	
	
}
