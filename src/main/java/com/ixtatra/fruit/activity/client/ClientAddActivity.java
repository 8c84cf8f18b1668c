/*
 * Shows a customer's details, looked up by the id passed in the "about_uid" extra, and lets the
 * user send remarks for that customer. initDatas posts the id to the endpoint at index 35 of
 * Constants.Urls and fills the text fields and portrait from the reply. The add button then posts
 * the remarks text, together with the id read back from the id field, to the endpoint at index 13.
 * The id used for the second request therefore comes from the first reply, not from the extra.
 */
package com.ixtatra.fruit.activity.client;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.domain.client.ClientDetailsBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.CircleImageView;

import java.util.HashMap;

public class ClientAddActivity extends AbstractActivity implements View.OnClickListener {


    private TextView add_remarks;
    private Button addclientbt;
    private TextView add_usernametx;
    private TextView client_add_id;
    private TextView client_add_phonenum;
    private TextView addresstx;
    private TextView addtagtx;
    private CircleImageView add_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_add);
        title_centertextview.setText("添加客户");
    }


    @Override
    public void initViews() {
        addclientbt = ViewUtils.findViewById(mActivity, R.id.add_bt);
        add_remarks = ViewUtils.findViewById(mActivity, R.id.add_remarks);
        add_usernametx = ViewUtils.findViewById(mActivity, R.id.add_usernametx);
        client_add_id = ViewUtils.findViewById(mActivity, R.id.client_add_id);
        client_add_phonenum = ViewUtils.findViewById(mActivity, R.id.client_add_phonenum);
        addresstx = ViewUtils.findViewById(mActivity, R.id.addresstx);
        addtagtx = ViewUtils.findViewById(mActivity, R.id.addtagtx);
        add_img = ViewUtils.findViewById(mActivity, R.id.add_img);

    }

    @Override
    public void initDatas() {

        String uid = getIntent().getStringExtra("about_uid");
        // A missing or empty extra skips the request and only shows a toast, leaving the fields as
        // the layout defines them.
        if (uid != null && uid.length() != 0) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("cus_id", uid);
            MyResultCallback<ClientDetailsBean> myResultCallback = new MyResultCallback<ClientDetailsBean>(mActivity) {

                @Override
                public void onResponse(ClientDetailsBean response) {
                    add_usernametx.setText(response.getUser_name());
                    client_add_id.setText(response.getCus_id());
                    client_add_phonenum.setText(response.getMobile());
                    addresstx.setText(response.getArea());
                    addtagtx.setText(response.getLabelname());
                    // The portrait value is appended to a fixed host to form the full image URL,
                    // and R.drawable.title2 is passed as the default image.
                    ImageUtils.setImageFromUrl(add_img,
                            "http://server.example" + response.getPortrait(), R.drawable.title2);
                }

                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.showShortToastMessage(mContext, "请检查你得网络");
                }
            };
            // The request runs asynchronously and the fields are filled later in onResponse, so
            // until the reply arrives they show the layout's text.
            OkHttpClientManager.postAsyn(Constants.Urls[35], hashMap, myResultCallback);
        } else {
            ToastUtil.showShortToastMessage(mContext, "该客户无id");
        }
    }

    @Override
    public void registEvent() {

        addclientbt.setOnClickListener(this);
        addtagtx.setOnClickListener(this);
    }

    @Override
    public void releaseResource() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bt:
                HashMap<String, String> params = new HashMap<>();
                params.put("remarks", add_remarks.getText().toString());
                // If the details request has not answered yet or has failed, this sends whatever
                // text the id field holds at that moment.
                params.put("cus_id", client_add_id.getText().toString());
                MyResultCallback<Integer> myResultCallback = new MyResultCallback<Integer>(this) {
                    @Override
                    public void onResponse(Integer response) {
                        // A positive value means success and 0 is reported as a network problem,
                        // while a negative value shows no toast; for example 2 gives the success
                        // toast and -1 gives nothing.
                        if (response > 0) {
                            ToastUtil.showShortToastMessage(mContext, "添加用户成功");
                        } else if (response == 0) {
                            ToastUtil.showShortToastMessage(mContext, "请检查你得网络");
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showShortToastMessage(mContext, "请检查你得网络");
                    }
                };
                OkHttpClientManager.postAsyn(Constants.Urls[13], params, myResultCallback);
                break;
            default:
                break;
        }
    }
}
