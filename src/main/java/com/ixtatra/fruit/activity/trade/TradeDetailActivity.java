/*
 * Shows the full detail of one order whose id arrives as the "SendDetailssId" extra. initViews
 * binds sixteen text views and the goods list. initDatas then posts the stored uid and that id to
 * Constants.Urls[43]. The callback copies values from the response's info, shipping, invoice and
 * address sections into those views and builds the goods adapter, so the views must be bound
 * before the response arrives.
 */
package com.ixtatra.fruit.activity.trade;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.trade.TradeDetailAdapter;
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
 * 交易模块_订单详情页面
 */
public class TradeDetailActivity extends AbstractActivity {
	private TextView details_numhint;//订单号
	private TextView details_timehint;//购买时间
	private TextView details_statehint;//订单状态
	private TextView details_peisongtypehint;//配送方式
	private TextView details_freighthint;//运费
	private TextView details_wuliunumhint;//物流单号
	private TextView details_wuliufirmhint;//物流公司
	private TextView invoice_typehint;//发票类型
	private TextView invoice_titlehint;//发票抬头
	private TextView invoice_contenthint;//发票内容
	private TextView invoice_paytypehint;//支付方式
	private TextView harvest_addresshint;//收货地址
	private TextView invoice_xxaddresshint;//详细
	private TextView invoice_harvest_personhint;//收货人
	private TextView invoice_harvest_telphonehint;//电话号码
	private TextView invoice_harvest_liuyanhint;//留言
	private ListViewForScrollView lisview;//listview
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_details);
		setTitleCenterTextView("订单详情");

	}

	@Override
	public void initViews() {
		details_numhint=ViewUtils.findViewById(mActivity, R.id.details_numhint);
		details_timehint=ViewUtils.findViewById(mActivity, R.id.details_timehint);
		details_statehint=ViewUtils.findViewById(mActivity, R.id.details_statehint);
		details_peisongtypehint=ViewUtils.findViewById(mActivity, R.id.details_peisongtypehint);
		details_freighthint=ViewUtils.findViewById(mActivity, R.id.details_freighthint);
		details_wuliunumhint=ViewUtils.findViewById(mActivity, R.id.details_wuliunumhint);
		details_wuliufirmhint=ViewUtils.findViewById(mActivity, R.id.details_wuliufirmhint);
		invoice_typehint=ViewUtils.findViewById(mActivity, R.id.invoice_typehint);
		invoice_titlehint=ViewUtils.findViewById(mActivity, R.id.invoice_titlehint);
		invoice_contenthint=ViewUtils.findViewById(mActivity, R.id.invoice_contenthint);
		invoice_paytypehint=ViewUtils.findViewById(mActivity, R.id.invoice_paytypehint);
		harvest_addresshint=ViewUtils.findViewById(mActivity, R.id.harvest_addresshint);
		invoice_xxaddresshint=ViewUtils.findViewById(mActivity, R.id.invoice_xxaddresshint);
		invoice_harvest_personhint=ViewUtils.findViewById(mActivity, R.id.invoice_harvest_personhint);
		invoice_harvest_telphonehint=ViewUtils.findViewById(mActivity, R.id.invoice_harvest_telphonehint);
		invoice_harvest_liuyanhint=ViewUtils.findViewById(mActivity, R.id.invoice_harvest_liuyanhint);
		// This view is found with the activity's own findViewById and an explicit cast rather than
		// through ViewUtils; the id must resolve to a ListViewForScrollView, or the cast throws
		// ClassCastException.
		lisview = (ListViewForScrollView) findViewById(R.id.details_slv); 
		
	}

	@Override
	public void initDatas() {
		// A missing extra yields null, and that null is put into the parameters unchanged.
		String orderid= getIntent().getStringExtra("SendDetailssId");
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil
				.getString(mContext, "uid");
		params.put("uid", uid);
		params.put("orderid", orderid);
		MyResultCallback<TradeDetailBean> callback = new MyResultCallback<TradeDetailBean>(
				mContext) {
			@Override
			public void onResponse(TradeDetailBean response) {
				  // Logging the whole bean comes first, so a null response would fail here before
				  // any view is touched.
				  Log.i("TAG",response.toString());
				// getInfo, getExp, getInvoice and getAddr are each dereferenced without a check.
				// All four sections must be present, or the callback stops with
				// NullPointerException partway, leaving the earlier views filled and the later
				// ones unchanged.
				details_numhint.setText(response.getInfo().getOrderid());
				details_timehint.setText(response.getInfo().getOrdertime());
				// The status is shown as the raw value the server sends; unlike the search screen,
				// no code-to-label mapping is applied.
				details_statehint.setText(response.getInfo().getStatus());
					Log.i("TAG", response.getInfo().getOrderid()+"response.getInfo().getOrderid()");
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
				// The goods list gets its own adapter with the detail row layout. It is set last,
				// so it appears only if every field above was read without error.
				TradeDetailAdapter adapter=new TradeDetailAdapter(mContext,response.getGoods(),R.layout.activity_commodity_detailsbaseitem);
				lisview.setAdapter(adapter);
			}

			@Override
			public void onError(Request request, Exception e) {
				// On failure only a toast appears, and the text views keep whatever the layout
				// gave them.
				ToastUtil.showShortToastMessage( mContext,"请检查您的网络");
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[43], params,
				callback);
		
	}

	@Override
	public void registEvent() {
		
	}

	@Override
	public void releaseResource() {
		
	}

}
