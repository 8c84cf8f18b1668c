/*
 * Second recovery step: shows the phone number from the first step in masked form and posts it to
 * Constants.Urls[2] to request an SMS code. It also posts the typed code to Constants.Urls[3] to
 * check it. initDatas keeps the number from the "Etphone" extra in the extra field. The send
 * request uses that number, and it is passed on as the "phone2" extra to the third step. The send
 * and verify buttons work on their own, and the verify request carries only the code, not the
 * number.
 */
package com.ixtatra.fruit.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

/**
 * 密码找回二
 */
public class Login_findpasswordActivity2 extends AbstractActivity implements View.OnClickListener {
    private Button note_next;
    private EditText note_et;
    private Button logo_msbt;
    private TextView sendnumTv;
    /**
     * Phone number from the previous screen; it must be set before any click, since onClick and
     * both callbacks dereference it.
     */
    private String extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon_noterz);
        initViews();
        setTitleCenterTextView("填写用户信息");
    }

    @Override
    public void initViews() {
        note_et = ViewUtils.findViewById(mActivity, R.id.note_et);
        note_next = ViewUtils.findViewById(mActivity, R.id.note_next);
        logo_msbt = ViewUtils.findViewById(mActivity,
                R.id.logo_msbt);
        sendnumTv = ViewUtils.findViewById(mActivity,
                R.id.sendnum);
    }

    @Override
    public void initDatas() {
        extra = getIntent().getStringExtra("Etphone");
        // Keeps the first two and last two characters with seven asterisks between them; for
        // 13800001234 this gives 13*******34. A value shorter than two characters makes substring
        // throw.
        String maskedPhone = new StringBuilder(extra.substring(0, 2))
                .append("*******")
                .append(extra.substring(extra.length() - 2, extra.length()))
                .toString();
        sendnumTv.setText(maskedPhone);
    }

    @Override
    public void registEvent() {
        note_next.setOnClickListener(this);
        logo_msbt.setOnClickListener(this);
        note_et.setOnClickListener(this);
    }

    @Override
    public void releaseResource() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.note_next:
                // Requests a code for the stored number under the key phone; each press posts the
                // request again.
                HashMap<String, String> params = new HashMap<String, String>();
                Log.i("TAG", extra.toString() + "***************");
                params.put("phone", extra.toString());
                MyResultCallback<Integer> callback = new MyResultCallback<Integer>(mContext) {

                    @Override
                    public void onResponse(Integer response) {
                        Log.i("TAG", response.toString() + "***************");

                        // Only 1 and 0 produce a message; any other reply is logged and otherwise
                        // ignored.
                        if (response == 1) {
                            Toast.makeText(Login_findpasswordActivity2.this,
                                    "验证码已发送到您的手机上请注意查收.", Toast.LENGTH_SHORT).show();
                        } else if (response == 0) {
                            Toast.makeText(Login_findpasswordActivity2.this,
                                    "发送失败.", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(Login_findpasswordActivity2.this,
                                "请检查您的网络", Toast.LENGTH_SHORT).show();
                    }
                };
                OkHttpClientManager.postAsyn(Constants.Urls[2],
                        params, callback);
                break;

            case R.id.logo_msbt:
                // Only the length is checked locally; whether the six characters are a valid code
                // is left to the server.
                if (note_et.length() != 6) {
                    Toast.makeText(this, "验证码为6位数字.", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> codeParams = new HashMap<String, String>();
                    Log.i("TAG", note_et.toString() + "***************");
                    codeParams.put("code", note_et.getText().toString());
                    MyResultCallback<Integer> codeCallback = new MyResultCallback<Integer>(mContext) {

                        @Override
                        public void onResponse(Integer response) {
                            // On 1 the number is passed on to the third step under the key phone2.
                            // On 0 a failure message shows, and other replies do nothing.
                            if (response == 1) {
                                Toast.makeText(Login_findpasswordActivity2.this,
                                        "验证成功.",
                                        Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("phone2", extra.toString());
                                Log.i("TAG", extra.toString());
                                intent.setClass(Login_findpasswordActivity2.this,
                                        Login_findpasswordActivity3.class);
                                startActivity(intent);
                            } else if (response == 0) {
                                Toast.makeText(Login_findpasswordActivity2.this,
                                        "验证失败", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(Login_findpasswordActivity2.this,
                                    "请检查您的网络", Toast.LENGTH_SHORT).show();
                        }
                    };
                    // Sent asynchronously; the screen stays open and the user can press either
                    // button again while it is pending.
                    OkHttpClientManager.postAsyn(Constants.Urls[3],
                            codeParams, codeCallback);
                }
                break;
        }

    }

}
