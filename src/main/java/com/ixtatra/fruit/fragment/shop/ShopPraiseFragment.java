/*
 * Shows the merchant's rating summary. initFragmentView looks up the views, then
 * registFragmentEvent posts the saved uid and fills them from the ShopPraiseFragmentBean the
 * callback receives. initFragmentView has to run first, because the callback writes straight into
 * the fields it assigns. Each of the three scores is shown twice, as a star rating and as text
 * with a 分 suffix.
 */
package com.ixtatra.fruit.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.domain.shop.ShopPraiseFragmentBean;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

/**
 * 赞管理页面
 */
public class ShopPraiseFragment extends BaseFragment {
	private View mView;
	private TextView praise_state;// 是否认证
	private TextView praise_f;// 总分
	private TextView xjbpf_tx;// 性价比评分
	private TextView cxdpf_tx;// 承信度评分
	private TextView zlpf_tx;// 总量评分
	private TextView praise_people_num;// 参与评分人数
	private RatingBar praise_ratingbarzl;// 总量评分
	private RatingBar praise_ratingbarxjb;// 性价比评分
	private RatingBar praise_ratingbarcxd;// 承信度评分
	private TextView praisehttp;// 店铺地址
	private ImageView praise_img;// 店铺图标
	private TextView praise_Name;// 店铺名称

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_shop_praise, null);
		titleView.setVisibility(View.GONE);//不显示标题
		return mView;
	}

	@Override
	public void initFragmentView() {
		//初始化赞管理数据
		praise_img = ViewUtils.findViewById(mView, R.id.praise_img);
		praise_Name = ViewUtils.findViewById(mView, R.id.praise_Name);
		praise_state = ViewUtils.findViewById(mView, R.id.praise_state);
		praisehttp = ViewUtils.findViewById(mView, R.id.praisehttp);
		praise_f = ViewUtils.findViewById(mView, R.id.praise_f);
		zlpf_tx = ViewUtils.findViewById(mView, R.id.zlpf_tx);
		xjbpf_tx = ViewUtils.findViewById(mView, R.id.xjbpf_tx);
		cxdpf_tx = ViewUtils.findViewById(mView, R.id.cxdpf_tx);
		praise_people_num = ViewUtils.findViewById(mView,
				R.id.praise_people_num);
		praise_ratingbarzl = ViewUtils.findViewById(mView,
				R.id.praise_ratingbarzl);
		praise_ratingbarxjb = ViewUtils.findViewById(mView,
				R.id.praise_ratingbarxjb);
		praise_ratingbarcxd = ViewUtils.findViewById(mView,
				R.id.praise_ratingbarcxd);
	}

	@Override
	public void registFragmentEvent() {
		//显示的是商家评分
		String uid=SharedPreferenceUtil.getString(mContext, "uid");
		// The request body carries only the uid read from preferences under "uid".
		HashMap<String, String> params = new HashMap<String,String>();
		params.put("uid", uid);
		MyResultCallback<ShopPraiseFragmentBean> callback=new MyResultCallback<ShopPraiseFragmentBean>(mContext) {

			@Override
			public void onResponse(ShopPraiseFragmentBean response) {
				// The logo path is appended to a fixed host prefix, with R.color.white as the
				// placeholder.
				ImageUtils.setImageFromUrl(praise_img,  "http://fruit.example"
						+ response.getLogo(), R.color.white);
				praise_Name.setText(response.getStorename());
				// Only examine values "0" and "1" set the label; any other value leaves its
				// current text.
				switch (response.getExamine()) {
				case "0":
					praise_state.setText("未认证商家");
					break;
				case "1":
					praise_state.setText("已认证");
					break;
				}
				praisehttp.setText(response.getUrl());
				// The count gets a 人 suffix, so a count of 12 shows as "12人".
				praise_people_num.setText(response.getCount()+"人");
				// Each score string is parsed with Float.valueOf, so "4.5" becomes 4.5f; a value
				// that is not a number makes the call throw before the text views below are set.
				praise_ratingbarzl.setRating(Float.valueOf(response.getServer_score()));//总量评分
				praise_ratingbarxjb.setRating(Float.valueOf(response.getQuality_score()));//性价比
				praise_ratingbarcxd.setRating(Float.valueOf(response.getLogistics_score()));//承信度
				// The total is set as the raw string, without the 分 suffix the three scores below
				// get.
				praise_f.setText(response.getScore());//总分
				zlpf_tx.setText(response.getServer_score()+"分");
				xjbpf_tx.setText(response.getQuality_score()+"分");
				cxdpf_tx.setText(response.getLogistics_score()+"分");
				
				
			}

			@Override
			public void onError(Request request, Exception e) {
				
				
			}
		};
		// The POST is asynchronous, so registFragmentEvent returns before any view is filled.
		OkHttpClientManager.postAsyn(Constants.Urls[33], params, callback);
	}

	@Override
	public void releaseFragmentResource() {

	}

}
