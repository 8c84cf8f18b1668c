/*
 * Shows a screen titled 交易完成 and nothing else: onCreate sets no content view, and every
 * AbstractActivity hook here is left empty, so no views or data are loaded.
 */
package com.ixtatra.fruit.activity.trade;

import android.os.Bundle;

import com.ixtatra.fruit.activity.AbstractActivity;

/**
 *已成交订单
 */
public class TheDealActivity extends AbstractActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("交易完成");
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
