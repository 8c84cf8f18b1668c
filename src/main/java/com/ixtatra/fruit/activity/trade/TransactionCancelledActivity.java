/*
 * Screen titled for a cancelled trade that only sets its title in onCreate; it sets no layout of
 * its own, and its four hook methods are empty.
 */
package com.ixtatra.fruit.activity.trade;

import android.os.Bundle;

import com.ixtatra.fruit.activity.AbstractActivity;

/**
 * 交易取消
 */
public class TransactionCancelledActivity extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("交易取消");
	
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
