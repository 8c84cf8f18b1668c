/*
 * Lists the orders waiting for buyer payment. initDatas posts the uid, the status from the intent
 * and page 1, and each reply is wrapped in a new TradeMianAdapter set on the pull-to-refresh list.
 * onResume calls initDatas again, so the list is fetched anew each time the screen comes back to
 * the front, and the latest reply replaces the adapter. initViews must have set listView before a
 * reply arrives.
 */
package com.ixtatra.fruit.activity.trade;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.trade.TradeMianAdapter;
import com.ixtatra.fruit.domain.trade.TradeSaleOrderBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class WaitBuyerMoneyActivity extends AbstractActivity {
	
	private PullToRefreshListView listView;
	private TradeMianAdapter tradeMianAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("待买家付款");
		setContentView(R.layout.activity_waitbuyermoney);
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.waitbuyer_lv);
	}

	@Override
	public void initDatas() {
		// The status from the "daifukuan" extra is the only parameter that differs from the other
		// order lists, which post to the same URL.
		String fukuan = getIntent().getStringExtra("daifukuan");
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid",uid);
		params.put("status", fukuan);
		// Only the first page is asked for; nothing here requests further pages.
		params.put("page", "1");
		MyResultCallback<List<TradeSaleOrderBean>> cllback = new MyResultCallback<List<TradeSaleOrderBean>>(mContext) {
			
			@Override
			public void onResponse(List<TradeSaleOrderBean> response) {
				tradeMianAdapter = new TradeMianAdapter(mContext, response, R.layout.fragment_trade_items_left);
				listView.setAdapter(tradeMianAdapter);
			}
			
			// Failures show a toast, and the list keeps whatever adapter it had before.
			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[40], params, cllback);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume, so a request goes out on every return to this screen, even
		// while an earlier one may still be pending; whichever reply is handled last sets the
		// adapter.
		initDatas();
	}

	@Override
	public void registEvent() {
		
	}

	@Override
	public void releaseResource() {
		
	}
}
