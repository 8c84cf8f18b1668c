/*
 * Binds each CommodityClassifyBean to a row, with its name in sort_type and its child value in
 * sort_name.
 */
package com.ixtatra.fruit.adapter.commodity;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.commodity.CommodityClassifyBean;

import java.util.List;

public class CommodSortAdapter extends CommonAdapter<CommodityClassifyBean> {

	/**
	 * The layout passed in must contain the sort_type and sort_name views that convert writes to.
	 */
	public CommodSortAdapter(Context context, List<CommodityClassifyBean> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, CommodityClassifyBean bean) {
		holder.setText(R.id.sort_type, bean.getName());
		holder.setText(R.id.sort_name, bean.getChild());
	}

}
