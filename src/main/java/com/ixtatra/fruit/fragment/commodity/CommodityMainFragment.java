/*
 * Shows the merchant's goods menu. It inflates the goods layout, posts the stored uid to fetch two
 * counts, and fills the two count labels when the reply arrives. It then routes taps on the five
 * menu rows. createViewAdded must run first because initFragmentView looks up every view inside
 * mView, and registFragmentEvent needs those fields to be set. Four rows open a goods screen only
 * when the inherited shop_state equals "1"; otherwise a toast asks the user to open the shop
 * first. The fast-goods row only reports that the feature is not open yet.
 */
package com.ixtatra.fruit.fragment.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.commodity.BusinessCommodityActivity;
import com.ixtatra.fruit.activity.commodity.BusinessCommodityXiaJiaActivity;
import com.ixtatra.fruit.activity.commodity.FreightGoodsActivity;
import com.ixtatra.fruit.activity.commodity.MyCommodityClassifyActivity;
import com.ixtatra.fruit.domain.commodity.CommodityMainBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class CommodityMainFragment extends BaseFragment implements
		OnClickListener {
	private View mView;
	private PercentRelativeLayout mGoodsing, nextGoods, fastGoods,
			freightGoods, fenlei_goods;
	private TextView shoppingMain_nums, shoppingMain_yxiaj;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout parameters are not resolved against a
		// container; the view is kept in mView for the lookups in initFragmentView.
		mView =inflater.inflate(R.layout.fragment_commodity, null);
		setTitleCenterTextView("商品");
		setTitleLeftImageVisible(false, false);
		return mView;
	}

	@Override
	public void initFragmentView() {
		mGoodsing = ViewUtils.findViewById(mView,R.id.goodsing);
		nextGoods = ViewUtils.findViewById(mView,R.id.next_goods);
		fastGoods = ViewUtils.findViewById(mView,R.id.fast_goods);
		freightGoods = ViewUtils.findViewById(mView,R.id.freight_goods);
		fenlei_goods = ViewUtils.findViewById(mView,R.id.fenlei_goods);
		shoppingMain_nums = ViewUtils.findViewById(mView,R.id.shoppingMain_nums);
		shoppingMain_yxiaj = ViewUtils.findViewById(mView,R.id.shoppingMain_yxiaj);
		Map<String,String> params = new HashMap<String,String>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		MyResultCallback<CommodityMainBean> myResultCallback = new MyResultCallback<CommodityMainBean>(mContext) {
			
			@Override
			public void onResponse(CommodityMainBean response) {
				// This runs only after the asynchronous post completes, so until then both labels
				// keep their layout text; the reply then puts rackone on the first label and
				// racktwo on the second.
				shoppingMain_nums.setText(response.getRackone());
				shoppingMain_yxiaj.setText(response.getRacktwo());
			}
			
			@Override
			public void onError(Request request, Exception e) {
				// On failure the counts stay as they were, and only a short network-error toast is
				// shown.
				ToastUtil.showShortToastMessage(mContext, "网络异常");
				
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[63], params, myResultCallback);
	}

	@Override
	public void registFragmentEvent() {
		mGoodsing.setOnClickListener(this);
		nextGoods.setOnClickListener(this);
		fastGoods.setOnClickListener(this);
		freightGoods.setOnClickListener(this);
		fenlei_goods.setOnClickListener(this);
	}

	@Override
	public void releaseFragmentResource() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goodsing:
			// The comparison is on the exact string "1", so any other value, including "0", shows
			// the open-shop prompt instead of opening the screen.
			if (shop_state.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,BusinessCommodityActivity.class));
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}
			break;
		case R.id.next_goods:
			if (shop_state.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,BusinessCommodityXiaJiaActivity.class));
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}
			break;
		case R.id.fast_goods:
			ToastUtil.showShortToastMessage(mContext, "该功能暂未开放");
			break;
		case R.id.freight_goods:
			if (shop_state.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,FreightGoodsActivity.class));
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}
			break;
		case R.id.fenlei_goods:
			if (shop_state.equals("1")) {
				mActivity.startActivity(new Intent(mActivity,MyCommodityClassifyActivity.class));
			}else{
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}			break;
		default:
			break;
		}
	}

}
