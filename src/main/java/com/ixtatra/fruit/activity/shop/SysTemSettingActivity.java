/*
 * Handles two clicks through one onClick switch. Tapping the version number asks the server for
 * the latest version and offers a download when it is newer. The logout button calls the server,
 * wipes the fruit_config preferences and restarts at LoginActivity in a fresh task. Both calls
 * post an empty parameter map and report any failure as a network problem.
 */
package com.ixtatra.fruit.activity.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.activity.login.LoginActivity;
import com.ixtatra.fruit.domain.user.NewVesoinBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

/**
 * 系统设置: version check (newvesoin against this app's versionCode) and log out (loginout, the
 * saved settings cleared, back to the login screen).
 */
public class SysTemSettingActivity extends AbstractActivity implements View.OnClickListener {
	private TextView version_number;
	private Button logo_bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_setsystem);
		setTitleCenterTextView("系统设置");
	}

	@Override
	public void initViews() {
		version_number = ViewUtils.findViewById(mActivity, R.id.version_number);
		logo_bt = ViewUtils.findViewById(mActivity, R.id.logo_bt);
	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		version_number.setOnClickListener(this);
		logo_bt.setOnClickListener(this);
	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.version_number:
			OkHttpClientManager.postAsyn(Constants.Urls[8], new HashMap<String, String>(), new MyResultCallback<NewVesoinBean>(mContext) {
				@Override
				public void onResponse(final NewVesoinBean bean) {
					// The installed versionCode. If the package lookup fails it counts as 0, so
					// any positive server number then offers an update.
					int current;
					try {
						current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
					} catch (PackageManager.NameNotFoundException e) {
						current = 0;
					}
					// Example: vnum "12" against versionCode 12 gives the up-to-date toast, and
					// "13" opens the dialog. vnum must be a decimal integer string, because
					// parseInt throws NumberFormatException otherwise.
					if (Integer.parseInt(bean.getVnum()) <= current) {
						ToastUtil.showShortToastMessage(mContext, "已是最新版本");
						return;
					}
					new AlertDialog.Builder(mContext).setTitle("发现新版本")
							.setMessage("版本：" + bean.getVnum() + "\n大小：" + bean.getPasize())
							.setPositiveButton("下载", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The URL is a fixed host plus the returned path, and it is
									// handed to whatever app handles ACTION_VIEW for it.
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop.example" + bean.getResourse())));
								}
							}).setNegativeButton("取消", null).show();
				}

				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
				}
			});
			break;
		case R.id.logo_bt:
			// The Integer reply is never read, so any successful response counts as logged out.
			OkHttpClientManager.postAsyn(Constants.Urls[85], new HashMap<String, String>(), new MyResultCallback<Integer>(mContext) {
				@Override
				public void onResponse(Integer response) {
					// commit writes synchronously, so the cleared settings are stored before the
					// login screen starts.
					getSharedPreferences("fruit_config", Context.MODE_PRIVATE).edit().clear().commit();
					Intent intent = new Intent(mContext, LoginActivity.class);
					// NEW_TASK together with CLEAR_TASK drops every activity of the old task, so
					// Back from the login screen cannot return to the signed-in screens.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
				}

				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
				}
			});
			break;
		}
	}
}
