/*
 * Shows the customers that carry one tag. onCreate takes the tag name and id from the intent's
 * "bundle" extra, and registEvent posts the id as "labelid" to Constants.Urls[15]. A non-null
 * reply list goes into the pull-to-refresh list through a new adapter, and tapping a row opens
 * ClientDetailsActivity for that row's customer.
 */
package com.ixtatra.fruit.activity.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.client.ClientTagAdapterItem;
import com.ixtatra.fruit.domain.client.ClientTagItemBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class ClientTagActivity extends AbstractActivity {

	/**
	 * Sent as the request's only parameter; it is null if the bundle has no "ClientId" entry.
	 */
	private String tagId;
	private PullToRefreshListView tagListView;
	private ClientTagAdapterItem tagAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry this bundle; without it bundle is null and the next line
		// throws a NullPointerException.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		String tagName = bundle.getString("ClientName");
		// tagId has to be set here, before registEvent puts it into the request parameters.
		tagId = bundle.getString("ClientId");
		title_centertextview.setText(tagName);
		setContentView(R.layout.activity_client_tag);
	}

	@Override
	public void initViews() {
		tagListView = ViewUtils.findViewById(mActivity,
				R.id.tag_lv);

	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("labelid", tagId);
		MyResultCallback<List<ClientTagItemBean>> myResultCallback = new MyResultCallback<List<ClientTagItemBean>>(
				this) {

			@Override
			public void onResponse(final List<ClientTagItemBean> response) {
				// A null reply only shows a toast and leaves the list without an adapter; an empty
				// list still gets one.
				if (response != null) {
					tagAdapter = new ClientTagAdapterItem(mActivity, response,
							R.layout.fragment_client_tag_items);
					tagListView.setAdapter(tagAdapter);
					tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Intent intent = new Intent(mContext,
									ClientDetailsActivity.class);
							// The listener's position runs one ahead of the index in response:
							// tapping position 1 opens response.get(0).
							intent.putExtra("detalis_cus_id",
									response.get(position - 1).getCus_id());
							mActivity.startActivity(intent);

						}
					});
				} else {
					ToastUtil.showShortToastMessage(mContext, "占时没有客户");
				}
			}

			@Override
			public void onError(Request request, Exception e) {

			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[15], params,
				myResultCallback);
	}

	@Override
	public void releaseResource() {

	}

}
