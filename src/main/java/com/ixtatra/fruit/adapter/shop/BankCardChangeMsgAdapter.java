/*
 * Puts each bank card into one list row, writing the deposit bank, holder and account number into
 * three text views as plain values with no label text.
 */
package com.ixtatra.fruit.adapter.shop;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.user.BankCardBean;

import java.util.List;

public class BankCardChangeMsgAdapter extends CommonAdapter<BankCardBean>{

	public BankCardChangeMsgAdapter(Context context, List<BankCardBean> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, BankCardBean bean) {
		// Each call sets all three views, so nothing from a card bound earlier to the same row
		// stays visible.
		holder.setText(R.id.bank_item2bank, bean.getDeposit());
		holder.setText(R.id.bank_item2bankname, bean.getHouseholder());
		holder.setText(R.id.bank_item2banknums, bean.getAccount());
	}

}
