/*
 * Shows the user's profile fields and bank cards, and hands the profile values on screen to
 * EditMyCardActivity for editing. Both requests are made in onResume rather than initDatas, and
 * their callbacks write into the views found in initViews. The edit click reads the text currently
 * shown, so the editor starts from whatever the last successful load displayed.
 */
package com.ixtatra.fruit.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.shop.BankCardMsgAdapter2;
import com.ixtatra.fruit.domain.user.BankCardBean;
import com.ixtatra.fruit.domain.user.UserMsgBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的名片: the user's card fields (UserInfo) and bank cards; 编辑 opens EditMyCardActivity with
 * the shown values. Both are loaded again on every return, so a saved edit shows here.
 */
public class MyCardActivity extends AbstractActivity {
	private TextView name, phone, fixphone, email, address, hobby;
	private ListView bank_lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_mycard);
		setTitleCenterTextView("我的名片");
		setTitleRightTextView("编辑");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The profile is fetched with a GET and no parameters, while the bank-card request below
		// posts the uid.
		OkHttpClientManager.getAsyn(Constants.Urls[11], new MyResultCallback<UserMsgBean>(mContext) {
			@Override
			public void onResponse(UserMsgBean user) {
				// Fields map by position: mobile fills phone, phone fills fixphone and area fills
				// address. The extras below keep the same pairing.
				name.setText(user.getUser_name());
				phone.setText(user.getMobile());
				fixphone.setText(user.getPhone());
				email.setText(user.getEmail());
				address.setText(user.getArea());
				hobby.setText(user.getHobby());
			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", UserUid);
		OkHttpClientManager.postAsyn(Constants.Urls[21], params, new MyResultCallback<List<BankCardBean>>(mContext) {
			@Override
			public void onResponse(List<BankCardBean> response) {
				// A null list leaves the adapter the list already had, so cards from an earlier
				// load stay on screen.
				if (response != null) {
					bank_lv.setAdapter(new BankCardMsgAdapter2(mContext, response, R.layout.bank_items_2));
				}
			}

			// Failures here are silent, so the profile request's toast is the only network message
			// this screen shows.
			@Override
			public void onError(Request request, Exception e) {
			}
		});
	}

	@Override
	public void initViews() {
		name = ViewUtils.findViewById(mActivity, R.id.changecard_name);
		phone = ViewUtils.findViewById(mActivity, R.id.changecard_phone);
		fixphone = ViewUtils.findViewById(mActivity, R.id.changecard_fixphone);
		email = ViewUtils.findViewById(mActivity, R.id.changecard_mailaddress);
		address = ViewUtils.findViewById(mActivity, R.id.changecard_address);
		hobby = ViewUtils.findViewById(mActivity, R.id.change_hobby);
		bank_lv = ViewUtils.findViewById(mActivity, R.id.bank_lv);
	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		title_righttextview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the six shown values as extras; if no profile load has succeeded yet,
				// these are the layout's initial texts.
				Intent intent = new Intent(mContext, EditMyCardActivity.class);
				intent.putExtra("usName", name.getText().toString());
				intent.putExtra("usTel", phone.getText().toString());
				intent.putExtra("usGph", fixphone.getText().toString());
				intent.putExtra("usEmail", email.getText().toString());
				intent.putExtra("usAddress", address.getText().toString());
				// The extra keys are what the receiving activity must read; note that hobby is
				// sent under usHint.
				intent.putExtra("usHint", hobby.getText().toString());
				startActivity(intent);
			}
		});
	}

	@Override
	public void releaseResource() {

	}
}
