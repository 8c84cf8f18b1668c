/*
 * Binds each ClientTagItemBean to a row showing the client's remarks as the nickname, the mobile
 * number, and a portrait image.
 */
package com.ixtatra.fruit.adapter.client;

import android.content.Context;
import android.widget.ImageView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.client.ClientTagItemBean;
import com.ixtatra.fruit.utils.ImageUtils;

import java.util.List;

public class ClientTagAdapterItem extends CommonAdapter<ClientTagItemBean> {

	public ClientTagAdapterItem(Context context, List<ClientTagItemBean> datas,
			int layoutId) {
		super(context, datas, layoutId);

	}

	@Override
	public void convert(ViewHolder holder, ClientTagItemBean bean) {
		holder.setText(R.id.cltag_nickname, bean.getRemarks());
		holder.setText(R.id.cltag_phone, bean.getMobile());
		ImageView img = holder.getView(R.id.tag_headiv);
		// The portrait value is appended to a fixed host prefix, so it must be a path relative to
		// that host; for example, a portrait of /p/1.jpg becomes that host plus /p/1.jpg. The
		// title2 drawable id is passed along with the URL.
		ImageUtils.setImageFromUrl(img,
				"http://img.shop.example" + bean.getPortrait(), R.drawable.title2);

	}

}
