/*
 * Lets a seller change an order's product price and shipping fee. initDatas reads the order id
 * from the launching intent and posts it with the user id to Constants.Urls[39]. The reply either
 * closes the screen or fills the read-only order summary. Pressing the button posts to the same
 * URL again, adding action "make" and the two typed amounts, and a result of 1 closes the screen.
 * The order id kept in ordid links the two requests.
 */
package com.ixtatra.fruit.activity.trade;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.domain.trade.TradeChangePriceBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

/**
 * 卖家修改价格
 * 
 */
public class ChangePriceActivity extends AbstractActivity implements View.OnClickListener{

	private TextView order_numhint;
	private TextView order_sumhint;
	private TextView order_peoplename;
	private TextView lateprice;
	private TextView late_yunfei;
	private EditText etchange_price;
	private EditText et_changeyoufei;
	private Button priceChbt;
	/**
	 * Order id from the intent extra "ChangePrice", set in initDatas and reused by the change
	 * request in onClick; it stays null if the extra was absent.
	 */
	private String ordid;
	private String uid;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_changeprice);
		setTitleCenterTextView("修改订单价格");
		setTitleLeftImageVisible(false, false);
	}
	@Override
	public void initViews() {
		// The response callback in initDatas, registEvent and onClick all read these views, so
		// they must be bound before any of those run.
		priceChbt = ViewUtils.findViewById(mActivity, R.id.price_chbt);
		order_numhint = ViewUtils.findViewById(mActivity, R.id.order_numhint);
		order_sumhint = ViewUtils.findViewById(mActivity, R.id.order_sumhint);
		order_peoplename = ViewUtils.findViewById(mActivity, R.id.order_peoplename);
		lateprice = ViewUtils.findViewById(mActivity, R.id.lateprice);
		late_yunfei = ViewUtils.findViewById(mActivity, R.id.late_yunfei);
		etchange_price = ViewUtils.findViewById(mActivity, R.id.etchange_price);
		et_changeyoufei = ViewUtils.findViewById(mActivity,R.id.et_changeyoufei);
	}

	@Override
	public void initDatas() {
		ordid = getIntent().getStringExtra("ChangePrice");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",UserUid);
		// The change request in onClick posts to this same URL and differs only by adding action,
		// product_amount and shipping_amount to these two keys.
		params.put("orderid", ordid);
		MyResultCallback<TradeChangePriceBean> callback = 
				new MyResultCallback<TradeChangePriceBean>(mContext) {

			@Override
			public void onResponse(TradeChangePriceBean response) {
				String flog = response.getFlog();
				// flog "0" means the order's price cannot be changed, so the screen closes right
				// after the toast. "1" fills the summary views. Any other value leaves the views
				// as they are.
				switch (flog) {
				case "0":
					ToastUtil.showShortToastMessage(ChangePriceActivity.this.mContext, "此订单不可修价格");
					finish();
					break;
				case "1":
					TradeChangePriceBean.info info = response.getInfo();
					order_numhint.setText(info.getOrderid());
					order_sumhint.setText(info.getOrder_amount());
					order_peoplename.setText(info.getBuyer());
					// The current product and shipping amounts are shown as text beside the
					// inputs; the input fields themselves are not pre-filled.
					lateprice.setText(info.getProduct_amount());
					late_yunfei.setText(info.getShipping_amount());
					break;

				default:
					break;
				}
			
			}

			@Override
			public void onError(Request request, Exception e) {
				
				ToastUtil.showShortToastMessage(ChangePriceActivity.this.mContext, "数据请求有异常。");
			
			}
		};
		
		OkHttpClientManager.postAsyn(Constants.Urls[39], params, callback);
	}

	@Override
	public void registEvent() {
		priceChbt.setOnClickListener(this);
		etchange_price.setOnClickListener(this);
		et_changeyoufei.setOnClickListener(this);
	}

	@Override
	public void releaseResource() {
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.price_chbt:
			// length() counts characters, so a value made only of spaces passes this check; the
			// amounts are sent as typed, with no number parsing on this side.
			if(etchange_price.length()==0){
				ToastUtil.showShortToastMessage(mContext, "修改的价格不能为空");
				break;
			}else if(et_changeyoufei.length()==0){
				ToastUtil.showShortToastMessage(mContext, "运费的价格不能为空");
				break;
			}else{
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("uid",UserUid);
				params.put("orderid", ordid);
				params.put("action", "make");
				params.put("product_amount", etchange_price.getText().toString());
				params.put("shipping_amount", et_changeyoufei.getText().toString());

				MyResultCallback<Integer> callback = 
						new MyResultCallback<Integer>(mContext) {

					@Override
					public void onResponse(Integer response) {
						// 1 means success and closes the screen, 0 means the change failed, and -1
						// means the order's state forbids a change. Any other code shows nothing.
						switch (response) {
						case 1:
							ToastUtil.showShortToastMessage(ChangePriceActivity.this.mContext, "修改价格成功");
							mActivity.finish();
							break;
						case 0:
							ToastUtil.showShortToastMessage(ChangePriceActivity.this.mContext, "修改价格失败");
							break;
						case -1:
							ToastUtil.showShortToastMessage(ChangePriceActivity.this.mContext, "此状态不可更改价格");
							break;
						default:
							break;
						}
					
					}

					@Override
					public void onError(Request request, Exception e) {
					}
				};

				OkHttpClientManager.postAsyn(Constants.Urls[39], params, callback);
			}
			
			break;
		
		default:
			break;
		}
	}
}
