/*
 * Fills business commodity rows with a thumbnail from the image host, the time, the name, the item
 * number, the quantity sold with its unit, and the price, each number under a fixed label. Each
 * time convert runs, it also makes this adapter the click listener of the thumbnail. Tapping any
 * row's image then shows the same short toast through the context kept at construction.
 */
package com.ixtatra.fruit.adapter.commodity;

import android.content.Context;
import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.commodity.BusinessCommodityBean;
import com.ixtatra.fruit.utils.ToastUtil;

import java.util.List;

public class BusinessAdapter extends CommonAdapter<BusinessCommodityBean>
		implements View.OnClickListener {
	/**
	 * Kept only so that onClick has a context for the toast.
	 */
	private Context context;
	public BusinessAdapter(Context context, List<BusinessCommodityBean> datas,
			int layoutId) {
		super(context, datas, layoutId);
		this.context=context;
	}

	@Override
	public void convert(ViewHolder holder, BusinessCommodityBean bean) {
		holder.setImageFromUrl(R.id.business_img, "http://img.shop.example"+bean.getGoods_thumb(),R.color.white);
		holder.setText(R.id.business_time,bean.getGoods_time());
		holder.setText(R.id.business_desc, bean.getGoods_name());
		holder.setText(R.id.business_shopnum, "货号："+bean.getGoods_num());
		// The sale count and unit are joined with no separator, so a count of 12 and a unit of 箱
		// read 已售：12箱.
		holder.setText(R.id.business_numsale,"已售："+ bean.getGoods_sale()+bean.getGoods_unit());
		holder.setText(R.id.business_pricesale, "售价："+bean.getGoods_price());
		// This runs on each bind, so a reused row view keeps the listener. Because the listener is
		// the adapter itself, onClick receives only the view and shows one message for every row.
		registEvent(holder, bean);
	}

	private void registEvent(ViewHolder holder, BusinessCommodityBean bean) {
		holder.getView(R.id.business_img).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		ToastUtil.showShortToastMessage(context, "点击了条目");
	}
}
