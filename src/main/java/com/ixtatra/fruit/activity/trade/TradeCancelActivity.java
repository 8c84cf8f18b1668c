/*
 * Lists the trades whose status matches the value passed in the "quxiao" extra, under the title
 * 交易取消. initDatas posts the stored uid, that status and page 1 to Constants.Urls[40]. Each
 * successful response becomes a fresh TradeMianAdapter on the pull-to-refresh list. initViews must
 * have bound listView before the response arrives, because the callback writes into it directly.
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
 *交易取消
 */
public class TradeCancelActivity extends AbstractActivity {
	private TradeMianAdapter tradeMianAdapter;
	private PullToRefreshListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("交易取消");
		setContentView(R.layout.activity_tradecancel);
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.tradeCancel_lv);

	}

	@Override
	public void initDatas() {
		// getStringExtra returns null when the caller omits the extra, and that null goes into the
		// request parameters unchanged.
		String status = getIntent().getStringExtra("quxiao");
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		params.put("status", status);
		// Only the first page is requested; nothing in this class asks for later pages or reacts
		// to a pull.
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
