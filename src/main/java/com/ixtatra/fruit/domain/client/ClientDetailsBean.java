package com.ixtatra.fruit.domain.client;

import com.ixtatra.fruit.sortlistview.SortModel;

/**
 * 客户详情: the customer row of the customer list plus area, label and source.
 */
public class ClientDetailsBean extends SortModel {
	private String area;
	private String labelname;
	private String source;

	public String getArea() {
		return area;
	}

	public String getLabelname() {
		return labelname;
	}

	public String getSource() {
		return source;
	}
}
