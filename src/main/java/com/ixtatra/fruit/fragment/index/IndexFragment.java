/*
 * Builds the merchant home screen from values saved in shared preferences: user id, avatar path,
 * store name, user type, three counters and shop state. The user type decides the title, a welcome
 * toast, and what the second quick icon shows and opens. The shop state picks the open or closed
 * shop badge. onClick sends taps on the registered views either to other screens or to the host
 * activity's radio buttons, and most targets open only when shopstate equals "1". shopstate is
 * read at the end of initFragmentView, so every click path depends on that method having run.
 */
package com.ixtatra.fruit.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.commodity.BusinessCommodityActivity;
import com.ixtatra.fruit.activity.commodity.EvaluatorActivity;
import com.ixtatra.fruit.activity.index.AboutmeActivity;
import com.ixtatra.fruit.activity.index.PurchaseActivity;
import com.ixtatra.fruit.activity.index.ShopStatisticsActivity;
import com.ixtatra.fruit.activity.shop.Create_shopActivity;
import com.ixtatra.fruit.activity.shop.MoneyManagerActivity;
import com.ixtatra.fruit.activity.trade.WaitBuyerMoneyActivity;
import com.ixtatra.fruit.activity.trade.WaitSendTradeActivity;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.CircleImageView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class IndexFragment extends BaseFragment implements OnClickListener {
	protected PercentRelativeLayout index_headrl, wait_sendRl, refundRl,marketingRl,today_orderRl;
	protected CircleImageView headview;
	protected RadioButton clientButton, shopButton, TradeButton;
	protected ImageView iv4_1, iv4_2, iv4_3, iv4_4,shop_open;
	protected TextView attentionTv, clientTv, trackTv, tv4_2,indexName,index_id;

	protected View mView;
	protected ImageView title_leftimIv;
	private String shopstate;
	private String user_type;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = inflater.inflate(R.layout.fragment_index, null);
		setTitleCenterTextView("干鲜水果平台批发商");
		title_leftimageview.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void initFragmentView() {
		title_leftimIv = ViewUtils.findViewById(mView,R.id.title_leftimageview);
		headview = (CircleImageView) mView.findViewById(R.id.index_head);
		iv4_1 = ViewUtils.findViewById(mView, R.id.iv4_1);
		iv4_2 = ViewUtils.findViewById(mView, R.id.iv4_2);
		iv4_3 = ViewUtils.findViewById(mView, R.id.iv4_3);
		iv4_4 = ViewUtils.findViewById(mView, R.id.iv4_4);
		tv4_2 = ViewUtils.findViewById(mView, R.id.tv4_2);
		// These three radio buttons are looked up in the host activity rather than in mView, so
		// checking one from onClick acts on the activity's own controls.
		clientButton = ViewUtils.findViewById(mActivity,R.id.mainfragment_client);
		shopButton = ViewUtils.findViewById(mActivity,R.id.mainfragment_shop);
		TradeButton = ViewUtils.findViewById(mActivity,R.id.mainfragment_trade);
		attentionTv = ViewUtils.findViewById(mView, R.id.attention);
		clientTv = ViewUtils.findViewById(mView, R.id.client);
		trackTv = ViewUtils.findViewById(mView, R.id.track);
		shop_open = ViewUtils.findViewById(mView, R.id.shop_open);
		wait_sendRl = ViewUtils.findViewById(mView, R.id.wait_send);
		refundRl = ViewUtils.findViewById(mView, R.id.refund);
		marketingRl = ViewUtils.findViewById(mView, R.id.marketing);
		today_orderRl = ViewUtils.findViewById(mView, R.id.today_order);
		index_headrl = ViewUtils.findViewById(mView, R.id.index_headrl);
		indexName = ViewUtils.findViewById(mView, R.id.index_Name);
		index_id = ViewUtils.findViewById(mView, R.id.index_id);
		
		String uidkey = SharedPreferenceUtil.getString(mContext, "uid");
		index_id.setText(uidkey);
		String photo_url = SharedPreferenceUtil.getString(mContext, "photoUrl");
		// The avatar is loaded only when a photo path was saved. The path is appended to a fixed
		// host, and fruit_logo is passed as the fallback image.
		if (photo_url!=null) {
			ImageUtils.setImageFromUrl(headview, "http://fruit-wholesale.example"+photo_url, R.drawable.fruit_logo);			
		}
		
		String store_name = SharedPreferenceUtil.getString(mContext, "store_name");
		// With no saved store name, the label shows a fixed default store name.
		if (store_name!=null) {
			indexName.setText(store_name);
		}else{
			indexName.setText("花果山水果批发商");
		}
		user_type = SharedPreferenceUtil.getString(mContext, "user_type");
		
		// This is a string switch. "2" turns the second icon into a purchase-hall shortcut, and
		// "4" into a funds-management shortcut gated on the shop state. Any other value only shows
		// a generic welcome toast, leaving the icon and title as the layout and createViewAdded
		// set them.
		switch (user_type) {
		case "2":
			ToastUtil.showShortToastMessage(mContext, "欢迎您,尊敬的零售商");
			setTitleCenterTextView("干鲜水果平台批发商");
			iv4_2.setImageResource(R.drawable.index_caigou);
			tv4_2.setText("采购大厅");
			// iv4_2 gets its own listener here instead of in registFragmentEvent because its
			// action depends on the user type; onClick has no case for it.
			iv4_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(mContext,PurchaseActivity.class));
				}
			});
			break;
		case "4":
			ToastUtil.showShortToastMessage(mContext, "欢迎您,尊敬的供应商");
			setTitleCenterTextView("干鲜水果平台供应商");
			iv4_2.setImageResource(R.drawable.iconfont_zijintongji);
			tv4_2.setText("资金管理");
			iv4_2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// shopstate is not yet set when this listener is created, but it is assigned
					// later in the same method, before any tap can reach this code.
					if (shopstate.equals("1")) {
						startActivity(new Intent(mContext,MoneyManagerActivity.class));	
					}else{
						ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
					}
				}
			});
			break;
		default:
			ToastUtil.showShortToastMessage(mContext, "欢迎您,尊敬的用户");
			break;
		}
			attentionTv.setText(SharedPreferenceUtil.getString(mContext, "aboutme_num"));
		clientTv.setText(SharedPreferenceUtil.getString(mContext, "client_num"));
		trackTv.setText(SharedPreferenceUtil.getString(mContext, "evaluator_num"));

		// Only "1" shows the opened-shop badge. "-1", "0" and "2" all show the closed badge, and
		// any other value leaves the background as the layout set it.
		shopstate = SharedPreferenceUtil.getString(mContext, "shop_state");
		if (shopstate.equals("-1")) {
			shop_open.setBackgroundResource(R.drawable.dianpuweikaiqi);
		}else if(shopstate.equals("0")){
			shop_open.setBackgroundResource(R.drawable.dianpuweikaiqi);
		}else if(shopstate.equals("1")){
			shop_open.setBackgroundResource(R.drawable.dianpukaiqi);
		}else if(shopstate.equals("2")){
			shop_open.setBackgroundResource(R.drawable.dianpuweikaiqi);
		}
			
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.index_headrl:
			shopButton.setChecked(true);
			break;
		case R.id.shop_open:
			// Each shop state gets its own response: "-1" opens shop creation, "0" reports the
			// shop is under review, "1" says it is open, and "2" says review failed. Any other
			// value is reported as a network problem.
			if (shopstate.equals("-1")) {
				mActivity.startActivity(new Intent(mActivity, Create_shopActivity.class));
			} else if (shopstate.equals("0")) {
				ToastUtil.showShortToastMessage(mContext, "店铺正在审核");
			} else if (shopstate.equals("1")) {
				ToastUtil.showShortToastMessage(mContext, "店铺已开启");
			} else if (shopstate.equals("2")) {
				ToastUtil.showShortToastMessage(mContext, "店铺审核未通过");

			} else {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");

			}
			break;
		case R.id.attention:
			if (shopstate.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,AboutmeActivity.class));	
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}

			break;
		case R.id.client:
			if (shopstate.equals("1")) {
				clientButton.setChecked(true);	
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}

			break;
		case R.id.track:
			if (shopstate.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,EvaluatorActivity.class));	
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}

			break;
		case R.id.iv4_1:
			ToastUtil.showShortToastMessage(mContext, "该功能暂未开放");
			break;
		case R.id.iv4_3:
			if (shopstate.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,ShopStatisticsActivity.class));	
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}
			break;
		case R.id.iv4_4:
			if (shopstate.equals("1")) {
				showShare();
			}else{
				ToastUtil.showShortToastMessage(mContext, "您未开启店铺,所以无法享用店铺分享");
			}
			break;
		case R.id.wait_send:
			if (shopstate.equals("1")) {
				Intent intent = new Intent(mContext,WaitSendTradeActivity.class);
				// Passes "2" under the "daifahuo" extra to WaitSendTradeActivity.
				intent.putExtra("daifahuo", "2");
				mActivity.startActivity(intent);
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}
			break;
		case R.id.today_order:
			if (shopstate.equals("1")) {
				TradeButton.setChecked(true);
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}
			break;
		case R.id.refund:
			// Unlike the other screens, this one opens without checking shopstate, and it passes
			// "0" under the "daifukuan" extra.
			Intent intent2 = new Intent(mContext,WaitBuyerMoneyActivity.class);
			intent2.putExtra("daifukuan", "0");
			mActivity.startActivity(intent2);
			break;
		case R.id.marketing:
			if (shopstate.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,BusinessCommodityActivity.class));
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}
			break;

		default:
			break;
		}
	
	}

	@Override
	public void registFragmentEvent() {
		iv4_1.setOnClickListener(this);
		iv4_3.setOnClickListener(this);
		iv4_4.setOnClickListener(this);
		attentionTv.setOnClickListener(this);
		clientTv.setOnClickListener(this);
		trackTv.setOnClickListener(this);
		index_headrl.setOnClickListener(this);
		wait_sendRl.setOnClickListener(this);
		refundRl.setOnClickListener(this);
		marketingRl.setOnClickListener(this);
		today_orderRl.setOnClickListener(this);
		shop_open.setOnClickListener(this);
	}

	@Override
	public void releaseFragmentResource() {
	}
}
