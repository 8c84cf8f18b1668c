/*
 * Loads the shop's QR card for the current uid and fills three views with the name, the address
 * and the QR image. initDatas posts the request and its callback writes straight into the views
 * found in initViews. The screen has no other events.
 */
package com.ixtatra.fruit.activity.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.domain.shop.ShopCodeBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

/**
 * 店铺二维码: the shop's name, address and QR image (ShopCode).
 */
public class ShopErWeiMaActivity extends AbstractActivity {
	private TextView erw_Name;
	private TextView erwaddres;
	private ImageView iv_erw;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_myerw);
		setTitleCenterTextView("店铺二维码");
	}

	@Override
	public void initViews() {
		erw_Name = ViewUtils.findViewById(mActivity, R.id.erw_Name);
		erwaddres = ViewUtils.findViewById(mActivity, R.id.erwaddres);
		iv_erw = ViewUtils.findViewById(mActivity, R.id.iv_erw);
	}

	@Override
	public void initDatas() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", UserUid);
		// Posts the uid to the Constants.Urls entry at index 76; the reply is typed as a single
		// ShopCodeBean.
		OkHttpClientManager.postAsyn(Constants.Urls[76], params, new MyResultCallback<ShopCodeBean>(mContext) {
			@Override
			public void onResponse(ShopCodeBean response) {
				erw_Name.setText(response.getStore_name());
				erwaddres.setText(response.getAddress());
				// store_qrcode is a path that is joined to a fixed host to form the full image
				// URL. White is passed as the default resource for the image view.
				ImageUtils.setImageFromUrl(iv_erw, "http://fruit.example" + response.getStore_qrcode(), R.color.white);
			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		});
	}

	@Override
	public void registEvent() {

	}

	@Override
	public void releaseResource() {

	}
}
