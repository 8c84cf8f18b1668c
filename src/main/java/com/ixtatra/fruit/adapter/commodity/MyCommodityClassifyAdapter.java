/*
 * Lists commodity categories, one row per MyCommodityClassifyBean, showing only its class name in
 * the mysort_item_name view.
 */
package com.ixtatra.fruit.adapter.commodity;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.commodity.MyCommodityClassifyBean;

import java.util.List;

public class MyCommodityClassifyAdapter extends CommonAdapter<MyCommodityClassifyBean> {

	/**
	 * No state is kept beyond the base adapter; the data list and layout id pass straight to
	 * CommonAdapter.
	 */
	public MyCommodityClassifyAdapter(Context context,
			List<MyCommodityClassifyBean> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, MyCommodityClassifyBean bean) {
		holder.setText(R.id.mysort_item_name, bean.getClassname());
	}

}
