/*
 * Lists the comments customers left for the signed-in user. initDatas reads the stored uid, posts
 * it to the comment endpoint, and binds the returned beans to the list, or shows a toast when the
 * reply is null.
 */
package com.ixtatra.fruit.activity.commodity;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.index.PurchaseActivityItmesAdapter;
import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 客户评论
 * 
 */
public class EvaluatorActivity extends AbstractActivity {

	private PullToRefreshListView listView;
	protected PurchaseActivityItmesAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title_centertextview.setText("客户评论");
		setContentView(R.layout.activity_evaluate);
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.evaluate_lv2);

	}

	@Override
	public void initDatas() {
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		MyResultCallback<List<PurchaseActivityItmesBean>> myResultCallback = new MyResultCallback<List<PurchaseActivityItmesBean>>(
				this) {
			@Override
			public void onResponse(List<PurchaseActivityItmesBean> response) {
				// Only a null reply triggers the toast; an empty list is still bound and simply
				// shows no rows.
				if (response == null) {
					ToastUtil.showShortToastMessage(mContext, "暂时无人评论");
				} else {
					// A fresh adapter replaces the field on each reply, so the list shows only the
					// latest result.
					adapter = new PurchaseActivityItmesAdapter(
							EvaluatorActivity.this, response,
							R.layout.activity_shop_evaluate_item);
					listView.setAdapter(adapter);
				}
			}

			// Request errors are ignored: no toast is shown and the list stays empty.
			@Override
			public void onError(Request request, Exception e) {
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[16], params,
				myResultCallback);
		
	}

	@Override
	public void registEvent() {
	}

	@Override
	public void releaseResource() {
	}

}
