/*
 * Shows the login screen, fills both inputs from the "userinfo" preference file, checks the typed
 * values locally and posts them to the login endpoint at Constants.Urls[1]. onCreate sets the
 * layout and calls initViews, which finds the widgets and makes this activity their click
 * listener. onClick sends the register and forgot-password clicks to other screens and sends the
 * login button through validation and an async request. On status "1" the callback copies the user
 * and store fields into preferences and then opens MainActivity. The "userinfo" file is read in
 * onCreate and rewritten by onClick.
 */
package com.ixtatra.fruit.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.domain.login.UserinfoBeans;
import com.ixtatra.fruit.domain.user.UserinfoBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;

/**
 * 登录功能
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    /**
     * 背景布局
     */
    protected PercentRelativeLayout logon_backgroudRl;
    /**
     * 账号输入框
     */
    protected EditText UserEt;
    /**
     * 密码输入框
     */
    protected EditText passwordEt;
    /**
     * 记住密码
     */
    protected CheckBox remember_password;
    /**
     * 忘记密码按钮
     */
    protected TextView forget_tv;
    /**
     * 登陆按钮
     */
    protected Button logo_bt;
    /**
     * 注册按钮
     */
    protected TextView regeist_tv;

    /**
     * Reused by each navigation branch in onClick, including the success callback, to hold the
     * most recently built intent.
     */
    protected Intent intent;
    //首选项
    private SharedPreferences.Editor myed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon);
        initViews();
        // Because the box is forced on here, the branch below always runs on creation and restores
        // the saved values; when nothing has been saved yet, both fields get the empty default.
        remember_password.setChecked(true);
        // 先判断 remember_password 是否选中 如果选中则把存的值赋值给文本框
        if (remember_password.isChecked()) {
            SharedPreferences sharedPreference = getSharedPreferences("userinfo", MODE_PRIVATE);
            String userName = sharedPreference.getString("userName", "");
            String passw = sharedPreference.getString("password", "");
            UserEt.setText(userName);
            passwordEt.setText(passw);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the register text, the forgot text and the login button have cases. initViews also
        // registers clicks on the two inputs; these fall to default but still reach the
        // remember-password step after the switch.
        switch (v.getId()) {
            case R.id.regeist_tv:
                intent = new Intent(this, Login_regeisterActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_tx:
                intent = new Intent(this, Login_findpasswordActivity1.class);
                startActivity(intent);
                break;
            case R.id.logo_bt:

                // Checks run in order and stop at the first failure: both fields non-empty,
                // account different from password, password 6 to 16 characters, account exactly 11
                // characters. For example, account 13800000000 with password abc12 passes the
                // first two checks and stops at the length check, because 5 < 6.
                if (UserEt.length() != 0 && passwordEt.length() != 0) {
                    if (UserEt.getText().toString().equals(passwordEt.getText().toString())) {
                        Toast.makeText(this, "帐号和密码不能一致.", Toast.LENGTH_SHORT).show();
                    } else if (passwordEt.length() < 6 || passwordEt.length() > 16) {
                        Toast.makeText(this, "密码不能小于5位数且不能大于16位", Toast.LENGTH_SHORT).show();

                    } else if (UserEt.length() != 11) {
                        Toast.makeText(this, "帐号既为您的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // The keys mobile and pwd are the parameter names sent to the login
                        // endpoint.
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("mobile", UserEt.getText().toString());
                        params.put("pwd", passwordEt.getText().toString());

                        MyResultCallback<UserinfoBean> Callback = new MyResultCallback<UserinfoBean>(this) {

                            @Override
                            public void onResponse(UserinfoBean response) {

                                Log.i("TAG", response.toString());
                                Log.i("TAG", "------------->" + response.getStatus());
                                System.out.println("------------->" + response.getStatus());
                                // The status arrives as a string, so the cases compare text; any
                                // value not listed falls to default with a generic failure
                                // message.
                                switch (response.getStatus()) {
                                    case "-3": //手机号为空
                                        ToastUtil.showShortToastMessage(LoginActivity.this, "手机号为空");
                                        break;
                                    case "-2": //密码错误
                                        ToastUtil.showShortToastMessage(LoginActivity.this, "密码错误");
                                        break;
                                    case "-1": //后台已禁用
                                        ToastUtil.showShortToastMessage(LoginActivity.this, "后台已禁用");
                                        break;
                                    case "0":                //登录失败
                                        ToastUtil.showShortToastMessage(LoginActivity.this, "登录失败");
                                        break;
                                    case "1":                    //登录成功
                                        ToastUtil.showShortToastMessage(LoginActivity.this, "登录成功");
                                        // Each field of the nested user info is stored under its
                                        // own key in app-wide preferences before MainActivity is
                                        // started.
                                        UserinfoBeans userinfos = response.getUserinfo();

                                        SharedPreferenceUtil.saveString(getApplicationContext(), "photoUrl", userinfos.getStore_logo());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "store_name", userinfos.getStore_name());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "uid", userinfos.getUid());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "user_type", userinfos.getUser_type());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "id", userinfos.getStore_id());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "aboutme_num", userinfos.getColstore_totol());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "evaluator_num", userinfos.getComment_totol());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "client_num", userinfos.getCustomer_totol());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "shop_state", userinfos.getStorestatus());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "entity_status", userinfos.getEntity_status());
                                        SharedPreferenceUtil.saveString(getApplicationContext(), "prise_status", userinfos.getPrise_status());

                                        intent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);

                                        break;
                                    default:
                                        ToastUtil.showShortToastMessage(LoginActivity.this, "登录失败" + "(帐号或密码错误)");
                                        break;
                                }
                                // This check runs after every status branch, including success, so
                                // it can show a second message after the branch's own.
                                if (response.getUserinfo().equals("")) {
                                    ToastUtil.showShortToastMessage(LoginActivity.this, "登录失败" + ("(帐号或密码错误)"));
                                }
                            }

                            @Override
                            public void onError(Request request, Exception e) {
                                // Any error reported by the HTTP layer shows the same message as a
                                // wrong account or password.
                                ToastUtil.showShortToastMessage(LoginActivity.this, "登录失败" + ("(帐号或密码错误)"));
                            }
                        };
                        // The call returns at once and the callback runs later, so the
                        // remember-password step below always runs before the server replies.
                        OkHttpClientManager.postAsyn(Constants.Urls[1], params, Callback);


                    }
                } else {
                    Toast.makeText(this, "帐号或密码不能为空.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }


        // Runs after every click, not only a login, and whatever the validation result. It writes
        // the current text of both fields to the file onCreate reads; commit writes synchronously
        // before returning.
        if (remember_password.isChecked()) {
            String userName = UserEt.getText().toString();
            String pass = passwordEt.getText().toString();
            SharedPreferences sharedPreference = getSharedPreferences("userinfo", MODE_PRIVATE);
            myed = sharedPreference.edit();
            myed.putString("userName", userName);
            myed.putString("password", pass);
            myed.commit();
        }

    }

    /**
     * Looks up every widget by id and registers this activity as their click listener; onCreate
     * must call it before touching remember_password, which is still null until then.
     */
    public void initViews() {

        logon_backgroudRl = ViewUtils.findViewById(this,
                R.id.logon_backgroud);

        UserEt = ViewUtils.findViewById(this, R.id.editUser);

        passwordEt = ViewUtils.findViewById(this, R.id.editpassword);

        remember_password = ViewUtils
                .findViewById(this, R.id.logon_check);
        forget_tv = ViewUtils.findViewById(this, R.id.forget_tx);
        logo_bt = ViewUtils.findViewById(this, R.id.logo_bt);
        regeist_tv = ViewUtils.findViewById(this, R.id.regeist_tv);
        logo_bt.setOnClickListener(this);
        regeist_tv.setOnClickListener(this);
        forget_tv.setOnClickListener(this);
        UserEt.setOnClickListener(this);
        passwordEt.setOnClickListener(this);
    }

}
