/*
 * Lets the user type a tag name and sends it to the server, posting it as "name" to the endpoint
 * at index 14 of Constants.Urls and reporting the server's integer reply with toasts.
 */
package com.ixtatra.fruit.activity.client;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class ClientAddTagActivity extends AbstractActivity implements View.OnClickListener {
    private EditText etTag;
    private Button btCancel, btSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_addclient_tag);
        title_centertextview.setText("添加标签");
    }

    @Override
    public void initViews() {
        btSend = ViewUtils.findViewById(mActivity, R.id.tag_send);
        etTag = ViewUtils.findViewById(mActivity, R.id.et_tag);
        // The click listener is set here rather than in registEvent, which is left empty.
        btSend.setOnClickListener(this);
        // btCancel is never looked up, so it may still be null here
        if (btCancel != null) {
            btCancel.setOnClickListener(this);
        }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tag_send:
                // An empty input is rejected locally with a toast, and no request is made.
                if (etTag.getText().length() != 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("name", etTag.getText().toString());
                    MyResultCallback<Integer> myResultCallback = new MyResultCallback<Integer>(mActivity) {
                        @Override
                        public void onResponse(Integer response) {
                            if (response != null) {
                                // Only 1 and 0 have messages, so any other non-null value, such as
                                // 2, shows no toast.
                                if (response == 1) {
                                    ToastUtil.showShortToastMessage(mContext, "增加标签成功");
                                }
                                if (response == 0) {
                                    ToastUtil.showShortToastMessage(mContext, "增加失败");
                                }
                            } else {
                                // A null reply is treated as a problem reaching the server.
                                ToastUtil.showShortToastMessage(mContext, "连接服务器异常");
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.showShortToastMessage(mContext, "服务异常");
                        }
                    };
                    OkHttpClientManager.postAsyn(Constants.Urls[14], params, myResultCallback);
                    // Shown as soon as the request is queued, before any reply, so it appears even
                    // when the server later reports failure or the request ends in an error.
                    ToastUtil.showShortToastMessage(mContext, "提交成功");
                } else {
                    ToastUtil.showShortToastMessage(mContext, "标签不能为空");
                }
                break;
        }
    }
}
