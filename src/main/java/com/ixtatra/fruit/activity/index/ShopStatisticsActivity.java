/*
 * Shows the shop statistics screen: onCreate sets its layout and centred title, and the view,
 * data, event and release hooks do nothing.
 */
package com.ixtatra.fruit.activity.index;

import android.os.Bundle;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;

/**
 * 店铺统计
 */
public class ShopStatisticsActivity extends AbstractActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_statistics);
        setTitleCenterTextView("店铺统计");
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
