/*
 * Shows a product's rating summary and its comments. initDatas posts the "aid" and "sid" extras as
 * aid and bid to the evaluation endpoint. On response it sets three progress bars and three
 * percentage labels from the good, general and bad rates. It repeats the good rate in the summary
 * label and binds the comment list to the list view. Request errors leave the screen as laid out.
 */
package com.ixtatra.fruit.activity.commodity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.index.PurchaseActivityItmesAdapter;
import com.ixtatra.fruit.adapter.index.PurchaseActivityItmesAdapterBFB;
import com.ixtatra.fruit.domain.commodity.CommodityEvaluatorActivityBean;
import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ViewUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;
import java.util.List;

public class CommodityEvaluatorActivity extends AbstractActivity
{

	protected TextView no_ordinary_bf, ordinary_bf, satisfaction_bf,

	evaluate_tx;
	protected PercentLinearLayout no_satisfactionll, ordinaryll,
			satisfactionll;
	private PullToRefreshListView listView;
	protected PurchaseActivityItmesBean Purchasebean;
	protected List<PurchaseActivityItmesBean> PurchaseWorkDatas;
	protected PurchaseActivityItmesAdapter adapter;
	protected ProgressBar Article_score_good, Article_score_general,
			Article_score_nogood;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		title_centertextview.setText("商品评价");
		setContentView(R.layout.activity_commodity_evaluate);
	}

	@Override
	public void initViews()
	{
		listView = ViewUtils
				.findViewById(mActivity, R.id.evaluate_lv);
		satisfaction_bf = ViewUtils.findViewById(
				mActivity, R.id.satisfaction_bf);
		ordinary_bf = ViewUtils.findViewById(mActivity,
				R.id.ordinary_bf);
		no_ordinary_bf = ViewUtils.findViewById(
				mActivity, R.id.no_ordinary_bf);
		evaluate_tx = ViewUtils.findViewById(
				mActivity, R.id.evaluate_tx);

		// 进度条 ProgressBar
		Article_score_good = ViewUtils.findViewById(
				mActivity, R.id.Article_score_good);
		Article_score_general = ViewUtils.findViewById(mActivity,
				R.id.Article_score_general);
		Article_score_nogood = ViewUtils.findViewById(mActivity,
				R.id.Article_score_nogood);
	}
	
	@Override
	public void initDatas()
	{
		// The caller must supply extras; with none, getExtras returns null and the first getString
		// throws.
		Bundle bundle = mActivity.getIntent().getExtras();
		String aid = bundle.getString("aid");
		String sid = bundle.getString("sid");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("aid", aid);
		Log.i("TAG", aid + "//////");
		// The sid extra travels to the server under the key bid.
		params.put("bid", sid);
		Log.i("TAG", sid + "//////");
		MyResultCallback<CommodityEvaluatorActivityBean> callback = new MyResultCallback<CommodityEvaluatorActivityBean>(
				mContext)
		{

			@Override
			public void onResponse(CommodityEvaluatorActivityBean response)
			{
				// Rates arrive as strings and are parsed as whole numbers. A rate of "85" sets the
				// bar to 85 and shows "85%", while a value such as "85.5" or null throws
				// NumberFormatException before any view is updated.
				int goodprogress = Integer.valueOf(response.getGoods_rate());
				int genprogress = Integer.valueOf(response.getGen_rate());
				int nogoodprogress = Integer.valueOf(response
						.getDisgoods_rate());
				Article_score_good.setProgress(goodprogress);
				Article_score_general.setProgress(genprogress);
				Article_score_nogood.setProgress(nogoodprogress);
				satisfaction_bf.setText((response.getGoods_rate()) + "%");
				Log.i("TAG", (response.getGoods_rate()));
				ordinary_bf.setText((response.getGen_rate()) + "%");
				no_ordinary_bf.setText((response.getDisgoods_rate()) + "%");
				// The summary label shows only the good rate, not a blend of the three.
				evaluate_tx.setText((response.getGoods_rate()) + "%");
				List<CommodityEvaluatorActivityBean.Comments> list = response
						.getComments();
				// Comments are bound with the BFB adapter type and the shop comment row layout.
				PurchaseActivityItmesAdapterBFB adapter = new PurchaseActivityItmesAdapterBFB(
						mContext, list, R.layout.activity_shop_evaluate_item);
				listView.setAdapter(adapter);
			}

			// Failures are ignored; bars and labels keep their layout defaults.
			@Override
			public void onError(Request request, Exception e)
			{
			}
		};
		OkHttpClientManager.postAsyn(
				Constants.Urls[56], params, callback);
	}

	@Override
	public void registEvent()
	{
	}

	@Override
	public void releaseResource()
	{
	}

}
