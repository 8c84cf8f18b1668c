package com.ixtatra.fruit.activity.shop;

import android.os.Bundle;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;

/**
 * 系统设置
 */
public class SysTemSettingActivity extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_setsystem);
		setTitleCenterTextView("系统设置");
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
