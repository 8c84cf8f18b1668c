package com.ixtatra.fruit.domain.commodity;

/**
 * 添加分类返回的状态: above 0 success, 0 failure.
 */
public class AddSortBean {
	private String status;

	public String getStatus() {
		return status;
	}
}
