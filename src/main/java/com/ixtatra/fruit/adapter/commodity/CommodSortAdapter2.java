/*
 * Binds each CommodityClassifyBean exactly as CommodSortAdapter does: the name goes into sort_type
 * and the child value into sort_name.
 */
package com.ixtatra.fruit.adapter.commodity;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.commodity.CommodityClassifyBean;

import java.util.List;

public class CommodSortAdapter2 extends CommonAdapter<CommodityClassifyBean> {

	/**
	 * The layout passed in must contain the sort_type and sort_name views that convert writes to.
	 */
	public CommodSortAdapter2(Context context, List<CommodityClassifyBean> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, CommodityClassifyBean bean) {
		holder.setText(R.id.sort_type, bean.getName());
		holder.setText(R.id.sort_name, bean.getChild());
	}

}
