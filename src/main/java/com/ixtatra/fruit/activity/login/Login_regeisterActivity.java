/*
 * Drives a phone-number sign-up screen. onCreate inflates the layout and binds the views, the
 * spinner is filled from a string array, and one click handler serves every clickable view. A tap
 * on the code button posts the typed phone number and reports the server's integer reply in a
 * toast. A tap on the register button runs local checks in order and, only if all pass, posts the
 * mobile number, both passwords, the code and the chosen client type. The client type is shared
 * state: the spinner listener sets it and the register branch reads it when the form is sent.
 */
package com.ixtatra.fruit.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

/**
 * 注册Activity
 */
public class Login_regeisterActivity extends AbstractActivity implements
		View.OnClickListener {
	protected Intent intent;
	protected EditText et_regeistzh, et_pwd, et_auth, et_pwdTwo;
	protected Button bt_auth_code, logo_registerbt;
	protected CheckBox ck_regeistagree;
	private ImageView regeist_back;// 返回
	private Spinner client_type;
	private TextView regeistagreedeal;
	/**
	 * Sent as the type parameter. It stays 0 until the spinner reports a selection, and is then
	 * set to 4 for position 0 or 2 for position 1.
	 */
	private int clienttype;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logon_regeister);
		initViews();
		// title_parentlayout is not declared here, so it comes from the base class. Hiding it
		// leaves this layout's own back button as the way out.
		title_parentlayout.setVisibility(View.GONE);
	}

	@Override
	public void initViews() {
		// 电话号码框
		et_regeistzh = ViewUtils.findViewById(mActivity,
				R.id.et_regeistzh);
		// 注册密码
		et_pwd = ViewUtils.findViewById(mActivity, R.id.et_pwd);
		// 验证码
		et_auth = ViewUtils.findViewById(mActivity, R.id.et_auth);
		et_pwdTwo = ViewUtils
				.findViewById(mActivity, R.id.et_repeatpwd);
		// 获取验证码按钮
		bt_auth_code = ViewUtils
				.findViewById(mActivity, R.id.bt_auth_code);
		// 立即注册按钮
		logo_registerbt = ViewUtils.findViewById(mActivity,
				R.id.logo_registerbt);
		// 是否同意协议
		ck_regeistagree = ViewUtils.findViewById(mActivity,
				R.id.regeistagree);
		// 返回
		regeist_back = ViewUtils.findViewById(mActivity,
				R.id.regeist_back);
		// 客户端选择
		client_type = ViewUtils.findViewById(mActivity,
				R.id.client_type);
		// 注册协议
		regeistagreedeal = ViewUtils.findViewById(mActivity,
				R.id.regeistagreedeal);
	}

	@Override
	public void initDatas() {
		// The order of this array must match the positions mapped in registEvent, where positions
		// 0 and 1 become types 4 and 2.
		String[] mItems = getResources().getStringArray(R.array.client_type);
		ArrayAdapter<String> _Adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_style_item, mItems);
		client_type.setAdapter(_Adapter);
	}

	@Override
	public void registEvent() {
		// Every listener here uses views bound in initViews, so this must run after it. The edit
		// texts and the checkbox also route to onClick, but their ids reach only the default
		// branch.
		bt_auth_code.setOnClickListener(this);
		logo_registerbt.setOnClickListener(this);
		et_regeistzh.setOnClickListener(this);
		et_pwd.setOnClickListener(this);
		et_pwdTwo.setOnClickListener(this);
		et_auth.setOnClickListener(this);
		ck_regeistagree.setOnClickListener(this);
		regeist_back.setOnClickListener(this);
		regeistagreedeal.setOnClickListener(this);
		client_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// A position other than 0 or 1 leaves clienttype at its previous value.
				if (position == 0) {
					clienttype = 4;
				} else if (position == 1) {
					clienttype = 2;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onClick(View v) {
		// Each break inside an if below leaves the switch, so the first failed check shows its
		// toast and nothing is sent.
		switch (v.getId()) {
		case R.id.regeist_back:
			finish();
			break;
		case R.id.bt_auth_code:
			// 获取验证码的按钮
			HashMap<String, String> authCodeParams = new HashMap<String, String>();
			// The number is sent as typed, even if empty, with none of the checks the register
			// branch applies.
			authCodeParams.put("phone", et_regeistzh.getText().toString());
			MyResultCallback<Integer> getAuthCodeCallback = new MyResultCallback<Integer>(
					mContext) {

				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
				}

				@Override
				public void onResponse(Integer response) {
					// Only 1 and 0 produce a toast. Other codes show nothing.
					if (response == 1) {
						Toast.makeText(Login_regeisterActivity.this, "验证码已发送到您的手机上请注意查收.", Toast.LENGTH_SHORT).show();
					} else if (response == 0) {
						Toast.makeText(Login_regeisterActivity.this, "发送失败.", Toast.LENGTH_SHORT).show();
					}
				}
			};
			// Posts asynchronously to the entry at index 2 and returns at once; the reply arrives
			// later through the callback above.
			OkHttpClientManager.postAsyn(Constants.Urls[2], authCodeParams,
					getAuthCodeCallback);
			break;
		case R.id.regeistagreedeal:
			ToastUtil.showShortToastMessage(mContext, "该功能暂未开放");
			break;
		case R.id.logo_registerbt:
			// length() counts the characters of the current text, so a field holding only spaces
			// passes this check.
			if (et_regeistzh.length() == 0 || et_pwd.length() == 0) {
				Toast.makeText(this, "帐号或密码不能为空.", Toast.LENGTH_SHORT).show();
				break;
			}
			// Only the count is checked: 13800000000 passes, and so would any other 11 characters.
			if (et_regeistzh.length() != 11) {
				Toast.makeText(this, "请输入11位的手机号", Toast.LENGTH_SHORT).show();
				break;
			}
			if (!et_pwd.getText().toString()
					.equals(et_pwdTwo.getText().toString())) {
				Toast.makeText(this, "俩次密码输入不一致....", Toast.LENGTH_SHORT).show();
				break;
			}
			// Accepts 6 to 16 characters inclusive, so 5 and 17 are refused while 6 and 16 pass.
			if (et_pwd.length() < 6 || et_pwd.length() > 16) {
				Toast.makeText(this, "密码不能小于5位数且不能大于16位",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (et_auth.length() != 6) {
				Toast.makeText(this, "请获取并输入6位数的验证码.", Toast.LENGTH_SHORT).show();
				break;
			}
			if (!ck_regeistagree.isChecked()) {
				Toast.makeText(this, "请同意服务协议", Toast.LENGTH_SHORT).show();
				break;
			}
			// Both password fields are sent even though they were just checked to be equal.
			HashMap<String, String> registerParams = new HashMap<String, String>();
			registerParams.put("mobile", et_regeistzh.getText().toString());
			registerParams.put("pwdone", et_pwd.getText().toString());
			registerParams.put("pwdtwo", et_pwdTwo.getText().toString());
			registerParams.put("code", et_auth.getText().toString());
			registerParams.put("type", String.valueOf(clienttype));
			Log.i("TAG", clienttype + "====");
			MyResultCallback<Integer> registerCallback = new MyResultCallback<Integer>(
					mContext) {

				@Override
				public void onError(Request request, Exception e) {
					// Shows the exception's own text, unlike the fixed network message in the
					// code-request callback.
					ToastUtil.showShortToastMessage(Login_regeisterActivity.this.mContext, e.toString());
				}

				@Override
				public void onResponse(Integer response) {
					// Reply -1 opens LoginActivity without finishing this screen, and only reply 1
					// finishes it. Replies outside -3 to 1 show nothing.
					if (response == -1) {
						Toast.makeText(Login_regeisterActivity.this, "俩次输入的密码不一致.",
								Toast.LENGTH_SHORT).show();
						intent = new Intent(Login_regeisterActivity.this,
								LoginActivity.class);
						startActivity(intent);
					} else if (response == 0) {
						Toast.makeText(Login_regeisterActivity.this, "注册失败.",
								Toast.LENGTH_SHORT).show();
					} else if (response == 1) {
						Toast.makeText(Login_regeisterActivity.this, "注册成功.",
								Toast.LENGTH_SHORT).show();
						Login_regeisterActivity.this.mActivity.finish();
					} else if (response == -2) {
						Toast.makeText(Login_regeisterActivity.this, "验证码不正确.",
								Toast.LENGTH_SHORT).show();
					} else if (response == -3) {
						Toast.makeText(Login_regeisterActivity.this, "手机已注册.",
								Toast.LENGTH_SHORT).show();
					}
				}
			};
			// Posts asynchronously to the entry at index 0. The validated fields are copied into
			// registerParams before the call, so later edits do not change this request.
			OkHttpClientManager.postAsyn(Constants.Urls[0], registerParams,
					registerCallback);
			break;
		default:
			break;
		}

	}
}
