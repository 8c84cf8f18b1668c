/*
 * Binds goods rows with the same name, price, unit and thumbnail as the other ListOfGoods
 * adapters, but sets no click listener on any view.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;
import android.widget.ImageView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.index.ListOfGoodsBean;
import com.ixtatra.fruit.domain.index.ListOfGoodsBean.data;
import com.ixtatra.fruit.utils.ImageUtils;

import java.util.List;

public class ListOfGoodsXLFragmentAdapter extends
		CommonAdapter<ListOfGoodsBean.data> {

	public ListOfGoodsXLFragmentAdapter(Context context,
			List<data> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, data bean) {
		holder.setText(R.id.list_goods_name, bean.getGoodsname());
		holder.setText(R.id.list_goods_price, "￥"+bean.getCombination());
		// The unit gets a leading slash so that, beside the price view, a combination of 5 and a
		// unit of 斤 read as ￥5 /斤.
		holder.setText(R.id.list_goods_price_unit, "/"+bean.getUnit_name());
		ImageView imageview = holder.getView(R.id.list_goods_iv);
		// The thumbnail path is appended to the fixed image host prefix, and a white colour
		// resource id is passed along with it.
		ImageUtils.setImageFromUrl(imageview, "http://img.shop.example" + bean.getThumb(),
				R.color.white);
		registEvent(holder, bean);
	}

	private void registEvent(ViewHolder holder, data bean) {
	}
}
