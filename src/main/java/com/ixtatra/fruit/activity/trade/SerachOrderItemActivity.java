/*
 * Looks up one order by the id typed into the search box and shows its id, time, amount, item list
 * and status-dependent action buttons. A click on the search image posts the stored uid and the
 * typed id. The asynchronous callback then fills the result panel, stores the order's status and
 * id in fields, and only after that reveals the panel. The change-price and send buttons read
 * those two fields later, so their actions follow the last successful search rather than the
 * current text in the box.
 */
package com.ixtatra.fruit.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.trade.SerachOrderItemActivityAdapter;
import com.ixtatra.fruit.domain.trade.TradeSearchOrderBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.ListViewForScrollView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;

/**
 * 交易模块_订单搜索的页面
 */
public class SerachOrderItemActivity extends AbstractActivity implements
		View.OnClickListener {
	private EditText trade_serach_et_item;// 输入
	private ImageView trade_serachimg_item;// 搜索图片
	private PercentRelativeLayout serachOrderItem;//搜索页面
	private TextView order_id_etserach;//订单ID
	private TextView order_time_etserach;//时间
	private TextView order_sum_etserach;//金额
	private Button change_price_etserach;//修改价格/待付款
	private Button trade_send_etserach;//等待付款/发货
	private ListViewForScrollView oder_itmsclvoder_itmsclv_etserach;//listview
	private String status;//订单状态
	/**
	 * Id taken from the last successful response, not from the edit text; it becomes the
	 * ChangePrice and SendGoodsId extras.
	 */
	private String orderid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serachorder_item);
		setTitleCenterTextView("订单搜索");
		// serachOrderItem is assigned only in initViews, so the views must already be bound when
		// this line runs, or it throws NullPointerException. Hiding the panel keeps the empty
		// result fields out of sight until a search succeeds.
		serachOrderItem.setVisibility(View.GONE);

	}

	@Override
	public void initViews() {
		trade_serach_et_item = ViewUtils.findViewById(mActivity,
				R.id.trade_serach_et_item);
		trade_serachimg_item = ViewUtils.findViewById(mActivity,
				R.id.trade_serachimg_item);
		serachOrderItem = ViewUtils.findViewById(mActivity,
				R.id.serachOrderItem);
		order_id_etserach = ViewUtils.findViewById(mActivity,
				R.id.order_id_etserach);
		order_time_etserach = ViewUtils.findViewById(mActivity,
				R.id.order_time_etserach);
		order_sum_etserach = ViewUtils.findViewById(mActivity,
				R.id.order_sum_etserach);
		change_price_etserach = ViewUtils.findViewById(mActivity,
				R.id.change_price_etserach);
		trade_send_etserach = ViewUtils.findViewById(mActivity,
				R.id.trade_send_etserach);
		oder_itmsclvoder_itmsclv_etserach = ViewUtils.findViewById(mActivity,
				R.id.oder_itmsclvoder_itmsclv_etserach);

	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		// The edit text is registered too, but onClick has no case for its id, so a tap on it
		// falls to default and does nothing.
		trade_serach_et_item.setOnClickListener(this);
		trade_serachimg_item.setOnClickListener(this);
		change_price_etserach.setOnClickListener(this);
		trade_send_etserach.setOnClickListener(this);

	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.trade_serachimg_item:
			// Only emptiness is checked: any non-empty text, including spaces, is sent as the
			// order id.
			if (trade_serach_et_item.getText().length() == 0) {
				ToastUtil.showShortToastMessage(mContext, "订单输入不能为空");
           }else  if(trade_serach_et_item.getText().length()!=0){
				HashMap<String, String> params = new HashMap<String, String>();
				String uid = SharedPreferenceUtil.getString(mContext, "uid");
				params.put("uid", uid);
				params.put("orderid", trade_serach_et_item.getText().toString());
				 Log.i("TAG",trade_serach_et_item.getText().toString());
				MyResultCallback<TradeSearchOrderBean> callback = new MyResultCallback<TradeSearchOrderBean>(
						mContext) {
					@Override
					public void onResponse(TradeSearchOrderBean response) {
						// A response without an orderid counts as a failed lookup: the toast
						// appears, and the panel, fields and buttons keep whatever an earlier
						// search left in them.
						if(response.getOrderid()==null){
							ToastUtil.showShortToastMessage(mContext, "订单格式不正确");
						}else{
							order_id_etserach.setText(response.getOrderid());
							order_time_etserach.setText(response.getTime());
							order_sum_etserach.setText(response.getOrder_amount());
							status = response.getStatus();
							orderid = response.getOrderid();
							// Status codes arrive as the strings "0" to "6". Only "0" (awaiting
							// payment) shows the change-price button, and every other known code
							// hides it.
							switch (status) {
							case "0":// 待付款
								trade_send_etserach.setText("催付款");
								change_price_etserach.setText("修改价格");
								change_price_etserach.setVisibility(View.VISIBLE);

								break;
							case "1":// 已付款
								trade_send_etserach.setText("发货");
								change_price_etserach.setVisibility(View.GONE);

								break;
							case "2":// 代发货
								trade_send_etserach.setText("待发货");
								change_price_etserach.setVisibility(View.GONE);

								break;
							case "3":// 已发货
								trade_send_etserach.setText("已发货");
								change_price_etserach.setVisibility(View.GONE);

								break;
							case "4":// 已收货
								trade_send_etserach.setText("已收货");
								change_price_etserach.setVisibility(View.GONE);

								break;
							case "5":// 完成
								trade_send_etserach.setText("完成");
								change_price_etserach.setVisibility(View.GONE);

								break;
							case "6":// 取消
								trade_send_etserach.setText("取消订单");
								change_price_etserach.setVisibility(View.GONE);

								break;

							default:
								ToastUtil.showShortToastMessage(mContext, "订单格式异常");
								
								break;
							}

							// A new adapter is built for each search, so a second lookup replaces
							// the earlier order's items rather than adding to them.
							SerachOrderItemActivityAdapter adapter = new SerachOrderItemActivityAdapter(
									mContext, response.getGoods(),
									R.layout.fragment_trade_item);
							oder_itmsclvoder_itmsclv_etserach.setAdapter(adapter);
							serachOrderItem.setVisibility(View.VISIBLE);

						}
					}

					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.showShortToastMessage(mContext, "网络异常");
					}
				};
				// Because the call is asynchronous, repeated taps send separate requests, and
				// whichever response arrives last fills the panel.
				OkHttpClientManager
						.postAsyn(Constants.Urls[44], params,
								callback);}else{
				ToastUtil.showShortToastMessage(mContext, "订单格式不正确");
			}
			break;
		case R.id.change_price_etserach://修改价格
			// Uses orderid from the last response; the search callback makes this button visible
			// only when that order's status was "0".
			Intent intent = new Intent(mContext, ChangePriceActivity.class);
			intent.putExtra("ChangePrice", orderid);
			mContext.startActivity(intent);
			break;
		case R.id.trade_send_etserach://发货
			Intent sendIntent = new Intent(mContext, SendGoodsActivity.class);
			sendIntent.putExtra("SendGoodsId", orderid);
			// status must be non-null here, because a switch over a null String throws
			// NullPointerException, and it is set only by a successful search. Example: with
			// status "1" the tap shows "已付款" and opens SendGoodsActivity with SendGoodsId set to
			// orderid. Only "1" and "2" open that screen; "0" shows a toast and sends no request.
			switch (status) {
			case "0":// 待付款
				ToastUtil.showShortToastMessage(mContext, "已经提示买家付款。");
				break;
			case "1":// 已付款
				ToastUtil.showShortToastMessage(mContext, "已付款");
				mContext.startActivity(sendIntent);
				break;
			case "2":// 代发货
				ToastUtil.showShortToastMessage(mContext, "待发货");
				mContext.startActivity(sendIntent);
				break;
			case "3":// 已发货
				ToastUtil.showShortToastMessage(mContext, "已发货");
				break;
			case "4":// 已收货
				ToastUtil.showShortToastMessage(mContext, "买家已收货");
				break;
			case "5":// 完成
				ToastUtil.showShortToastMessage(mContext, "订单已完成");
				break;
			case "6":// 取消
				ToastUtil.showShortToastMessage(mContext, "订单已取消");
				break;

			default:
				break;
			}

			break;
		default:
			break;
		}
	}

}
