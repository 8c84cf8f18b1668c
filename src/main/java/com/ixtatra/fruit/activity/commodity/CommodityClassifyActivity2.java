/*
 * Shows the child categories of the category picked on the first category screen. initDatas reads
 * the "SortId" extra, posts it as pid to the same category endpoint, and binds the returned beans
 * to the list. The search box and the search image both open the order item search screen.
 */
package com.ixtatra.fruit.activity.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.activity.trade.SerachOrderItemActivity;
import com.ixtatra.fruit.adapter.commodity.CommodSortAdapter2;
import com.ixtatra.fruit.domain.commodity.CommodityClassifyBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class CommodityClassifyActivity2 extends AbstractActivity
{
	private PullToRefreshListView sort_list2;
	private EditText sort_et2;
	private ImageView srot_serachimg2;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity__sort2);
		title_centertextview.setText("商品分类");
	
	}

	@Override
	public void initViews()
	{
		sort_list2 = ViewUtils.findViewById(mActivity, R.id.sort_list2);
		sort_et2 = ViewUtils.findViewById(mActivity,R.id.sort_et2);
		srot_serachimg2 = ViewUtils.findViewById(mActivity,R.id.srot_serachimg2);

	}

	@Override
	public void initDatas()
	{
		// Set by CommodityClassifyActivity's item click from the tapped bean's id; it selects
		// which parent's children are listed.
		String SortId = getIntent().getStringExtra("SortId");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", SortId);
		MyResultCallback<List<CommodityClassifyBean>> callback = new MyResultCallback<List<CommodityClassifyBean>>(
				mContext)
		{

			@Override
			public void onResponse(List<CommodityClassifyBean> response)
			{
				final CommodSortAdapter2 adapter2 = new CommodSortAdapter2(
						mContext, response, R.layout.activity_commodity__item);
				sort_list2.setAdapter(adapter2);

			}

			// Network failures are ignored: the list stays empty and no message is shown.
			@Override
			public void onError(Request request, Exception e)
			{

			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[52], params, callback);
	}

	@Override
	public void registEvent()
	{

		// Opening search on touch fires on the first tap, whether or not the field already has
		// focus.
		sort_et2.setOnTouchListener(new View.OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// One tap sends down, move and up events; only the up opens the screen.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Intent intent = new Intent(mContext,SerachOrderItemActivity.class);
					mActivity.startActivity(intent);
				}
				// Returning false leaves the event unconsumed, so the edit text still handles it
				// as usual, for example by taking focus.
				return false;
			}
		});
		srot_serachimg2.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext,SerachOrderItemActivity.class);
				mActivity.startActivity(intent);
			}
		});

	}

	@Override
	public void releaseResource()
	{

	}

}
