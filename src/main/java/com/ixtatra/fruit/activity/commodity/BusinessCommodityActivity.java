/*
 * Lists the user's goods with status "2" from Constants.Urls[64], one page at a time. Every load
 * goes through initData, which builds a new params map from the stored uid, the status, the page
 * field, a keyword and one sort pair, posts it, and on reply swaps in a new BusinessAdapter. The
 * sort buttons, the search icon and both pull directions only adjust the shared fields page,
 * keyword and type before calling initData, and type records which sort pair the pulls resend.
 */
package com.ixtatra.fruit.activity.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.commodity.BusinessAdapter;
import com.ixtatra.fruit.domain.commodity.BusinessCommodityBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;

public class BusinessCommodityActivity extends AbstractActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	protected RadioButton commodity_SerachorderMR;
	protected RadioButton commodity_SerachorderJG;
	protected RadioButton commodity_SerachorderXL;
	protected EditText business_search;
	protected ImageView business_search_img;
	/**
	 * Page number sent with each request, starting at 1; the pulls move it by one, while the
	 * search and the first two sort buttons reset it to 1.
	 */
	protected int page = 1;
	/** The last search's keyword, resent by the pulls; a sort clears it. */
	protected String keyword = "";
	protected RadioGroup commodity_Serachorder_radio;
	protected HashMap<String, String> params;
	protected MyResultCallback<List<BusinessCommodityBean>> callback;
	/**
	 * Sort the pulls resend: 1 is "timer"/"2", 2 is "price"/"1", 3 is "heat"/"1". With any other
	 * value a pull sends nothing.
	 */
	protected int type = 1;
	protected BusinessAdapter businessAdapter;
	protected PullToRefreshListView Commodity_main_listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_business);
		setTitleCenterTextView("出售中的商品");
		// The first load matches type 1 and page 1, with no keyword.
		initData("timer", "2", "");
	}

	@Override
	public void initViews() {
		Commodity_main_listview = ViewUtils
				.findViewById(mActivity, R.id.Commodity_main_listview);
		commodity_SerachorderMR = ViewUtils.findViewById(
				mActivity, R.id.commodity_SerachorderMR);
		commodity_SerachorderJG = ViewUtils.findViewById(
				mActivity, R.id.commodity_SerachorderJG);
		commodity_SerachorderXL = ViewUtils.findViewById(
				mActivity, R.id.commodity_SerachorderXL);
		business_search = ViewUtils.findViewById(mActivity,
				R.id.business_search);
		commodity_Serachorder_radio = ViewUtils.findViewById(
				mActivity, R.id.commodity_Serachorder_radio);
		business_search_img = ViewUtils.findViewById(mActivity,
				R.id.business_search_img);
		// Empty until the first reply, so a sort or pull before it has an adapter to refresh.
		businessAdapter = new BusinessAdapter(mContext, new ArrayList<BusinessCommodityBean>(),
				R.layout.activity_commodity_business_items);

		
	}

	@Override
	public void initDatas() {
		commodity_SerachorderMR.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				page = 1;
				keyword = "";
				switch (1) {
				case 0:
					initData("timer", "1", "");
					businessAdapter.notifyDataSetChanged();
					break;
				case 1:
					initData("timer", "2", "");
					businessAdapter.notifyDataSetChanged();
					break;
				}
				type = 1;
			}
		});
		commodity_SerachorderJG.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				page = 1;
				keyword = "";
				initData("price", "1", "");
				businessAdapter.notifyDataSetChanged();
				type =2;

			}
		});
		commodity_SerachorderXL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This button keeps the current page and keyword field, so a later pull sends that
				// page sorted by heat with the old keyword, while this request itself has an empty
				// keyword.
				initData("heat", "1", "");
				businessAdapter.notifyDataSetChanged();
				type = 3;

			}
		});
		//拉动监听事件
		Commodity_main_listview.setMode(PullToRefreshBase.Mode.BOTH);
		// OnRefreshListener2 gives separate callbacks for the two ends, used below as previous
		// page and next page.
		Commodity_main_listview
				.setOnRefreshListener(this);
	}

	/**
	 * Each call replaces params and callback. The keyword argument hides the field of the same
	 * name, so the pulls pass the field in. Example: page 3 with type 2 sends uid, status "2",
	 * page "3", the keyword and price "1".
	 */
	private void initData(String rankkey, String rankValue, String keyword) {
		params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		// 2正在出售的 1下架的状态
		params.put("status", "2");
		// 页码
		params.put("page", String.valueOf(page));
		// 搜索关键字
		params.put("keyword", keyword);
		// 排序: 价格 / 热度 / 时间
		params.put(rankkey, rankValue);

		callback = new MyResultCallback<List<BusinessCommodityBean>>(mContext) {

			@Override
			public void onResponse(List<BusinessCommodityBean> response) {
				// The list shows only this reply's page: a new adapter replaces the old one, and
				// businessAdapter points to it from now on.
				businessAdapter = new BusinessAdapter(mContext, response,
						R.layout.activity_commodity_business_items);
				Commodity_main_listview.setAdapter(businessAdapter);
				Commodity_main_listview.onRefreshComplete();

			}

			@Override
			public void onError(Request request, Exception e) {
				// On failure the list keeps its current items, and only the pull indicator is
				// closed.
				Commodity_main_listview.onRefreshComplete();

			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[64], params, callback);
	}

	@Override
	public void registEvent() {
		business_search_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The search always sorts by "timer"/"2" and does not change type. Later pulls
				// keep its keyword.
				page = 1;
				keyword = business_search.getText().toString();
				initData("timer", "2", keyword);

			}
		});
	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Steps back one page and reloads with the sort that type records; at page 1 it only ends
		// the pull.
		if (page > 1) {
			// Example: page 3 with type 2 becomes page 2 and reloads sorted by "price"/"1" with
			// the kept keyword.
			switch (type) {
			case 1:
				page--;
				initData("timer", "2", keyword);
				businessAdapter.notifyDataSetChanged();
				break;
			case 2:
				page--;
				initData("price", "1", keyword);
				businessAdapter.notifyDataSetChanged();
				break;
			case 3:
				page--;
				initData("heat", "1", keyword);
				businessAdapter.notifyDataSetChanged();
				break;
			}
		} else {
			Commodity_main_listview.onRefreshComplete();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page has no upper limit here; for example, page 1 with type 3 becomes page 2 sorted by
		// "heat"/"1".
		switch (type) {
		case 1:
			page++;
			initData("timer", "2", keyword);
			businessAdapter.notifyDataSetChanged();
			break;
		case 2:
			page++;
			initData("price", "1", keyword);
			businessAdapter.notifyDataSetChanged();
			break;
		case 3:
			page++;
			initData("heat", "1", keyword);
			businessAdapter.notifyDataSetChanged();
			break;
		}
	}
}
