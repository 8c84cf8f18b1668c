/*
 * Lists the orders at the received stage. initDatas posts the uid, the status from the "yishouhuo"
 * extra and page 1 to the same URL the other order lists use. The reply is wrapped in a new
 * TradeMianAdapter and set on the pull-to-refresh list. Unlike the unpaid list, this screen does
 * not call initDatas from onResume, so it does not refetch when the user returns to it. initViews
 * must have set listView before a reply arrives.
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

/**
 * 已收货界面
 */
public class WaitBuyerShouHuoActivity extends AbstractActivity {
	
	private PullToRefreshListView listView;
	private TradeMianAdapter tradeMianAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("买家已收货");
		setContentView(R.layout.activity_waitbuyershouhuo);
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.waitBuyerShouHuo_lv);
	}

	@Override
	public void initDatas() {
		String status = getIntent().getStringExtra("yishouhuo");
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid",uid);
		params.put("status", status);
		// Only page 1 is fetched and nothing here loads more, so orders past the first page are
		// not shown.
		params.put("page", "1");
		MyResultCallback<List<TradeSaleOrderBean>> cllback = new MyResultCallback<List<TradeSaleOrderBean>>(mContext) {
			
			@Override
			public void onResponse(List<TradeSaleOrderBean> response) {
				// Uses the same row layout as the other order lists, so rows look the same
				// whatever the status.
				tradeMianAdapter = new TradeMianAdapter(mContext, response, R.layout.fragment_trade_items_left);
				listView.setAdapter(tradeMianAdapter);
			}
			
			// Failures show a toast, and the list stays as it was.
			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[40], params, cllback);
	}

	@Override
	public void registEvent() {
		
	}

	@Override
	public void releaseResource() {
		
	}
}
