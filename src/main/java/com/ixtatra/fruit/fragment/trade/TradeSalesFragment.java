/*
 * Shows the shop's sales orders one page at a time. upLoadeData posts the stored uid and the page
 * field to Urls[37], and each response becomes a new TradeMianAdapter, so the list holds one page
 * only. Loading happens in onResume and on pulls, never in createViewAdded. The first list
 * therefore appears when the fragment resumes after its view is made. A pull up raises page, and a
 * pull down lowers it while it is above 1. Both then reload and log the page.
 */
package com.ixtatra.fruit.fragment.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.umeng.socialize.utils.Log;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.trade.TradeMianAdapter;
import com.ixtatra.fruit.domain.trade.TradeSaleOrderBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class TradeSalesFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	protected PullToRefreshListView listview;
	protected PullToRefreshListView oder_itmsclv;
	protected View mView;
	protected TradeMianAdapter tradeMianAdapter;
	/**
	 * page is 1-based. Only onPullDownToRefresh lowers it, and only while it is above 1.
	 */
	protected int page = 1;

	@Override
	public View createViewAdded(LayoutInflater inflater,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_trade_itemleft, null);
		titleView.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void initFragmentView() {
		listview = ViewUtils.findViewById(mView, R.id.sales_order_lv);
	}

	@Override
	public void registFragmentEvent() {
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.setOnRefreshListener(this);
	}

	@Override
	public void releaseFragmentResource() {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The indicator is closed at once. A second close follows one second after a response
		// arrives.
		refreshView.onRefreshComplete();
		// Page 1 is the top: a pull-down there only shows a toast.
		if (page > 1) {
			page--;
			upLoadeData();
		} else {
			ToastUtil.showShortToastMessage(mContext, "已到达顶部");
		}
		// The log line is the new page with a "-" suffix, for example "1-" after moving from 2 to
		// 1, or after a pull at page 1 that changes nothing.
		Log.i("TAG", page + "-");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.onRefreshComplete();
		// No upper limit is checked here. Page 3 becomes 4 and is requested, and the log line
		// reads "4+".
		page++;
		upLoadeData();
		Log.i("TAG", page + "+");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads the current page, so coming back from another screen shows fresh
		// orders for the same page.
		upLoadeData();
	}

	private void upLoadeData() {
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		params.put("page", String.valueOf(page));
		MyResultCallback<List<TradeSaleOrderBean>> callback = new MyResultCallback<List<TradeSaleOrderBean>>(
				mContext) {
			@Override
			public void onResponse(List<TradeSaleOrderBean> response) {
				// A new adapter replaces the old one on each response, so pages are never merged.
				tradeMianAdapter = new TradeMianAdapter(mContext, response,
						R.layout.fragment_trade_items_left);

				for (int i = 0; i < response.size(); i++) {
					response.get(i).getOrder();
				}

				listview.setAdapter(tradeMianAdapter);
				tradeMianAdapter.notifyDataSetChanged();
				listview.postDelayed(new Runnable() {
					@Override
					public void run() {
						listview.onRefreshComplete();
					}
				}, 1000); // 延时1秒刷新
			}

			// A failed load is ignored, so the last page stays on screen and no message appears.
			@Override
			public void onError(Request request, Exception e) {

			}
		};

		OkHttpClientManager.postAsyn(Constants.Urls[37], params, callback);
	}

}
