/*
 * One comment with author, text, time and a float score; the nested Comments types of other beans
 * extend it.
 */
package com.ixtatra.fruit.domain.index;

/**
 * 一条评论; score goes straight to a RatingBar.
 */
public class PurchaseActivityItmesBean {
	private String username;
	private String content;
	private String time;
	private float score;

	public String getUsername() {
		return username;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public float getScore() {
		return score;
	}
}
