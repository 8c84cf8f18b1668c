/*
 * Takes a new tag name from one text field and, when the title's right-hand text is tapped, posts
 * it as "name" to Constants.Urls[14], reporting the outcome with toasts.
 */
package com.ixtatra.fruit.activity.client;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

public class TAGChooseAddActivity extends AbstractActivity {

	private EditText addtag_et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("新增标签");
		setTitleRightTextView("完成");
		setContentView(R.layout.activitty_addtag_choose);
	}

	@Override
	public void initViews() {
		addtag_et = ViewUtils.findViewById(mActivity,
				R.id.addtag_et);

	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		title_righttextview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only an empty field is stopped here; text made only of spaces has a non-zero
				// length and is sent as typed.
				if (addtag_et.getText().length() == 0) {
					ToastUtil.showShortToastMessage(mContext, "标签不能为空");
				} else {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("name", addtag_et.getText().toString());
					// Built with mActivity as its context; a new callback and parameter map are
					// made on every tap.
					MyResultCallback<Integer> myResultCallback = new MyResultCallback<Integer>(
							mActivity) {

						@Override
						public void onResponse(Integer response) {
							if (response != null) {
								// The reply is an Integer code: 1 and 0 each have their own toast,
								// null gets the connection toast, and any other value shows
								// nothing.
								if (response == 1) {
									ToastUtil.showShortToastMessage(mContext, "增加标签成功");
								}
								if (response == 0) {
									ToastUtil.showShortToastMessage(mContext, "增加失败");
								}
							}else {
								ToastUtil.showShortToastMessage(mContext, "连接服务器异常");
							}

							
						}

						@Override
						public void onError(Request request, Exception e) {
							// Every request failure gets this same toast, whatever the exception.
							ToastUtil.showShortToastMessage(mContext, "服务异常");
						}
					};
					OkHttpClientManager.postAsyn(Constants.Urls[14], params,
							myResultCallback);
					ToastUtil.showShortToastMessage(mContext, "添加客户标签成功");
				}
			}
		});
	}

	@Override
	public void releaseResource() {

	}

}
