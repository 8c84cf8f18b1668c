/*
 * Loads the stored user's bills with status 0 and shows them in a ListView. createViewAdded
 * inflates mView and hides the inherited title. initFragmentView then finds the list inside mView
 * and posts uid and status to Urls[80]. The reply builds the adapter. This class matches the
 * income fragment step for step, differing only in the status value and layout ids.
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
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class MoneyBillFragmentExpend extends BaseFragment {

	private ListView BillExpend_lv;
	protected View mView;
	/**
	 * Reuses the adapter type from the full bill list, so all three bill tabs render rows alike.
	 */
	private MoneyBillFragmentAllAdapter adapter;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_moneybillexpend,null);

		titleView.setVisibility(View.GONE);

		return mView;
	}

	@Override
	public void initFragmentView() {
		// Depends on mView, which is set only by createViewAdded, so that method has to run first.
		BillExpend_lv = ViewUtils.findViewById(mView, R.id.BillExpend_lv);
		//请求接口
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid",uid);
		// Status 0 is the only request difference from the income fragment, which sends 1; the
		// full-list fragment sends no status.
		params.put("status","0");
		MyResultCallback<List<MoneyBillBean>> mHttpCallback = new MyResultCallback<List<MoneyBillBean>>(mContext) {
			@Override
			public void onResponse(final List<MoneyBillBean> response) {
				Log.i("TAG",response.toString()+"6666666666");
				// A new adapter over the returned list replaces any previous one on each reply.
				adapter = new MoneyBillFragmentAllAdapter(mContext,response,R.layout.moneybillitem);
				BillExpend_lv.setAdapter(adapter);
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
