/*
 * Builds the merchant's shop home screen. It inflates the layout and reads the saved
 * entity-verification status, then binds the entry rows and starts an asynchronous request whose
 * result fills in the shop logo and name. After that it routes every row click to a screen or a
 * toast. createViewAdded must run before initFragmentView, which needs mView and entity_state, and
 * initFragmentView must run before registFragmentEvent, which attaches listeners to the views it
 * found. Most entries first check the inherited shop_state against "1", while the status label
 * branches on entity_state.
 */
package com.ixtatra.fruit.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.shop.MerchantAuthenticationActivity;
import com.ixtatra.fruit.activity.shop.MoneyManagerActivity;
import com.ixtatra.fruit.activity.shop.MyCardActivity;
import com.ixtatra.fruit.activity.shop.PraiseManageActivity;
import com.ixtatra.fruit.activity.shop.ShopErWeiMaActivity;
import com.ixtatra.fruit.activity.shop.SysTemSettingActivity;
import com.ixtatra.fruit.domain.user.UserMsgBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.CircleImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ShopMianFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	private PercentLinearLayout mSystemset;
	private PercentLinearLayout myPraise;
	private PercentLinearLayout mShopRZ;
	private PercentLinearLayout moneyManage;// 资金管理
	private PercentLinearLayout shopCard;// 我的银行卡
	private PercentLinearLayout shopErwei;// 二维码
	private TextView shopfragment_state;
	private CircleImageView shop_logo;
	private TextView shop_name;
	private View mView;
	/**
	 * Read once in createViewAdded from the "entity_status" preference and not read again, so a
	 * later change shows only when the view is created again.
	 */
	private String entity_state;// 实体认证状态

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		// Inflated with no parent, and kept in mView for the lookups in initFragmentView.
		mView = inflater.inflate(R.layout.fragment_shop, null);
		setTitleCenterTextView("我的店铺");
		setTitleRightTextView("分享");
		title_leftimageview.setVisibility(View.GONE);
		entity_state = SharedPreferenceUtil.getString(mContext, "entity_status");
		return mView;
	}

	@Override
	public void initFragmentView() {
		mSystemset = ViewUtils.findViewById(mView,
				R.id.systemset);
		myPraise = ViewUtils.findViewById(mView,
				R.id.mypraise);
		mShopRZ = ViewUtils.findViewById(mView,
				R.id.shopRZ);
		moneyManage = ViewUtils.findViewById(mView,
				R.id.money_manage);
		shopCard = ViewUtils.findViewById(mView,
				R.id.shop_card);
		shopErwei = ViewUtils.findViewById(mView,
				R.id.shop_erwei);
		shop_name = ViewUtils.findViewById(mView, R.id.shopmain_Name);
		shop_logo = (CircleImageView) mView.findViewById(R.id.shopmain_img);
		shopfragment_state = ViewUtils.findViewById(mView,
				R.id.shopfragment_state);
		// 请求服务器数据
		OkHttpClientManager.ResultCallback<UserMsgBean> myResultCallback = new OkHttpClientManager.ResultCallback<UserMsgBean>() {
			@Override
			public void onResponse(UserMsgBean response) {
				String store_logo = response.getStore_logo();
				Log.i("TAG", store_logo + "=============");
				ImageUtils.setImageFromUrl(shop_logo, "http://fruit.example"
						+ store_logo, R.drawable.title2);
				String store_name = response.getStore_name();
				shop_name.setText(store_name);
			}

			@Override
			public void onError(Request request, Exception e) {
				// A failed request only shows a network hint; the logo and name views keep their
				// layout defaults.
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}

		};
		OkHttpClientManager.getAsyn(Constants.Urls[11], myResultCallback);
		// Only status "1" changes the label's colour and text here; any other value keeps the
		// layout's default, and the click handler below treats each case separately.
		if(entity_state.equals("1")){
			shopfragment_state.setBackgroundColor(mContext.getResources().getColor(R.color.title_backgroud));
			shopfragment_state.setText("已认证");
		} 
	}

	@Override
	public void registFragmentEvent() {
		mSystemset.setOnClickListener(this);
		myPraise.setOnClickListener(this);
		mShopRZ.setOnClickListener(this);
		moneyManage.setOnClickListener(this);
		shopCard.setOnClickListener(this);
		shopErwei.setOnClickListener(this);
		title_righttextview.setOnClickListener(this);
		// The status label is clickable too; its case in onClick decides by entity_state rather
		// than shop_state.
		shopfragment_state.setOnClickListener(this);

	}

	@Override
	public void releaseFragmentResource() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.systemset:// 设置
			mActivity.startActivity(new Intent(mActivity,
					SysTemSettingActivity.class));
			break;
		case R.id.mypraise:// 赞
			// A shop_state other than "1" means the shop is not open: the toast is shown and break
			// leaves the switch before the activity starts; the same guard repeats in the cases
			// below.
			if (!shop_state.equals("1")) {//店铺未开启
				ToastUtil.showShortToastMessage(mContext, "店铺未开启");
				break;
			}
			mActivity.startActivity(new Intent(mActivity,
					PraiseManageActivity.class));
			break;
		case R.id.shopRZ:// 商家认证
			if (!shop_state.equals("1")) {
				ToastUtil.showShortToastMessage(mContext, "店铺未开启");
				break;
			}
			mActivity.startActivity(new Intent(mActivity,
					MerchantAuthenticationActivity.class));
			break;
		case R.id.money_manage:// 资金管理
			if (!shop_state.equals("1")) {
				ToastUtil.showShortToastMessage(mContext, "店铺未开启");
				break;
			}
			mActivity.startActivity(new Intent(mActivity,
					MoneyManagerActivity.class));
			break;
		case R.id.shop_card:// 我的银行卡
			// Unlike the other guarded entries, this branch still opens MyCardActivity after the
			// toast, so the card screen opens whatever shop_state holds.
			if (!shop_state.equals("1")) {
				ToastUtil.showShortToastMessage(mContext, "店铺未开启");
				mActivity
						.startActivity(new Intent(mActivity, MyCardActivity.class));
				break;
			}
			mActivity.startActivity(new Intent(mActivity, MyCardActivity.class));
			break;
		case R.id.shop_erwei:// 商铺二维码
			if (!shop_state.equals("1")) {
				ToastUtil.showShortToastMessage(mContext, "店铺未开启");
				break;
			}
			mActivity.startActivity(new Intent(mActivity,
					ShopErWeiMaActivity.class));
			break;
		case R.id.title_righttextview:// 分享
			// Sharing has its own message for a closed shop and calls showShare only when
			// shop_state is "1".
			if (!shop_state.equals("1")) {
				ToastUtil.showShortToastMessage(mContext, "您未开启店铺,所以无法享用店铺分享");
				break;
			}
			showShare();//分享内容
			break;
		case R.id.shopfragment_state://实体认证
			// Status "-1" or "2" opens MerchantAuthenticationActivity, "0" and "1" only show a
			// toast, and any other value does nothing; for example "2" shows the retry message and
			// then starts the activity.
			if (entity_state.equals("-1")) {//未实体认证
				startActivity(new Intent(mActivity,MerchantAuthenticationActivity.class));
			} else if(entity_state.equals("0")){//实体认证已提交
				ToastUtil.showShortToastMessage(mContext, "您的实体认证已提交,请耐心等待审核");
			} else if(entity_state.equals("1")){//实体认证通过
				ToastUtil.showShortToastMessage(mContext, "您的实体认证已通过审核,谢谢您的使用");
			} else if(entity_state.equals("2")){//实体未通过
				ToastUtil.showShortToastMessage(mContext, "您的实体认证未通过,请重新申请审核");
				startActivity(new Intent(mActivity,MerchantAuthenticationActivity.class));
			}
			break;
		}
	}
}
