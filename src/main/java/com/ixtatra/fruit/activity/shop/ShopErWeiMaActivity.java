package com.ixtatra.fruit.activity.shop;

import android.os.Bundle;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;

/**
 * 店铺二维码
 */
public class ShopErWeiMaActivity extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_myerw);
		setTitleCenterTextView("店铺二维码");
	}

	@Override
	public void initViews() {

	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {

	}

	@Override
	public void releaseResource() {

	}
}
