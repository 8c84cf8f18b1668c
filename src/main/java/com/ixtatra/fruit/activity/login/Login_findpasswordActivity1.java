/*
 * First step of password recovery: takes a phone number, checks locally that it has 11 characters
 * and asks the endpoint at Constants.Urls[82] about that number. onCreate sets the layout and
 * title and calls initViews, and registEvent makes this activity the click listener of the next
 * button and the input. A reply of 1 opens the second step with the number in the "Etphone" extra.
 * Replies of -1 and 0 show messages, and any other value does nothing.
 */
package com.ixtatra.fruit.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * 密码找回一
 */
public class Login_findpasswordActivity1 extends AbstractActivity implements View.OnClickListener {
    private Button logo_findmmbt;
    private EditText et_find;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon_findpassword);
        setTitleCenterTextView("填写用户信息");
        initViews();
    }

    @Override
    public void initViews() {
        logo_findmmbt = ViewUtils.findViewById(mActivity,
                R.id.logo_findmmbt);
        et_find = ViewUtils.findViewById(mActivity, R.id.et_find);

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void registEvent() {
        logo_findmmbt.setOnClickListener(this);
        et_find.setOnClickListener(this);

    }

    @Override
    public void releaseResource() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logo_findmmbt: // 下一步按钮
                // Only the length is checked here; the server's -1 reply covers a number of the
                // right length whose format it rejects.
                if (et_find.length() != 11) {
                    Toast.makeText(this, "您输入的手机号不正确,请正确输入11位的手机号",
                            Toast.LENGTH_SHORT).show();

                } else {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("mobile", et_find.getText().toString());
                    // The reply is handled as an Integer, and the switch below unboxes it.
                    MyResultCallback<Integer> callback = new MyResultCallback<Integer>(mContext) {

                        @Override
                        public void onResponse(Integer response) {
                            switch (response) {

                                case -1:
                                    ToastUtil.showShortToastMessage(mContext, "手机号码格式不正确");
                                    break;
                                case 0:
                                    ToastUtil.showShortToastMessage(mContext, "失败 （该手机未被注册，请注册）");
                                    break;
                                case 1:
                                    Intent intent = new Intent();
                                    // The key Etphone must match the key the second step reads in
                                    // initDatas.
                                    intent.putExtra("Etphone", et_find
                                            .getText().toString());
                                    intent.setClass(Login_findpasswordActivity1.this,
                                            Login_findpasswordActivity2.class);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Shows the exception's own text rather than a fixed message.
                            ToastUtil.showShortToastMessage(mContext, e.toString());
                        }
                    };
                    OkHttpClientManager.postAsyn(Constants.Urls[82],
                            params, callback);
                }
                break;
        }
    }

}
