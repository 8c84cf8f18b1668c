/*
 * Shows the user's bank cards in a list and opens MoneyBillActivity when the bill view is tapped.
 * initViews looks up the views, initDatas posts one request with the user's uid, and registEvent
 * wires the click. The request's callback writes into bank_lv, so the lookups in initViews must be
 * done before a response arrives.
 */
package com.ixtatra.fruit.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.shop.BankCardMsgAdapter;
import com.ixtatra.fruit.domain.user.BankCardBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 资金管理: the user's bank cards and the way to the bills.
 */
public class MoneyManagerActivity extends AbstractActivity {
	private TextView bill;
	private ListView bank_lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_money_manage);
		setTitleCenterTextView("资金管理");
	}

	@Override
	public void initViews() {
		bill = ViewUtils.findViewById(mActivity, R.id.bill_1);
		bank_lv = ViewUtils.findViewById(mActivity, R.id.bank_lv);
	}

	@Override
	public void initDatas() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", UserUid);
		// Posts only the uid to the Constants.Urls entry at index 21, which MyCardActivity also
		// uses; the callback receives the reply typed as a list of BankCardBean.
		OkHttpClientManager.postAsyn(Constants.Urls[21], params, new MyResultCallback<List<BankCardBean>>(mContext) {
			@Override
			public void onResponse(List<BankCardBean> response) {
				// A null list is read as no card added and gives a toast, while an empty list
				// still gets an adapter and so shows an empty list with no toast.
				if (response != null) {
					bank_lv.setAdapter(new BankCardMsgAdapter(mContext, response, R.layout.bank_items));
				} else {
					ToastUtil.showShortToastMessage(mContext, "您还未添加银行卡");
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				// Every request failure gets the same network message, whatever its cause.
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		});
	}

	@Override
	public void registEvent() {
		bill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, MoneyBillActivity.class));
			}
		});
	}

	@Override
	public void releaseResource() {

	}
}
