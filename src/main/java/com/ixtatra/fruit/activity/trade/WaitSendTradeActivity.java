/*
 * Lists the orders waiting for the seller to ship. initDatas posts the uid, the status from the
 * "daifahuo" extra and page 1 to the URL the other order lists use. The reply becomes a new
 * TradeMianAdapter on the pull-to-refresh list. Data is loaded through initDatas only, with no
 * onResume override here. initViews must have set listView before a reply arrives.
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

public class WaitSendTradeActivity extends AbstractActivity {
	private PullToRefreshListView listView;
	private TradeMianAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_waitsend);
		// The title is written straight to the base class's title_centertextview field, after the
		// layout is set.
		title_centertextview.setText("待我发货");
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.wait_lv);
	}

	@Override
	public void initDatas() {
		// The status under "daifahuo" is sent unchanged; a missing extra puts null into the map.
		String fahuo = getIntent().getStringExtra("daifahuo");
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		params.put("status", fahuo);
		// Only the first page is requested, and no listener here asks for more.
		params.put("page", "1");
		MyResultCallback<List<TradeSaleOrderBean>> cllback = new MyResultCallback<List<TradeSaleOrderBean>>(
				mContext) {

			@Override
			public void onResponse(List<TradeSaleOrderBean> response) {
				adapter = new TradeMianAdapter(mContext, response,R.layout.fragment_trade_items_left);
				listView.setAdapter(adapter);
			}

			// Errors show a toast, and the list keeps its earlier adapter.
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
