/*
 * Final recovery step: reads the phone number from the "phone2" extra, checks the two new-password
 * fields and posts them with the number to Constants.Urls[4]. A reply of 1 shows a success message
 * and starts LoginActivity, while -1 and 0 show messages. initViews fills the widgets, initDatas
 * fills the extra field, and registEvent makes this activity the click listener of the button and
 * both inputs.
 */
package com.ixtatra.fruit.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
 * 密码找回三
 */
public class Login_findpasswordActivity3 extends AbstractActivity implements View.OnClickListener {
    private Button logo_resetbt;
    private EditText resete_et, resete_et2;
    /**
     * Phone number from the second step; it is sent as the mobile parameter of the reset request.
     */
    private String extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon_resetpwd);
        initViews();
        setTitleCenterTextView("填写用户信息");
    }

    @Override
    public void initViews() {
        logo_resetbt = ViewUtils.findViewById(mActivity,
                R.id.logo_resetbt);
        resete_et = ViewUtils.findViewById(mActivity, R.id.resete_et);
        resete_et2 = ViewUtils.findViewById(mActivity, R.id.resete_et2);


    }

    @Override
    public void initDatas() {
        // The key phone2 must match the extra set by the second step.
        extra = getIntent().getStringExtra("phone2");
        Log.i("TAG", extra.toString());
    }

    @Override
    public void registEvent() {
        logo_resetbt.setOnClickListener(this);
        resete_et.setOnClickListener(this);
        resete_et2.setOnClickListener(this);
    }

    @Override
    public void releaseResource() {

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.logo_resetbt:
                // Checks run in order: both empty, then mismatch, then length. Only both fields
                // empty gives the empty message; with just one empty, the texts differ and the
                // mismatch message shows. The length rule tests the second field, which equals the
                // first by then; for example, two copies of abc123 have length 6 and pass.
                if (resete_et.length() == 0 && resete_et2.length() == 0) {
                    Toast.makeText(this, "密码不能为空.", Toast.LENGTH_SHORT).show();
                } else if (!(resete_et.getText().toString().equals(resete_et2.getText().toString()))) {
                    Toast.makeText(this, "俩次密码输入不一致....", Toast.LENGTH_SHORT).show();
                } else if (resete_et2.length() < 6 || resete_et2.length() > 16) {
                    Toast.makeText(this, "密码不能小于5位数且不能大于16位", Toast.LENGTH_SHORT).show();
                } else if (resete_et.getText().toString().equals(resete_et2.getText().toString())) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // Both copies are sent, under pwdone and pwdtwo, and a reply of -1 reports
                    // that the server found them different.
                    params.put("mobile", extra.toString());
                    params.put("pwdone", resete_et.getText().toString());
                    params.put("pwdtwo", resete_et2.getText().toString());
                    MyResultCallback<Integer> callback = new MyResultCallback<Integer>(mContext) {

                        @Override
                        public void onResponse(Integer response) {
                            // Any reply other than -1, 0 or 1 is ignored.
                            if (response == -1) {
                                ToastUtil.showShortToastMessage(mContext, "两密码不同");
                            } else if (response == 0) {
                                Toast.makeText(Login_findpasswordActivity3.this,
                                        "修改密码失败", Toast.LENGTH_SHORT).show();
                            } else if (response == 1) {
                                Toast.makeText(Login_findpasswordActivity3.this,
                                        "修改密码成功 ,请妥善保存您的密码",
                                        Toast.LENGTH_SHORT).show();
                                //跳转回登录界面
                                mActivity.startActivity(new Intent(mContext, LoginActivity.class));
                            }

                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // Any error reported by the HTTP layer shows the same fixed short
                            // message, whatever the cause.
                            ToastUtil.showShortToastMessage(mContext, "哦哦====");
                        }
                    };
                    OkHttpClientManager.postAsyn(Constants.Urls[4],
                            params, callback);
                } else {
                    Toast.makeText(Login_findpasswordActivity3.this,
                            "您俩次输入的密码不一致.",
                            Toast.LENGTH_SHORT).show();
                }

                break;

        }

    }

}
