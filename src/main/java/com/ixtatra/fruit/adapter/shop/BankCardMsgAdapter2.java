/*
 * Binds bank cards the same way as the labelled card adapter, but writes into the bank_name2,
 * putmoney2 and bank_num2 views, so it fits a layout that uses those ids.
 */
package com.ixtatra.fruit.adapter.shop;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.user.BankCardBean;

import java.util.List;

public class BankCardMsgAdapter2 extends CommonAdapter<BankCardBean>{

	public BankCardMsgAdapter2(Context context, List<BankCardBean> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, BankCardBean bean) {
		// Each call overwrites all three views, and a null field appears as "null" after its
		// label.
		holder.setText(R.id.bank_name2, "开户银行："+bean.getDeposit());
		holder.setText(R.id.putmoney2, "收款人："+bean.getHouseholder());
		holder.setText(R.id.bank_num2, "卡号："+bean.getAccount());
	}

}
