package com.ixtatra.fruit.domain.user;

/**
 * 分享的内容 (GoShare). thumb and url are paths on the share host.
 */
public class UMShareBean {
	private String thumb;
	private String title;
	private String describe;
	private String url;

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public String getDescribe() {
		return describe;
	}

	public String getUrl() {
		return url;
	}
}
