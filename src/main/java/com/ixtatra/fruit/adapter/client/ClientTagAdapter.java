/*
 * Binds each ClientTagBean to a row, writing the tag's name into the tagname view and its count
 * into the tagnum view.
 */
package com.ixtatra.fruit.adapter.client;

import android.content.Context;
import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.client.ClientTagBean;

import java.util.List;

public class ClientTagAdapter extends CommonAdapter<ClientTagBean> implements
		View.OnClickListener {

	/**
	 * The layout id goes straight to CommonAdapter, and that layout must contain the tagname and
	 * tagnum views that convert fills.
	 */
	public ClientTagAdapter(Context context, List<ClientTagBean> datas,
			int layoutId) {
		super(context, datas, layoutId);

	}

	@Override
	public void convert(ViewHolder holder, ClientTagBean bean) {
		holder.setText(R.id.tagname, bean.getName());
		holder.setText(R.id.tagnum, bean.getCount());
	}

	private void registEvent(ViewHolder holder, ClientTagBean bean) {

	}

	@Override
	public void onClick(View v) {

	}

}
