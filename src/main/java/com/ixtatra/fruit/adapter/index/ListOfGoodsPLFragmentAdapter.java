/*
 * Binds goods rows the same way as ListOfGoodsJGFragmentAdapter: the name, the yen-prefixed
 * combination price, the slash-prefixed unit, and a thumbnail from the image host. Each bind also
 * gives the add_bus_list view a listener that shows a short toast.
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

public class ListOfGoodsPLFragmentAdapter extends
		CommonAdapter<ListOfGoodsBean.data> {

	public ListOfGoodsPLFragmentAdapter(Context context,
			List<data> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, data bean) {
		holder.setText(R.id.list_goods_name, bean.getGoodsname());
		// Price and unit go to separate views; a combination of 8 and a unit of 箱 show as ￥8 and
		// /箱.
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
