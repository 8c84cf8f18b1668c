/*
 * Shows order counts per status and opens a list screen for each status. initDatas posts the user
 * id from shared preferences to Constants.Urls[38] and writes the six counts from the reply into
 * the tagnum views. In onClick, each status row starts its own activity with a one-entry extra
 * carrying that status code. The all-orders row just finishes, and the search image opens
 * SerachOrderItemActivity. The rows and count views must be bound in initViews before the reply in
 * initDatas or registEvent uses them.
 */
package com.ixtatra.fruit.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.domain.trade.SerachOrderStateBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;

/**
 * 订单的搜索
 * 
 */
public class SerachOrderActivity extends AbstractActivity implements View.OnClickListener {

	/**
	 * Search icon that opens the order item search screen.
	 */
	private ImageView trade_serachimg;
	/**
	 * Rows in suffix order: all orders, awaiting payment, awaiting shipment, received, completed
	 * and cancelled, as labelled in onClick.
	 */
	private PercentRelativeLayout trade_serach_allorder;
	private PercentRelativeLayout trade_serach_allorder2;
	private PercentRelativeLayout trade_serach_allorder3;
	private PercentRelativeLayout trade_serach_allorder4;
	private PercentRelativeLayout trade_serach_allorder5;
	private PercentRelativeLayout trade_serach_allorder6;
	/**
	 * Count labels paired by suffix with the rows above; the one without a suffix holds the total.
	 */
	private TextView tagnum;
	private TextView tagnum2;
	private TextView tagnum3;
	private TextView tagnum4;
	private TextView tagnum5;
	private TextView tagnum6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_serachorder);
		setTitleCenterTextView("订单搜索");
	}

	@Override
	public void initViews() {
		trade_serach_allorder = ViewUtils.findViewById(mActivity, R.id.trade_serach_allorder);
		trade_serach_allorder2 = ViewUtils.findViewById(mActivity,R.id.trade_serach_allorder2);
		trade_serach_allorder3 = ViewUtils.findViewById(mActivity,R.id.trade_serach_allorder3);
		trade_serach_allorder4 = ViewUtils.findViewById(mActivity,R.id.trade_serach_allorder4);
		trade_serach_allorder5 = ViewUtils.findViewById(mActivity,R.id.trade_serach_allorder5);
		trade_serach_allorder6 = ViewUtils.findViewById(mActivity,R.id.trade_serach_allorder6);
		tagnum = ViewUtils.findViewById(mActivity, R.id.tagnum);
		tagnum2 = ViewUtils.findViewById(mActivity, R.id.tagnum2);
		tagnum3 = ViewUtils.findViewById(mActivity, R.id.tagnum3);
		tagnum4 = ViewUtils.findViewById(mActivity, R.id.tagnum4);
		tagnum5 = ViewUtils.findViewById(mActivity, R.id.tagnum5);
		tagnum6 = ViewUtils.findViewById(mActivity, R.id.tagnum6);
		trade_serachimg = ViewUtils.findViewById(mActivity, R.id.trade_serachimg);
	}

	@Override
	public void initDatas() {
		HashMap<String,String> params = new HashMap<String,String>();
		// The uid comes from shared preferences here, whereas the price screen uses UserUid; both
		// are posted under the same "uid" key.
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid",uid);
		MyResultCallback<SerachOrderStateBean> callback = 
				new MyResultCallback<SerachOrderStateBean>(mContext) {

					@Override
					public void onResponse(SerachOrderStateBean response) {
						
						// The counts map in order to the total and then codes zero, two, four,
						// five and six. These are the same codes the rows pass as extras in
						// onClick, so tagnum3 counts the orders opened by the row that sends "2".
						tagnum.setText(response.getTotol());
						tagnum2.setText(response.getZero());
						tagnum3.setText(response.getTwo());
						tagnum4.setText(response.getFour());
						tagnum5.setText(response.getFive());
						tagnum6.setText(response.getSix());
					}
					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.showShortToastMessage(SerachOrderActivity.this.mContext, "请检查您的网络");
					}
				};
		OkHttpClientManager.postAsyn(Constants.Urls[38], params, callback);
	}

	@Override
	public void registEvent() {
		trade_serach_allorder.setOnClickListener(this);
		trade_serach_allorder2.setOnClickListener(this);
		trade_serach_allorder3.setOnClickListener(this);
		trade_serach_allorder4.setOnClickListener(this);
		trade_serach_allorder5.setOnClickListener(this);
		trade_serach_allorder6.setOnClickListener(this);
		trade_serachimg.setOnClickListener(this);

	}

	@Override
	public void releaseResource() {
		
	}
	

	@Override
	public void onBackPressed() {
		// Only delegates to the default back handling, which finishes this screen.
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Shared intent for the five status branches; the search branch builds its own intent with
		// an explicit target class instead.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.trade_serachimg:
			Intent searchIntent = new Intent(mContext,SerachOrderItemActivity.class);
			mActivity.startActivity(searchIntent);
			break;
		case R.id.trade_serach_allorder:
		            //全部订单
			finish();
			break;
		case R.id.trade_serach_allorder2:
			//待付款
			intent.putExtra("daifukuan", "0");
			intent.setClass(mContext, WaitBuyerMoneyActivity.class);
			mActivity.startActivity(intent);
			break;
		case R.id.trade_serach_allorder3:
			//待发货
			intent.putExtra("daifahuo", "2");
			intent.setClass(mContext, WaitSendTradeActivity.class);
			mActivity.startActivity(intent);
			break;
		case R.id.trade_serach_allorder4:
			//已收货
			intent.putExtra("yishouhuo", "4");
			intent.setClass(mContext, WaitBuyerShouHuoActivity.class);
			mActivity.startActivity(intent);
			break;
		case R.id.trade_serach_allorder5:
			//已完成
			intent.putExtra("wancheng", "5");
			intent.setClass(mContext, TradeCompleteActivity.class);
			mActivity.startActivity(intent);
			break;
		case R.id.trade_serach_allorder6:
			//已取消
			intent.putExtra("quxiao", "6");
			intent.setClass(mContext, TradeCancelActivity.class);
			mActivity.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
