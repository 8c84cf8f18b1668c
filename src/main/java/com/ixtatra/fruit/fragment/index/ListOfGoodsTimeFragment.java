/*
 * Shows the goods list sorted by the LIST_GOODS_SJ option in a pull-to-refresh list and launches
 * the purchase screen for a tapped entry. createViewAdded inflates mView and hides the inherited
 * title, initFragmentView looks up the list inside mView, and registFragmentEvent posts the
 * request whose reply populates it. Each step depends on the field set by the step before it. The
 * reply's data list feeds both the adapter and the click handler, so a click reads the same
 * entries the rows display.
 */
package com.ixtatra.fruit.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.index.PurchaseActivityItmes;
import com.ixtatra.fruit.adapter.index.ListOfGoodsSJFragmentAdapter;
import com.ixtatra.fruit.domain.index.ListOfGoodsBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

public class ListOfGoodsTimeFragment extends BaseFragment{
	/**
	 * Assigned in initFragmentView and given an adapter only inside the request callback below.
	 */
	private PullToRefreshListView ListOfGoodsSJ_lv;
	private View mView;
	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		// Inflated without a parent view; initFragmentView later looks up the list inside this
		// view.
		mView = inflater.inflate(R.layout.fragment_lisofgoodssj, null);
		titleView.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void initFragmentView() {
		ListOfGoodsSJ_lv = ViewUtils.findViewById(mView, R.id.ListOfGoodsSJ_lv);
	}

	@Override
	public void releaseFragmentResource() {

	}

	@Override
	public void registFragmentEvent() {
		//请求接口
		HashMap<String, String> params = new HashMap<String, String>();

		params.put(Constants.LIST_GOODS_SORTING, Constants.LIST_GOODS_SJ);
		MyResultCallback<ListOfGoodsBean> mHttpCallback = new MyResultCallback<ListOfGoodsBean>(mContext) {
			@Override
			public void onResponse(final ListOfGoodsBean response) {
				// A new adapter replaces the previous one on every successful reply.
				ListOfGoodsSJFragmentAdapter adapter = new ListOfGoodsSJFragmentAdapter(mContext,response.getData(),R.layout.activity_listofgoods_item);
				ListOfGoodsSJ_lv.setAdapter(adapter);
				ListOfGoodsSJ_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Intent intent = new Intent(mContext, PurchaseActivityItmes.class);
						Bundle bundle = new Bundle();
						// Subtracting 1 maps a reported position of 3 to data item 2, since row
						// positions run one ahead of the data index; aid and sid carry the goods
						// id and stand id.
						bundle.putString("aid",response.getData().get(position-1).getGoodsid());
						bundle.putString("sid",response.getData().get(position-1).getStandid());
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});
			}

			@Override
			public void onError(Request request, Exception e) {
			}
			
		};
		// Same endpoint as the PL and XL fragments; only the LIST_GOODS_SJ sorting value differs,
		// and the list fills when the asynchronous reply arrives.
		OkHttpClientManager.postAsyn(Constants.Urls[51], params, mHttpCallback);
	}
}
