/*
 * Lists the reviews left on the merchant's shop. registFragmentEvent posts the saved uid, and when
 * the list arrives it is wrapped in a PurchaseActivityItmesAdapter and set on the pull-to-refresh
 * list found in initFragmentView. The title bar is hidden.
 */
package com.ixtatra.fruit.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.index.PurchaseActivityItmesAdapter;
import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class ShopPraiseRemarkOnFragment extends BaseFragment{
	protected View mView;
	protected PullToRefreshListView review_lv;
	/**
	 * Stays null until the first successful response.
	 */
	protected PurchaseActivityItmesAdapter adapter;

	@Override
	public View createViewAdded(LayoutInflater inflater,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_shop_praiseremarkon, null);
		titleView.setVisibility(View.GONE);//不显示标题
		return mView;
	}

	@Override
	public void initFragmentView() {
		review_lv = ViewUtils.findViewById(mView, R.id.review_lv);
	}

	@Override
	public void registFragmentEvent() {
		//显示商家赞评论
		HashMap<String, String> params = new HashMap<String,String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		MyResultCallback<List<PurchaseActivityItmesBean>> myResultCallback = 
				new MyResultCallback<List<PurchaseActivityItmesBean>>(mActivity) {
			@Override
			public void onResponse(List<PurchaseActivityItmesBean> response) {
				// A null list shows a "no reviews yet" toast and leaves the list without an
				// adapter; an empty list is not null, so it still gets an adapter and shows no
				// rows.
				if(response==null){
					ToastUtil.showShortToastMessage(mContext, "暂时无人评论");
				}else{
					// A new adapter is built on each response, using the
					// activity_shop_evaluate_item row layout.
					adapter = new PurchaseActivityItmesAdapter(mActivity, response, R.layout.activity_shop_evaluate_item);
					review_lv.setAdapter(adapter);
				}
			}
			@Override
			public void onError(Request request, Exception e) {
				// A failed request only shows a network error toast.
				ToastUtil.showShortToastMessage(mContext, "网络异常");
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[16], params, myResultCallback);
	}

	@Override
	public void releaseFragmentResource() {
		
	}

}
