/*
 * Shows the shop-creation entry screen: its button opens Create_ShopmsgActivity and the title
 * bar's right text closes this screen. registEvent reads createshop_bt, so initViews must have
 * looked the button up before registEvent runs.
 */
package com.ixtatra.fruit.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;

public class Create_shopActivity extends AbstractActivity {
	protected Button createshop_bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_shop);
		setTitleCenterTextView("创建店铺");
		// View.GONE means the left title image takes no space. The right "退出" text
		// is the only title exit on this screen.
		title_leftimageview.setVisibility(View.GONE);
		title_righttextview.setVisibility(View.VISIBLE);
		title_righttextview.setText("退出");
		setTitleEventright();
	}

	@Override
	public void initViews() {
		createshop_bt = (Button) findViewById(R.id.createshop_bt);
	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		createshop_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// startActivity is called without finish, so this screen stays in the back stack
				// and the back key returns here from the next screen.
				Intent intent = new Intent(Create_shopActivity.this, Create_ShopmsgActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void releaseResource() {

	}

	private void setTitleEventright() {
		// finish closes only this screen, and screens under it in the back stack stay open.
		title_righttextview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}
}
