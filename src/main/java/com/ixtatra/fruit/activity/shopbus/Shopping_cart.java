package com.ixtatra.fruit.activity.shopbus;

import android.os.Bundle;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;

/**
 * 购物车
 */
public class Shopping_cart extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopbus_main);
		setTitleCenterTextView("购物车");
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
