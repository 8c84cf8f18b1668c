/*
 * Lists user entries, each with a name, an id, a portrait and an add label whose text and colour
 * follow the is_customer flag. Tapping the label shows a toast for a user who is already added.
 * For a user not yet added, it opens ClientAddActivity carrying that row's uid. For any other flag
 * value it shows a generic toast.
 */
package com.ixtatra.fruit.adapter.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.client.ClientAddActivity;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.index.AboutMeBean;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.ToastUtil;

import java.util.List;

public class AboutMeAdapter extends CommonAdapter<AboutMeBean> {

	public AboutMeAdapter(Context context, List<AboutMeBean> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	/**
	 * This suppresses the lint check on passing resource ids as colours. Both colours are resolved
	 * through getResources().getColor before use.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void convert(ViewHolder holder, AboutMeBean bean) {
		holder.setText(R.id.about_name, bean.getUser_name());
		holder.setText(R.id.about_id, bean.getUid());
		// is_customer must be non-null here and in the click handler. "1" shows the added text in
		// grey, any other value the add text in green.
		TextView adtxt = holder.getView(R.id.about_add);
		if (bean.getIs_customer().equals("1")) {
			adtxt.setText("已添加");
			adtxt.setTextColor(mContext.getResources().getColor(R.color.font_linegray_clolor));
		} else {
			adtxt.setText("添加");
			adtxt.setTextColor(mContext.getResources().getColor(R.color.font_green_clolor));
		}
		// The portrait path is appended to the fixed image host prefix, and the title2 drawable id
		// is passed along with it.
		ImageView aboutiv = holder.getView(R.id.abitem_iv);
		ImageUtils.setImageFromUrl(aboutiv, "http://img.shop.example"
				+ bean.getPortrait(), R.drawable.title2);
		registEvent(holder, bean);
	}

	/**
	 * A new listener is created on each bind and captures this row's bean, so a reused view acts
	 * on the bean it currently shows. Only the exact strings 1 and 0 are matched. A flag of 2
	 * therefore shows the green add text, yet tapping it only shows the last toast.
	 */
	private void registEvent(ViewHolder holder, final AboutMeBean bean) {
		holder.getView(R.id.about_add).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String iscomser = bean.getIs_customer();
						if (iscomser.equals("1")) {
							ToastUtil.showLongToastMessage(mContext, "改用户已关注");

						} else if (iscomser.equals("0")) {
							String aboutuid = bean.getUid();
							Intent addintent = new Intent(mContext,
									ClientAddActivity.class);
							// The uid travels under the about_uid key, which the receiving
							// activity must use to read it.
							addintent.putExtra("about_uid", aboutuid);
							mContext.startActivity(addintent);

						} else {
							ToastUtil.showLongToastMessage(mContext, "程序");
						}

					}
				});
	}
}
