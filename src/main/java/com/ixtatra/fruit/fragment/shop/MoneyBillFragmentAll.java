/*
 * Loads bill entries for the user stored in shared preferences and shows them in a plain ListView.
 * createViewAdded inflates mView and hides the inherited title. initFragmentView then finds the
 * list inside mView and posts the uid to Urls[80], and the reply fills the list. The expend and
 * income fragments send a status value, but this one sends none.
 */
package com.ixtatra.fruit.fragment.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.shop.MoneyBillFragmentAllAdapter;
import com.ixtatra.fruit.domain.shop.MoneyBillBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.List;

public class MoneyBillFragmentAll extends BaseFragment {

	private ListView BillAll_lv;
	protected View mView;
	/**
	 * Kept as a field, rebuilt on each successful reply.
	 */
	private MoneyBillFragmentAllAdapter adapter;
	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_moneybillall,null);

		titleView.setVisibility(View.GONE);
		// This call has no effect, since registFragmentEvent has an empty body.
		registFragmentEvent();
		return mView;
	}

	@Override
	public void initFragmentView() {
		BillAll_lv = (ListView) mView.findViewById(R.id.BillAll_lv);
		//请求接口
		HashMap<String, String> params = new HashMap<String, String>();
		// The uid saved in shared preferences decides whose bills the server returns.
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid",uid);
		MyResultCallback<List<MoneyBillBean>> mHttpCallback = new MyResultCallback<List<MoneyBillBean>>(mContext) {
			@Override
			public void onResponse(final List<MoneyBillBean> response) {
				Log.i("TAG",response.toString()+"6666666666");
				// The whole returned list goes to a new adapter that is set on the list at once.
				adapter = new MoneyBillFragmentAllAdapter(mContext,response,R.layout.moneybillitem);
				BillAll_lv.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Request request, Exception e) {
			}
			
		};
		OkHttpClientManager.postAsyn(Constants.Urls[80], params, mHttpCallback);
	}

	@Override
	public void releaseFragmentResource() {

	}

	@Override
	public void registFragmentEvent() {


	}

}
