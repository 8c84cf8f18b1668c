package com.ixtatra.fruit.activity.shop;

import android.os.Bundle;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;

/**
 * 资金管理
 */
public class MoneyManagerActivity extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_money_manage);
		setTitleCenterTextView("资金管理");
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
