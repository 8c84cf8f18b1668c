/*
 * Lists the trades whose status matches the value passed in the "wancheng" extra, under the title
 * 交易完成. It uses the same Constants.Urls[40] endpoint as the 交易取消 screen, so only the status value
 * sent decides which orders come back. The stored uid, that status and page 1 are posted, and each
 * successful response replaces the list's adapter with a new TradeMianAdapter.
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
 *交易完成
 */
public class TradeCompleteActivity extends AbstractActivity {
	private PullToRefreshListView listView;
	private TradeMianAdapter tradeMianAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("交易完成");
		setContentView(R.layout.activity_tradecomplet);
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.tradeComplete_lv);

	}

	@Override
	public void initDatas() {
		// If the caller omits the extra, status is null and is put into the parameters as null.
		String status = getIntent().getStringExtra("wancheng");
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		params.put("status", status);
		// Fixed at page 1: nothing here requests further pages or handles pull-to-refresh, so the
		// list holds only what the first page returns.
		params.put("page", "1");
		MyResultCallback<List<TradeSaleOrderBean>> callback = new MyResultCallback<List<TradeSaleOrderBean>>(
				mContext) {
			@Override
			public void onResponse(List<TradeSaleOrderBean> response) {
				tradeMianAdapter = new TradeMianAdapter(mContext, response,
						R.layout.fragment_trade_items_left);
				listView.setAdapter(tradeMianAdapter);

			}

			// Failures show a toast, and the list keeps its previous contents.
			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[40], params, callback);
	}

	@Override
	public void registEvent() {

	}

	@Override
	public void releaseResource() {

	}
}
