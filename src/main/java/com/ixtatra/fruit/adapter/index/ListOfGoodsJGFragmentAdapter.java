/*
 * Binds goods rows with the name, a price made of the yen sign and the combination value, a slash
 * before the unit name, and a thumbnail from the image host. Each time convert runs, it also gives
 * the add_bus_list view a new listener that shows a short toast.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.index.ListOfGoodsBean;
import com.ixtatra.fruit.domain.index.ListOfGoodsBean.data;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.ToastUtil;

import java.util.List;

public class ListOfGoodsJGFragmentAdapter extends
		CommonAdapter<ListOfGoodsBean.data> {
	public ListOfGoodsJGFragmentAdapter(Context context,
			List<data> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, data bean) {
		holder.setText(R.id.list_goods_name, bean.getGoodsname());
		// Price and unit go to separate views; a combination of 12.5 and a unit of 斤 show as ￥12.5
		// and /斤.
		holder.setText(R.id.list_goods_price, "￥"+bean.getCombination());
		holder.setText(R.id.list_goods_price_unit, "/"+bean.getUnit_name());
		ImageView imageview = holder.getView(R.id.list_goods_iv);
		ImageUtils.setImageFromUrl(imageview, "http://img.shop.example" + bean.getThumb(),
				R.color.white);
		// A view holds only one click listener, so setting it on each bind replaces whatever a
		// reused row carried before.
		holder.getView(R.id.add_bus_list).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ToastUtil.showShortToastMessage(mContext, "====");
					}
				});
		registEvent(holder, bean);
	}

	private void registEvent(ViewHolder holder, data bean) {
	}
}
