/*
 * Lets the user submit one new client tag. The view is inflated without a title bar,
 * initFragmentView finds the send button and the text field, and registFragmentEvent wires the
 * button to onClick. onClick posts the typed name asynchronously and reports the outcome in
 * toasts.
 */
package com.ixtatra.fruit.fragment.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;

import java.util.HashMap;

public class ClientAddTagFragments extends BaseFragment implements
		View.OnClickListener {
	protected View mView;
	protected Button btSend;
	protected EditText etTag;

	/**
	 * Inflates the tag-entry layout with a null parent and hides the base class's title view.
	 */
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_addclient_tag, null);
		titleView.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void initFragmentView() {
		btSend = (Button) mView.findViewById(R.id.tag_send);
		etTag = (EditText) mView.findViewById(R.id.et_tag);
	}

	@Override
	public void registFragmentEvent() {
		btSend.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tag_send://发送
			// An empty field never reaches the server; only a non-empty name is posted, as the
			// "name" parameter.
			if (etTag.getText().length() == 0) {
				ToastUtil.showShortToastMessage(mContext, "标签不能为空");
			} else {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("name", etTag.getText().toString());
				MyResultCallback<Integer> myResultCallback = new MyResultCallback<Integer>(mActivity) {

					@Override
					public void onResponse(Integer response) {
						// A body of 1 gives the success toast and 0 the failure toast, while any
						// other number shows nothing. A null body is reported as a server
						// connection problem.
						if (response != null) {
							if (response == 1) {
								ToastUtil.showShortToastMessage(mContext, "增加标签成功");
							}
							if (response == 0) {
								ToastUtil.showShortToastMessage(mContext, "增加失败");
							}
						} else {
							ToastUtil.showShortToastMessage(mContext, "连接服务器异常");
						}
					}

					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.showShortToastMessage(mContext, "服务异常");
					}
				};
				OkHttpClientManager.postAsyn(Constants.Urls[14], params,
						myResultCallback);
				// This toast appears as soon as the request is queued, before the response toasts
				// above and whatever their outcome.
				ToastUtil.showShortToastMessage(mContext, "提交成功");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void releaseFragmentResource() {

	}

}
