/*
 * Shows one money bill entry per row. The date and transaction type get Chinese labels, and the
 * amount is shown without a label. The amount's text color is chosen from the status text.
 */
package com.ixtatra.fruit.adapter.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.shop.MoneyBillBean;

import java.util.List;

public class MoneyBillFragmentAllAdapter extends CommonAdapter<MoneyBillBean> {
	
	public MoneyBillFragmentAllAdapter(Context context, List<MoneyBillBean> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	/**
	 * The suppressed lint check concerns the getColor calls below, which look up the color
	 * resources through the context's Resources.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void convert(ViewHolder holder, MoneyBillBean bean) {
		// The timeline is shown exactly as the bean gives it, with no date formatting.
		holder.setText(R.id.BillDay,"交易日期："+bean.getTimeline());
		holder.setText(R.id.BillType,"交易类型："+bean.getStatus());
		// The amount view is fetched again below so that its color can be set after its text.
		holder.setText(R.id.BillMoney,bean.getAmount());
		TextView money = holder.getView(R.id.BillMoney);
		// "支出" shows the amount in green, any other status in red; getStatus() must not be null here.
		if(bean.getStatus().equals("支出")){
			money.setTextColor(mContext.getResources().getColor(R.color.bac_green));
		}else{
			money.setTextColor(mContext.getResources().getColor(R.color.font_red_clolor));
		}

	}
}
