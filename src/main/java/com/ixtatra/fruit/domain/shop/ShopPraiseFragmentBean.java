/*
 * The shop score reply: logo, storename, examine, url and count fields, three part scores and an
 * overall score, all kept as strings.
 */
package com.ixtatra.fruit.domain.shop;

/**
 * 店铺评分 (ShopScore). The three part scores are read through Float.valueOf.
 */
public class ShopPraiseFragmentBean {
	private String logo;
	private String storename;
	private String examine;
	private String url;
	private String count;
	/**
	 * Float.valueOf throws for a null or non-numeric value, so the part scores must arrive as
	 * numbers such as "4.5".
	 */
	private String server_score;
	private String quality_score;
	private String logistics_score;
	private String score;

	public String getLogo() {
		return logo;
	}

	public String getStorename() {
		return storename;
	}

	public String getExamine() {
		return examine;
	}

	public String getUrl() {
		return url;
	}

	public String getCount() {
		return count;
	}

	public String getServer_score() {
		return server_score;
	}

	public String getQuality_score() {
		return quality_score;
	}

	public String getLogistics_score() {
		return logistics_score;
	}

	public String getScore() {
		return score;
	}
}
