/*
 * Binds category rows, putting the AssortShopBean's sort text and its detail text into two text
 * views.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.index.AssortShopBean;

import java.util.List;

public class AssortmentAdapter extends CommonAdapter<AssortShopBean> {

	/**
	 * The layout passed in must contain the shop_assort_text and shop_assort_detailtext views.
	 */
	public AssortmentAdapter(Context context, List<AssortShopBean> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, AssortShopBean bean) {
		holder.setText(R.id.shop_assort_text, bean.getSort());
		holder.setText(R.id.shop_assort_detailtext, bean.getSortdetail());
	}

}
