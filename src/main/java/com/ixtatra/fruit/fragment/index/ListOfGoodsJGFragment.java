/*
 * Shows a pull-to-refresh list of goods fetched with a sorting parameter, and opens a detail
 * screen for the tapped entry. initFragmentView only finds the list. registFragmentEvent sends the
 * request and, once the reply arrives, builds both the adapter and the click listener from that
 * one response.
 */
package com.ixtatra.fruit.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.index.PurchaseActivityItmes;
import com.ixtatra.fruit.adapter.index.ListOfGoodsJGFragmentAdapter;
import com.ixtatra.fruit.domain.index.ListOfGoodsBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ListOfGoodsJGFragment extends BaseFragment {

	private View mView;
	private PullToRefreshListView ListOfGoodsJG_lv;

	@Override
	public View createViewAdded(LayoutInflater inflater,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_lisofgoodsjg, null);
		// The shared title bar is hidden for this fragment.
		titleView.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void initFragmentView() {
		ListOfGoodsJG_lv = ViewUtils.findViewById(mView, R.id.ListOfGoodsJG_lv);	}

	@Override
	public void registFragmentEvent() {
		Map<String,String> params = new HashMap<String,String>();
		// The only request parameter is the sort key, set to the Constants.LIST_GOODS_JG value.
		params.put(Constants.LIST_GOODS_SORTING, Constants.LIST_GOODS_JG);
		MyResultCallback<ListOfGoodsBean> myResultCallback = new MyResultCallback<ListOfGoodsBean>(mContext) {
			
			@Override
			public void onResponse(final ListOfGoodsBean response) {
				ListOfGoodsJGFragmentAdapter adapter = new ListOfGoodsJGFragmentAdapter(mContext, response.getData(), R.layout.activity_listofgoods_item);
				ListOfGoodsJG_lv .setAdapter(adapter);
				// The listener captures the final response, so taps always index into the data of
				// the same request that built this adapter.
				ListOfGoodsJG_lv.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(mContext, PurchaseActivityItmes.class);
						Bundle bundle = new Bundle();
						// The data index is position minus one, so the row reported at position 1
						// opens the first entry. That entry's goods id and stand id go to the
						// detail screen as "aid" and "sid".
						bundle.putString("aid", response.getData().get(position-1).getGoodsid());
						bundle.putString("sid", response.getData().get(position-1).getStandid());
						intent.putExtras(bundle );
						mContext.startActivity(intent);
						}
				});

			}

			// Errors are ignored, so the list is left without an adapter from this request.
			@Override
			public void onError(Request request, Exception e) {

			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[51], params, myResultCallback);
	}

	@Override
	public void releaseFragmentResource() {

	}

}
