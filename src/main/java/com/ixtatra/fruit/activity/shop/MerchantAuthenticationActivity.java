/*
 * Sends the merchant to entity or enterprise certification depending on a status string. Both
 * handlers use the same mapping: "-1" opens the form, "0" shows a pending toast, "1" shows a
 * passed toast, and "2" shows a rejected toast and opens the form again. Any other value does
 * nothing. Each handler takes a View so it can serve as a click handler.
 */
package com.ixtatra.fruit.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.utils.ToastUtil;

public class MerchantAuthenticationActivity extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_approve);
		setTitleCenterTextView("商家认证");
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

	public void entityAuthentication(View view) {
		// equals is called on the state itself, so entity_state must be non-null when this runs.
		if (entity_state.equals("-1")) {
			Intent intent = new Intent(this, EntityAuthenticationActivity.class);
			startActivity(intent);
		} else if (entity_state.equals("0")) {
			ToastUtil.showShortToastMessage(mContext, "您的实体认证已提交,请耐心等待审核");
		} else if (entity_state.equals("1")) {
			ToastUtil.showShortToastMessage(mContext, "您的实体认证已通过审核,谢谢您的使用");
		} else if (entity_state.equals("2")) {
			ToastUtil.showShortToastMessage(mContext, "您的实体认证未通过,请重新申请审核");
			Intent intent = new Intent(this, EntityAuthenticationActivity.class);
			startActivity(intent);
		}
	}

	public void ImmediateAuthentication(View view) {
		// Same mapping as entityAuthentication, using prise_state and
		// EnterpriseCertificationActivity.
		if (prise_state.equals("-1")) {
			Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
			startActivity(intent);
		} else if (prise_state.equals("0")) {
			ToastUtil.showShortToastMessage(mContext, "您的企业认证已提交,请耐心等待审核");
		} else if (prise_state.equals("1")) {
			ToastUtil.showShortToastMessage(mContext, "您的企业认证已通过审核,谢谢您的使用");
		} else if (prise_state.equals("2")) {
			ToastUtil.showShortToastMessage(mContext, "您的企业认证未通过,请重新申请审核");
			Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
			startActivity(intent);
		}

	}
}
