/*
 * Lists all client tags in a pull-to-refresh list, with a count above it. UpLoadData fetches the
 * tags asynchronously. On response it binds a new adapter, sets the count, ends the refresh
 * indicator after a second and installs click and long-click handlers tied to that response.
 * Pulling in either direction, resuming and a successful delete each call UpLoadData again. A
 * click opens the tag's client screen, and a long click deletes the tag through DeletelTag.
 */
package com.ixtatra.fruit.fragment.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.client.ClientTagActivity;
import com.ixtatra.fruit.adapter.client.ClientTagAdapter;
import com.ixtatra.fruit.domain.client.ClientTagBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientTagFragments extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
	protected View mView;
	protected ClientTagAdapter adapter;
	protected PullToRefreshListView clienttag_lv;
	protected TextView itemsum;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_client_tag, null);
		titleView.setVisibility(View.GONE);
		UpLoadData();
		return mView;
	}

	/**
	 * The callback writes to clienttag_lv and itemsum, so initFragmentView must have assigned them
	 * before a response arrives.
	 */
	public void UpLoadData() {
		MyResultCallback<List<ClientTagBean>> myResultCallback = new MyResultCallback<List<ClientTagBean>>(mActivity) {
			public void onResponse(final List<ClientTagBean> response) {
				// The count comes straight from response.size(); for three tags the label carries
				// 3 between its two text parts.
				itemsum.setText("所有标签" + response.size() + "个");
				adapter = new ClientTagAdapter(mActivity, response, R.layout.fragment_client_tagitem);
				clienttag_lv.setAdapter(adapter);
				// The refresh indicator is ended one second after the data is bound, while onError
				// ends it at once.
				clienttag_lv.postDelayed(new Runnable() {
					@Override
					public void run() {
						clienttag_lv.onRefreshComplete();

					}
				}, 1000);
				adapter.notifyDataSetChanged();
				clienttag_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// Positions count the list's header row, so position 1 maps to
						// response.get(0); the long click uses the same offset.
						bundle.putString("ClientName", response.get(position -1).getName());
						bundle.putString("ClientId", response.get(position-1).getId());
						// Name and id travel inside a nested Bundle under the extra key "bundle".
						intent.putExtra("bundle", bundle);
						intent.setClass(mActivity, ClientTagActivity.class);
						mActivity.startActivity(intent);
					}
				});
				// A long press deletes the row's label.
				clienttag_lv.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
						DeletelTag(response.get(position - 1).getId());
						return true;
					}
				});
			}

			@Override
			public void onError(Request request, Exception e) {
				clienttag_lv.onRefreshComplete();
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};
		OkHttpClientManager.getAsyn(Constants.Urls[34], myResultCallback);
	}

	@Override
	public void initFragmentView() {
		clienttag_lv = ViewUtils.findViewById(mView, R.id.clienttag_lv);
		itemsum = (TextView) mView.findViewById(R.id.itemsum);
		// BOTH enables pull-down and pull-up, and both callbacks reload the same full list.
		clienttag_lv.setMode(PullToRefreshBase.Mode.BOTH);
		clienttag_lv.setOnRefreshListener(this);
		// Empty until the first load, so a pull before it has an adapter to refresh.
		adapter = new ClientTagAdapter(mActivity, new ArrayList<ClientTagBean>(), R.layout.fragment_client_tagitem);
	}

	@Override
	public void registFragmentEvent() {

	}

	@Override
	public void releaseFragmentResource() {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The load is asynchronous, so this notify reaches the adapter bound before the call. The
		// new data appears when the callback binds its own adapter.
		UpLoadData();
		// Before the first response the adapter is the empty one from initFragmentView.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		UpLoadData();
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume requests the list again, in addition to the load started in
		// createViewAdded.
		UpLoadData();
	}

	/**
	 * Posts the tag id as "id". A response of 1 reports success and reloads the list, 0 reports
	 * failure, and any other number reports an error. A transport failure shows nothing.
	 */
	protected void DeletelTag(String tagid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", tagid);
		OkHttpClientManager.postAsyn(Constants.Urls[86], params, new MyResultCallback<Integer>(mContext) {

			@Override
			public void onError(Request request, Exception e) {

			}

			@Override
			public void onResponse(Integer response) {
				switch (response) {
				case 0:
					ToastUtil.showShortToastMessage(mContext, "删除标签失败");
					break;
				case 1:
					ToastUtil.showShortToastMessage(mContext, "删除标签成功");
					UpLoadData();
					break;
				default:
					ToastUtil.showShortToastMessage(mContext, "删除标签异常");
					break;
				}

			}
		});

	}
}
