/*
 * Shows one order's details. initDatas posts the order id from the launching intent and the stored
 * uid to the server. The callback copies the info, exp, invoice and addr parts of the reply into
 * sixteen text views, and hands the goods list to an adapter on the embedded list. Those fields
 * are set only in initViews, so initViews has to have run before a reply arrives, or the callback
 * would hit null fields. Nothing is filled until the reply comes. On failure a toast is shown and
 * the views keep what the layout gave them.
 */
package com.ixtatra.fruit.activity.trade;

import android.os.Bundle;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.trade.TradeDetailRightAdapter;
import com.ixtatra.fruit.domain.trade.TradeDetailBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.ListViewForScrollView;

import java.util.HashMap;

/**
 * 交易详情页界面
 */
public class TradeDetailActivityRight extends AbstractActivity {
	private TextView details_numhint;
	private TextView details_timehint;
	private TextView details_statehint;
	private TextView details_peisongtypehint;
	private TextView details_freighthint;
	private TextView details_wuliunumhint;
	private TextView details_wuliufirmhint;
	private TextView invoice_typehint;
	private TextView invoice_titlehint;
	private TextView invoice_contenthint;
	private TextView invoice_paytypehint;
	private TextView harvest_addresshint;
	private TextView invoice_xxaddresshint;
	private TextView invoice_harvest_personhint;
	private TextView invoice_harvest_telphonehint;
	private TextView invoice_harvest_liuyanhint;
	
	/**
	 * Shows the order's goods through a TradeDetailRightAdapter; it has no adapter until a reply
	 * is handled.
	 */
	private ListViewForScrollView lisview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews looks up all its views by id in this layout, so it can find them only after
		// this call.
		setContentView(R.layout.activity_commodity_details);
		setTitleCenterTextView("订单详情");
	}

	@Override
	public void initViews() {
		details_numhint = ViewUtils.findViewById(mActivity, R.id.details_numhint);
		details_timehint = ViewUtils.findViewById(mActivity,R.id.details_timehint);
		details_statehint = ViewUtils.findViewById(mActivity,R.id.details_statehint);
		details_peisongtypehint = ViewUtils.findViewById(mActivity,R.id.details_peisongtypehint);
		details_freighthint = ViewUtils.findViewById(mActivity,R.id.details_freighthint);
		details_wuliunumhint = ViewUtils.findViewById(mActivity,R.id.details_wuliunumhint);
		details_wuliufirmhint = ViewUtils.findViewById(mActivity,R.id.details_wuliufirmhint);
		invoice_typehint = ViewUtils.findViewById(mActivity,R.id.invoice_typehint);
		invoice_titlehint = ViewUtils.findViewById(mActivity,R.id.invoice_titlehint);
		invoice_contenthint = ViewUtils.findViewById(mActivity,R.id.invoice_contenthint);
		invoice_paytypehint = ViewUtils.findViewById(mActivity,R.id.invoice_paytypehint);
		harvest_addresshint = ViewUtils.findViewById(mActivity,R.id.harvest_addresshint);
		invoice_xxaddresshint = ViewUtils.findViewById(mActivity, R.id.invoice_xxaddresshint);
		invoice_harvest_personhint = ViewUtils.findViewById(mActivity,R.id.invoice_harvest_personhint);
		invoice_harvest_telphonehint = ViewUtils.findViewById(mActivity,R.id.invoice_harvest_telphonehint);
		invoice_harvest_liuyanhint = ViewUtils.findViewById(mActivity,R.id.invoice_harvest_liuyanhint);
		 // Unlike the lookups above, this uses the activity's own findViewById with a cast, so a
		 // view of another type at this id fails here with a ClassCastException.
		 lisview =  (ListViewForScrollView)findViewById(R.id.details_slv);
	}

	@Override
	public void initDatas() {
		// The key must match the one the launching screen puts the order id under; a missing extra
		// gives null here.
		String orderid = getIntent().getStringExtra("SendDetailssIdRight");
		HashMap<String, String> params = new HashMap<String, String>();
		// uid is read from shared preferences, so the request carries a user only if one was
		// stored there earlier.
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid",uid);
		params.put("orderid",orderid);
		MyResultCallback<TradeDetailBean> callback  = new MyResultCallback<TradeDetailBean>(mContext) {
			
			@Override
			public void onResponse(TradeDetailBean response) {
				// info, exp, invoice and addr are each dereferenced without a check. A reply
				// missing any of them throws at its first use, and every view after that point
				// stays unfilled.
				details_numhint.setText(response.getInfo().getOrderid());
				details_timehint.setText(response.getInfo().getOrdertime());
				details_statehint.setText(response.getInfo().getStatus());
				details_peisongtypehint.setText(response.getExp().getShipping_name());
				details_freighthint.setText(response.getExp().getShipping_amount());
				details_wuliunumhint.setText(response.getExp().getExpnumber());
				details_wuliufirmhint.setText(response.getExp().getExp_name());
				invoice_typehint.setText(response.getInvoice().getInvoice_type());
				invoice_titlehint.setText(response.getInvoice().getInvoice_content());
				invoice_contenthint.setText(response.getInvoice().getContent());
				invoice_paytypehint.setText(response.getInvoice().getPaytype());
				harvest_addresshint.setText(response.getAddr().getArea());
				invoice_xxaddresshint.setText(response.getAddr().getAddress());
				invoice_harvest_personhint.setText(response.getAddr().getConsignee());
				invoice_harvest_telphonehint.setText(response.getAddr().getPhone_mob());
				invoice_harvest_liuyanhint.setText(response.getAddr().getRemark());
				// Besides the goods and the row layout, the adapter also gets the order id; a new
				// adapter is built each time a reply is handled.
				TradeDetailRightAdapter adapter = new TradeDetailRightAdapter(mContext,response.getGoods(), R.layout.activity_commodity_detailsbaseitem,response.getInfo().getOrderid());
				lisview.setAdapter(adapter);
			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};
		// The post is asynchronous and targets index 48 of Constants.Urls. This method returns
		// before any view is filled, and the callback does the rest when the reply or the failure
		// comes.
		OkHttpClientManager.postAsyn(Constants.Urls[48], params, callback );
		
	}

	@Override
	public void registEvent() {

	}

	@Override
	public void releaseResource() {

	}
}
