/*
 * Lists the user's purchase orders one page at a time. UpData posts the stored uid and the page
 * field to Urls[45], and each response builds a new adapter. The list therefore shows only the
 * current page and is never appended to. Loads run in createViewAdded, in onResume and on each
 * pull. A pull up moves page forward and a pull down moves it back, stopping at 1. The inner
 * adapter binds each order row and labels its two buttons by the order's status. A successful
 * cancel or delete calls UpData again, so the same page reloads.
 */
package com.ixtatra.fruit.fragment.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.trade.TradeDetailActivityRight;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.adapter.trade.TradeMianAdapterItemRight;
import com.ixtatra.fruit.domain.trade.PurchaseOrderBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.ListViewForScrollView;

import java.util.HashMap;
import java.util.List;

public class TradePurchaseFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	protected PullToRefreshListView listview;
	protected View mView;
	protected TradeMainRightAdapter tradeMainRightAdapter;
	/**
	 * page starts at 1 and is sent as text. Only onPullDownToRefresh lowers it, and only while it
	 * is above 1, so it never falls below 1.
	 */
	protected int page = 1;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_trade_itemright, null);
		titleView.setVisibility(View.GONE);
		UpData();
		return mView;
	}

	@Override
	public void initFragmentView() {
		listview = ViewUtils.findViewById(mView, R.id.purchase_order_lv_right);

	}

	@Override
	public void registFragmentEvent() {
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.setOnRefreshListener(this);
	}

	/**
	 * Example: after one pull up, page is 2, the request carries page "2", and onResponse replaces
	 * the whole list with that page's orders.
	 */
	protected void UpData() {
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		params.put("page", String.valueOf(page));
		MyResultCallback<List<PurchaseOrderBean>> callback = new MyResultCallback<List<PurchaseOrderBean>>(
				mContext) {
			@Override
			public void onResponse(List<PurchaseOrderBean> response) {
				tradeMainRightAdapter = new TradeMainRightAdapter(mContext,
						response, R.layout.fragment_trade_items_right);
				listview.setAdapter(tradeMainRightAdapter);
				tradeMainRightAdapter.notifyDataSetChanged();
				// The indicator closes one second after the data is set. This is on top of the
				// immediate onRefreshComplete in the pull handlers.
				listview.postDelayed(new Runnable() {
					@Override
					public void run() {
						listview.onRefreshComplete();
					}
				}, 1000); // 延时1秒刷新
			}

			// A failed load leaves the previous adapter in place and shows no message.
			@Override
			public void onError(Request request, Exception e) {
			}
		};

		OkHttpClientManager.postAsyn(Constants.Urls[45], params, callback);
	}

	public class TradeMainRightAdapter extends CommonAdapter<PurchaseOrderBean> {
		/**
		 * These fields are overwritten on every row bind. Each row's listeners are attached right
		 * after the assignment, so they stay with that row, while the fields end up holding the
		 * buttons of the last row bound.
		 */
		private Button btton_change,btton_send ;

		public TradeMainRightAdapter(Context context,
				List<PurchaseOrderBean> datas, int layoutId) {
			super(context, datas, layoutId);

		}

		@Override
		public void convert(ViewHolder holder, final PurchaseOrderBean t) {
			// orderid and status are captured when the row is bound. The listeners below use these
			// captured values, not a later reload.
			final String orderid = t.getOrderid();
			final String status = t.getStatus();
			holder.setText(R.id.order_id_right, "订单号：" + t.getOrderid());
			holder.setText(R.id.order_money_right, "订单金额：" + t.getOrder_amount());
			btton_change =holder.getView(R.id.change_price_right);
			btton_send =holder.getView(R.id.trade_send_right);
			ListViewForScrollView listViewForScrollView = holder
					.getView(R.id.oder_itmsclv_right);
			// Each order row gets its own nested adapter, built from the order's item list,
			// t.getOrder().
			TradeMianAdapterItemRight tradeMianAdapterItemRight = new TradeMianAdapterItemRight(
					mContext, t.getOrder(), R.layout.fragment_trade_rightitem);
			listViewForScrollView.setAdapter(tradeMianAdapterItemRight);
			
			btton_change.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The left button acts on status. "0" posts a change to status "6" to
					// Urls[83], and "6" posts a delete to Urls[79]. "1", "2" and "5" only show
					// toasts, and any other status does nothing.
					switch (status) {
					case "0"://取消订单
						ToastUtil.showShortToastMessage(mContext, "取消订单Tost");
											HashMap<String, String> params =new HashMap<String, String>();
											String uid =SharedPreferenceUtil.getString(mContext, "uid");
											params.put("uid", uid);
											params.put("orderid",t.getOrderid());
											//状态(0:待付款 1:已付款 2:待发货 3:已发货,在路上... 4:已收货 5:已完成 6:已取消)
											params.put("status", "6");
						
											MyResultCallback<Integer>  callback =new MyResultCallback<Integer>(mContext) {
						@Override
						public void onResponse(Integer response) {
							// Only a reply of 1 reloads the page through UpData, which shows the
							// order's new status. A reply of 0 shows a failure toast, and other
							// values are ignored.
							switch (response) {
							case 0:
								ToastUtil.showShortToastMessage(mContext, "取消订单失败");
								break;
							case 1:
								Log.i("TAG", response.toString());
								ToastUtil.showShortToastMessage(mContext, "取消订单成功");
								UpData();
								break;

							default:
								break;
							}						
						}

						@Override
						public void onError(Request request, Exception e) {
								// A network failure only shows a toast, and the row keeps its old
								// status.
								ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
						}
											};
											
											
											OkHttpClientManager.postAsyn(Constants.Urls[83], params, callback);
						break;					
					case "6":
						HashMap<String, String> deleteParams =new HashMap<String, String>();
						String userUid =SharedPreferenceUtil.getString(mContext, "uid");
						deleteParams.put("uid", userUid);
						deleteParams.put("orderid",t.getOrderid());
					
						MyResultCallback<Integer>  deleteCallback =new MyResultCallback<Integer>(mContext) {	
					@Override
					public void onResponse(Integer response) {
						// -1, 0 and 1 each show their own toast, and only 1 reloads the current
						// page.
						switch (response) {
						case -1:
							ToastUtil.showShortToastMessage(mContext, "此状态不支持删除");											
							break;
						case 0:
							ToastUtil.showShortToastMessage(mContext, "删除订单失败");
							break;
						case 1:
							ToastUtil.showShortToastMessage(mContext, "删除订单成功");
							UpData();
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
					OkHttpClientManager.postAsyn(Constants.Urls[79], deleteParams, deleteCallback);
						break;

					case "5":
						ToastUtil.showShortToastMessage(mContext, "5");				
						break;

					case "1":
						ToastUtil.showShortToastMessage(mContext, "已提醒商家");					
						break;

					case "2":
						ToastUtil.showShortToastMessage(mContext, "已提醒商家发货");					
						break;

					default:
						break;
					}
					
				}
			});
			btton_send.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// The right button sends no request. Each status only shows a toast.
					switch (status) {
						case "0":
							ToastUtil.showShortToastMessage(mContext, "支付订单跳转到支付接口");
							break;
						case "1":
							ToastUtil.showShortToastMessage(mContext, "您已经付款");
							break;
						case "2":
							ToastUtil.showShortToastMessage(mContext, "以提醒发货");
							break;
						case "3":
							ToastUtil.showShortToastMessage(mContext, "已发货,在路上...");
							break;
						case "4":
							ToastUtil.showShortToastMessage(mContext, "您已经收货");
							break;
						case "5":
							ToastUtil.showShortToastMessage(mContext, "订单已完成");
							break;
						case "6":
							ToastUtil.showShortToastMessage(mContext, "订单已取消");
							break;
	
						default:
							break;
						}
					
				}
			});
			
			// item点击事件
			listViewForScrollView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent = new Intent(mContext,
									TradeDetailActivityRight.class);
							intent.putExtra("SendDetailssIdRight", orderid);
							mContext.startActivity(intent);
						}
					});
			// 状态: 0:待付款 1:已付款 2:待发货 3:已发货,在路上... 4:已收货 5:已完成 6:已取消
			btton_change.setVisibility(View.VISIBLE);
			switch (t.getStatus()) {
			case "0":// 待付款
				holder.setText(R.id.change_price_right, "取消订单");	
				holder.setText(R.id.trade_send_right, "付款");						
				break;
			case "1":
				holder.setText(R.id.change_price_right, "提醒商家");
				holder.setText(R.id.trade_send_right, "已付款");

				break;
			case "2":
				holder.setText(R.id.change_price_right, "提醒商家");
				holder.setText(R.id.trade_send_right, "待发货");					
				break;
			case "3":
				holder.getView(R.id.change_price_right).setVisibility(View.GONE);
				holder.setText(R.id.trade_send_right, "已发货");
				break;
			
			case "4":
				holder.getView(R.id.change_price_right).setVisibility(View.GONE);
				holder.setText(R.id.trade_send_right, "已收货");					
				break;
			case "5":
				holder.setText(R.id.change_price_right, "删除");	
				holder.setText(R.id.trade_send_right, "已完成");					
				break;
				
			case "6":
				holder.setText(R.id.change_price_right, "删除");	
				holder.setText(R.id.trade_send_right, "已取消");							
				break;

			default:
				break;
			}

			// Tapping the order number opens the same detail screen with the same extra as an item
			// tap.
			holder.getView(R.id.order_id_right).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,
									TradeDetailActivityRight.class);
							intent.putExtra("SendDetailssIdRight", orderid);
							mContext.startActivity(intent);

						}
					});
		}
	}

	@Override
	public void releaseFragmentResource() {

	}

	@Override
	public void onResume() {
		super.onResume();
		UpData();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The pull indicator is closed at once, and any page change and reload follows.
		refreshView.onRefreshComplete();
		// Paging goes down while page is above 1. For example, 2 goes to 1, and at 1 only a toast
		// appears.
		if (page > 1) {
			page--;
			UpData();
		} else {
			ToastUtil.showShortToastMessage(mContext, "已到达顶部");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.onRefreshComplete();
		// There is no upper bound on page. Each pull up moves it on by one, for example from 3 to
		// 4, and the list shows whatever that request returns.
		page++;
		UpData();

	}	
}
