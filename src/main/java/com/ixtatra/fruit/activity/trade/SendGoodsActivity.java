/*
 * Lets a seller mark an order as shipped. initDatas takes the order id from the intent extra
 * "SendGoodsId" and, only when it is present, reads the user id from shared preferences and loads
 * the order summary and a shipping id from Constants.Urls[42]. The send button calls Confirm,
 * which posts to the same URL with action "make", the stored shipping id and the typed courier
 * name and tracking number. Confirm reads orderid, uid and shipping_id as they stand when tapped:
 * null if the extra was missing or the load reply has not yet arrived.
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
import com.ixtatra.fruit.domain.trade.SendGoodsBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 发货
 * 
 */
public class SendGoodsActivity extends AbstractActivity implements View.OnClickListener{

	private TextView order_numhint;
	private TextView order_sumhint;
	private TextView order_peoplename;
	private TextView order_addresstext;
	private TextView mSendew;
	private EditText frimsign;//快递公司
	private EditText Logistics_single_number;//物流单号
	
	private Button mSendbt;
	private String orderid;
	/**
	 * Shipping method id taken from the load reply's send list and sent back unchanged by Confirm.
	 */
	private String shipping_id;
	private String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_send);
		setTitleCenterTextView("发货");
		setTitleLeftImageVisible(false, false);
	}
	@Override
	public void initViews() {
		mSendbt = ViewUtils.findViewById(mActivity, R.id.sendbt);
		mSendew = ViewUtils.findViewById(mActivity, R.id.sendew);
		order_numhint = ViewUtils.findViewById(mActivity, R.id.order_numhint);
		order_sumhint = ViewUtils.findViewById(mActivity, R.id.order_sumhint);
		order_peoplename = ViewUtils.findViewById(mActivity, R.id.order_peoplename);
		order_addresstext = ViewUtils.findViewById(mActivity, R.id.order_addresstext);
		frimsign = ViewUtils.findViewById(mActivity, R.id.frimsign);
		Logistics_single_number = ViewUtils.findViewById(mActivity,R.id.Logistics_single_number);

	}
	
	@Override
	public void initDatas() {
		//获得订单id
		orderid = getIntent().getStringExtra("SendGoodsId");
		// A missing extra skips the load entirely, so uid, orderid and shipping_id all stay null.
		if(orderid!=null){
			//获得用户id
			uid = SharedPreferenceUtil.getString(mContext, "uid");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid",uid);
			params.put("orderid", orderid);
			MyResultCallback<SendGoodsBean> callback = 
					new MyResultCallback<SendGoodsBean>(mContext) {

				@Override
				public void onResponse(SendGoodsBean response) {
					// A null response is reported as the order's state having changed. A non-null
					// one fills the summary fields from its info block.
					if(response!=null){
						order_numhint.setText(response.getInfo().getOrderid());
						order_sumhint.setText(response.getInfo().getOrder_amount());
						order_peoplename.setText(response.getInfo().getBuyer());
						order_addresstext.setText(response.getInfo().getAddr());
						List<SendGoodsBean.info.sendlist> sendlist = response.getInfo().getSendlist();
						// Each pass overwrites shipping_id, so with entries A, B and C the field
						// ends up holding C's id. An empty list leaves the field unchanged.
						for (int i = 0; i < sendlist.size(); i++) {
							shipping_id = sendlist.get(i).getShipping_id();
						}
					}else{
						ToastUtil.showShortToastMessage(SendGoodsActivity.this.mContext, "此订单状态已经改变");
					}
				
				}

				@Override
				public void onError(Request request, Exception e) {
					
					ToastUtil.showShortToastMessage(SendGoodsActivity.this.mContext, "请检查您的网络");
				
				}
			};
			
			OkHttpClientManager.postAsyn(Constants.Urls[42], params, callback);
		}
	}

	@Override
	public void registEvent() {
		mSendbt.setOnClickListener(this);
		mSendew.setOnClickListener(this);
	}

	@Override
	public void releaseResource() {
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sendew:
			ToastUtil.showShortToastMessage(mActivity, "扫条形码");
			break;
		case R.id.sendbt:
			Confirm();
			break;
		
		default:
			break;
		}
	}
	
	/**
	 * Does not check the inputs, so an empty courier name or tracking number is posted as an empty
	 * string alongside the ids.
	 */
	private void Confirm() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",uid);
		params.put("orderid", orderid);
		params.put("action", "make");
		params.put("shipping_id", shipping_id);
		params.put("exp_name", frimsign.getText().toString());
		params.put("expnumber", Logistics_single_number.getText().toString());

		MyResultCallback<Integer> callback = 
				new MyResultCallback<Integer>(mContext) {

			@Override
			public void onResponse(Integer response) {
				// Here 1 means success and 2 means failure, unlike the price screen where failure
				// is 0; -1 means the order's state does not allow shipping. The screen stays open
				// whatever the result.
				switch (response) {
				case 1:
					ToastUtil.showShortToastMessage(SendGoodsActivity.this.mContext, "发货成功");
					break;
				case 2:
					ToastUtil.showShortToastMessage(SendGoodsActivity.this.mContext, "发货失败");
					break;
				case -1:
					ToastUtil.showShortToastMessage(SendGoodsActivity.this.mContext, "此状态不可发货");
					break;
				default:
					break;
				}
			
			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};

		OkHttpClientManager.postAsyn(Constants.Urls[42], params, callback);
	
	}
}
