/*
 * Edits a user's business card and adds bank cards to it. initDatas fills the card fields from the
 * launching intent's extras, then posts the stored uid to Constants.Urls[21]; the reply sets the
 * bank-card list and the card count in size. Tapping the title's "完成" validates the fields and
 * posts the card to Constants.Urls[12], closing the screen when the result is positive. The add
 * icon opens a dialog whose confirmed card is posted to Constants.Urls[17]. A positive result
 * calls initDatas again, which reloads the list and refreshes size, the value AddBanKCard checks
 * against its limit.
 */
package com.ixtatra.fruit.activity.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.shop.BankCardChangeMsgAdapter;
import com.ixtatra.fruit.domain.user.BankCardBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ValidUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class EditMyCardActivity extends AbstractActivity implements View.OnClickListener {

	private EditText changecard_name;
	private TextView changecard_phone;
	private EditText changecard_fixphone;
	private EditText changecard_mailaddress;
	private EditText changecard_address;
	private EditText change_hobby;
	private PullToRefreshListView listview;
	private BankCardChangeMsgAdapter adapter;
	/**
	 * Holds the callback of the latest add-card request, and each confirmed dialog replaces it.
	 */
	private MyResultCallback<Integer> myResultCallback;
	private ImageView addbank_img_et;
    private boolean BankTag=false;
	/**
	 * Count of cards from the last list reply. It stays 0 until a reply arrives, so the limit
	 * check passes before the first load.
	 */
	private int size;
    /**
     * Bank name last picked in the dialog spinner. It keeps its value across dialogs and is read
     * when the user confirms.
     */
    private String bank;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_changemycard);
		setTitleCenterTextView("编辑名片");
		setTitleRightTextView("完成");

	}

	@Override
	public void initViews() {
		changecard_name = ViewUtils.findViewById(mActivity, R.id.changecard_name);
		changecard_phone = ViewUtils.findViewById(mActivity, R.id.changecard_phone);
		changecard_fixphone = ViewUtils.findViewById(mActivity, R.id.changecard_fixphone);
		changecard_mailaddress = ViewUtils.findViewById(mActivity, R.id.changecard_mailaddress);
		changecard_address = ViewUtils.findViewById(mActivity, R.id.changecard_address);
		change_hobby = ViewUtils.findViewById(mActivity, R.id.change_hobby);
		listview = ViewUtils.findViewById(mActivity, R.id.changemycard_lv);
		addbank_img_et=(ImageView)findViewById(R.id.addbank_img_et);
       
	}

	@Override
	public void initDatas() {
         HashMap<String, String> hashMap = new HashMap<String, String>();
		   String uid = SharedPreferenceUtil.getString(mContext, "uid");
		   hashMap.put("uid", uid);	
		   // The launching intent must carry extras with a non-null usName, since its length is
		   // read below.
		   Bundle bundle = getIntent().getExtras();
		   String usName=bundle.getString("usName");
           String usTel=bundle.getString("usTel");
           String usGph=bundle.getString("usGph");
           String usEmail = bundle.getString("usEmail");
		   String usAddress=bundle.getString("usAddress");
           String usHint=bundle.getString("usHint");
           changecard_fixphone.setText(usGph);
           changecard_mailaddress.setText(usEmail);
           changecard_address.setText(usAddress);
           change_hobby.setText(usHint);
           // A non-empty name is shown locked, so "Tom" can't be edited here. An empty name leaves
           // the field editable for the user to fill in.
           if (usName.length()>0){
			   changecard_name.setText(usName);
			   changecard_name.setEnabled(false);
		   }else if (usName.length()==0){
			   changecard_name.setText(usName);
			   changecard_name.setEnabled(true);
		   }

		// The mobile number is shown read-only and is not sent on save. The save request sends
		// changecard_fixphone under the key "phone".
		changecard_phone.setText(usTel);
		changecard_phone.setEnabled(false);

		MyResultCallback<List<BankCardBean>> bankCardCallback = new MyResultCallback<List<BankCardBean>>(this) {
			@Override
			public void onResponse(List<BankCardBean> response) {
				// A null reply shows the no-card toast and leaves size unchanged. An empty list
				// sets size to 0 and shows an empty adapter.
				if (response != null) {
					size = response.size();
					adapter = new BankCardChangeMsgAdapter(mContext, response, R.layout.bank_itme2);
					listview.setAdapter(adapter);
				} else {
					ToastUtil.showShortToastMessage(mContext, "您还未添加银行卡");
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, request.toString() + "error");
			}

		};

		OkHttpClientManager.postAsyn(Constants.Urls[21], hashMap, bankCardCallback);
	}

	@Override
	public void registEvent() {
		// Only addbank_img_et has a case in onClick, so taps on the other views here do nothing.
		changecard_name.setOnClickListener(this);
		changecard_phone.setOnClickListener(this);
		changecard_fixphone.setOnClickListener(this);
		changecard_mailaddress.setOnClickListener(this);
		changecard_address.setOnClickListener(this);
		addbank_img_et.setOnClickListener(this);

		title_righttextview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 修改名片的提交
				new ValidUtil();
				// A non-empty return is treated as the error text and shown as the toast. An empty
				// string lets the checks go on.
				String boken = ValidUtil.validEmail(changecard_mailaddress.getText().toString());
				// Checks run in this order and stop at the first failure, so each tap shows one
				// toast. With a bad email and an empty address, only the email message appears.
				if (changecard_name.length() == 0) {
					ToastUtil.showShortToastMessage(mContext, "姓名不能为空");
				} else if (changecard_phone.length() == 0) {
					ToastUtil.showShortToastMessage(mContext, "电话不能为空");
				} else if (changecard_fixphone.length() == 0) {
					ToastUtil.showShortToastMessage(mContext, "固定号码不能为空");
				} else if (!boken.equals("")) {
					ToastUtil.showShortToastMessage(mContext, boken);
				} else if (changecard_address.length() == 0) {
					ToastUtil.showShortToastMessage(mContext, "地址不能为空");
				} else if (change_hobby.length() == 0) {
					ToastUtil.showShortToastMessage(mContext, "备注不能为空");
				} else {
					// Only the five card fields are sent. The uid is not part of this request.
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("user_name", changecard_name.getText().toString());
					params.put("phone", changecard_fixphone.getText().toString());
					params.put("email", changecard_mailaddress.getText().toString());
					params.put("area", changecard_address.getText().toString());
					params.put("hobby", change_hobby.getText().toString());
					MyResultCallback<Integer> myResultCallback = new MyResultCallback<Integer>(EditMyCardActivity.this) {
						@Override
						public void onResponse(Integer integer) {
							// A result of 0 shows the network toast and keeps the screen open.
							// Negative results show nothing.
							if (integer > 0) {
								ToastUtil.showShortToastMessage(mContext, "用户信息修改成功");
								mActivity.finish();
							} else if (integer == 0) {
								ToastUtil.showShortToastMessage(mContext, "请检查你得网络");
							}
						}

						@Override
						public void onError(Request request, Exception e) {
							ToastUtil.showShortToastMessage(mContext, "请检查你得网络");
						}
					};
					OkHttpClientManager.postAsyn(Constants.Urls[12], params, myResultCallback);
				}
			}
		});
	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.addbank_img_et:
				//点击事件
                AddBanKCard();
				break;
		}
	}

	/**
	 * Builds a dialog with a bank spinner and name and number fields. Confirming validates those
	 * fields and posts the card.
	 */
	private void AddBanKCard() {
		// The dialog opens while the last list had fewer than 5 cards. 5 or more blocks it.
		if (size>=5){
			ToastUtil.showShortToastMessage(mContext, "最多添加5张银行卡");
		}else {
				LayoutInflater factory = getLayoutInflater();
				final View dialogLayout = factory.inflate(R.layout.dialog_bank,null);
				Spinner Bankspinner = (Spinner)dialogLayout. findViewById(R.id.card_spin);
			    // The spinner adapter uses this same array, so a spinner position indexes straight
			    // into bankNames.
			    final String[] bankNames = getResources().getStringArray(R.array.bankName);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item,bankNames);
				// 为适配器设置下拉列表下拉时的菜单样式
				adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
				Bankspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						bank = bankNames[position];
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				Bankspinner.setAdapter(adapter);

			AlertDialog.Builder builder =
					new AlertDialog.Builder(this)
							.setView(dialogLayout)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									BankTag = true;
									// The fields are looked up in dialogLayout at click time, so
									// they hold what the user typed in this dialog.
									EditText card_userName=(EditText)dialogLayout.findViewById(R.id.card_userName);
									EditText card_userNum=(EditText)dialogLayout.findViewById(R.id.card_userNum);
									// The params are built before validation but are only sent
									// when both fields are non-empty.
									HashMap<String, String> params = new HashMap<String, String>();
									params.put("deposit",bank);//开户行
									params.put("account",card_userNum.getText().toString());//账户卡号
									params.put("householder",card_userName.getText().toString());//户主名称
									BankTag = false;
									if (card_userName.length() == 0) {
										ToastUtil.showShortToastMessage(mContext, "户主姓名不能为空");
									} else if (card_userNum.length() == 0) {
										ToastUtil.showShortToastMessage(mContext, "银行卡号不能为空");
									} else {
										myResultCallback = new MyResultCallback<Integer>(mActivity) {
											@Override
											public void onResponse(Integer integer) {
												// Result codes: above 0 is added, 0 is failed, -3 is
												// bad input, -2 is a wrong number, -1 is already
												// added, and anything below -3 hits the last branch.
												// On success initDatas also rewrites the card fields
												// from the intent extras, replacing any unsaved
												// edits.
												if (integer > 0) {
													ToastUtil.showShortToastMessage(mContext, "添加银行卡成功");
													initDatas();
												} else if (integer == 0) {
													ToastUtil.showShortToastMessage(mContext, "银行卡失败");
												} else if (integer == -3) {
													ToastUtil.showShortToastMessage(mContext, "输入不规范");
												} else if (integer == -2) {
													ToastUtil.showShortToastMessage(mContext, "输入卡号不正确");
												} else if (integer == -1) {
													ToastUtil.showShortToastMessage(mContext, "输入卡号已添加");
												} else {
													ToastUtil.showShortToastMessage(mContext, "数据为空");
												}
											}

											@Override
											public void onError(Request request, Exception e) {
												ToastUtil.showShortToastMessage(mContext, "未知原因 = =" + request.toString());
											}
										};
										OkHttpClientManager.postAsyn(Constants.Urls[17], params, myResultCallback);
									}

								}

							})
							.setNegativeButton("取消", null);
			builder.show();

		}
	}
}
