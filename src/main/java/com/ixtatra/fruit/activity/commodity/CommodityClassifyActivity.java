/*
 * Shows the top level of a product category tree and opens the next level on tap. initDatas posts
 * pid "0" to the category endpoint. onResponse fills the name and id lists and binds the returned
 * beans to the pull-to-refresh list. It also installs a click listener that passes the tapped
 * category's id as "SortId" to CommodityClassifyActivity2. Tapping the search image opens the
 * order item search screen instead.
 */
package com.ixtatra.fruit.activity.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.activity.trade.SerachOrderItemActivity;
import com.ixtatra.fruit.adapter.commodity.CommodSortAdapter;
import com.ixtatra.fruit.domain.commodity.CommodityClassifyBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit_adialoglib.view.MAdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分类
 *
 */
public class CommodityClassifyActivity extends AbstractActivity implements View.OnClickListener
{

	protected String[] NameArrayList;
	protected String[] NameArrayList2;
	/**
	 * Category names from the latest response, in response order; cleared before each refill.
	 */
	protected List<String> list = new ArrayList<String>();
	/**
	 * Category ids appended in the same loop as list, one per response bean.
	 */
	protected List<String> listid = new ArrayList<String>();
	protected List<String> list2 = new ArrayList<String>();
	protected String pid;
	protected PullToRefreshListView sort_list;
	protected EditText sort_et;
	protected ImageView srot_serachimg;
	protected MAdialog dAdialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity__sort);
		title_centertextview.setText("商品分类");
		title_righttextview.setVisibility(View.GONE);
	}

	@Override
	public void initViews()
	{
		sort_list = ViewUtils.findViewById(mActivity, R.id.sort_list);
		sort_et = ViewUtils.findViewById(mActivity, R.id.sort_et);
		srot_serachimg = ViewUtils.findViewById(mActivity, R.id.srot_serachimg);
	}
	
	@Override
	public void initDatas()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", "0");
		MyResultCallback<List<CommodityClassifyBean>> callback = new MyResultCallback<List<CommodityClassifyBean>>(
				mContext)
		{

			@Override
			public void onResponse(final List<CommodityClassifyBean> response)
			{
				//商品分类一级列表
				list.clear();
				for (int i = 0; i < response.size(); i++)
				{
					list.add(response.get(i).getName());
					Log.i("TAG",response.get(i).getName()+"+++list====response.get(i).getName()");
					listid.add(response.get(i).getId());
				}
				// The adapter gets the full bean list, not the name list, so rows are built from
				// the beans themselves.
				final CommodSortAdapter adapter = new CommodSortAdapter(
						mContext, response, R.layout.activity_commodity__item);
				sort_list.setAdapter(adapter);
				sort_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id)
					{
						Intent intent = new Intent(mContext,
								CommodityClassifyActivity2.class);
						// The list view's position counts the pull-to-refresh header row, so one
						// is subtracted: tapping the first category gives position 1 and reads
						// response.get(0).
						intent.putExtra("SortId", response.get(position - 1)
								.getId());
						startActivity(intent);
					}
				});
			}

			@Override
			public void onError(Request request, Exception e)
			{

			}
		};
		// pid "0" asks the endpoint for the top level; CommodityClassifyActivity2 calls the same
		// endpoint with a real parent id.
		OkHttpClientManager.postAsyn(Constants.Urls[52], params, callback);
	}

	@Override
	public void registEvent()
	{
		srot_serachimg.setOnClickListener(this);
		title_righttextview.setOnClickListener(this);
	}
	
	@Override
	public void releaseResource()
	{

	}
	
	@Override
	public void onClick(View v)
	{
		// Only the search image has a case; the title's right text view, hidden in onCreate, and
		// any other id fall to default and do nothing.
		switch (v.getId())
		{
		case R.id.srot_serachimg: //搜索框
			Intent intent = new Intent(mContext, SerachOrderItemActivity.class);
			mActivity.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
