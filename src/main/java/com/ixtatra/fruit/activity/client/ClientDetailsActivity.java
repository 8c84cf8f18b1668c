/*
 * Shows one customer's details and opens a messaging app to text that customer. The details are
 * fetched by the id in the "detalis_cus_id" extra from the endpoint at index 35 of Constants.Urls.
 * The reply fills the name, id, source, phone, area, record, tag and portrait. The send button
 * reads the phone number back from the displayed text, so it uses whatever the reply put there.
 */
package com.ixtatra.fruit.activity.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.domain.client.ClientDetailsBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

/*
客户详情
 */
public class ClientDetailsActivity extends AbstractActivity {
    private TextView detalis_Name, detalis_id, clientfrom, details_phonenum, detailsresstx, detailsrecordtx,
            detailstagtx;
    private ImageView detalis_img;
    private Button details_sendmsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title_centertextview.setText("客户详情");
        setContentView(R.layout.activity_client_details);
        title_bottomline.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initViews() {

        details_sendmsg = (Button) findViewById(R.id.details_sendmsg);
        detalis_Name = ViewUtils.findViewById(mActivity, R.id.detalis_Name);
        detalis_id = ViewUtils.findViewById(mActivity, R.id.detalis_id);
        clientfrom = ViewUtils.findViewById(mActivity, R.id.clientfrom);
        details_phonenum = ViewUtils.findViewById(mActivity, R.id.details_phonenum);
        detailsresstx = ViewUtils.findViewById(mActivity, R.id.detailsresstx);
        detailsrecordtx = ViewUtils.findViewById(mActivity, R.id.detailsrecordtx);
        detailstagtx = ViewUtils.findViewById(mActivity, R.id.detailstagtx);
        detalis_img = ViewUtils.findViewById(mActivity, R.id.detalis_img);
    }

    @Override
    public void initDatas() {
        // Unlike ClientAddActivity, the id is not checked for null or empty before being sent as
        // "cus_id".
        String uid = getIntent().getStringExtra("detalis_cus_id");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cus_id", uid);

        MyResultCallback<ClientDetailsBean> myResultCallback = new MyResultCallback<ClientDetailsBean>(mActivity) {

            @Override
            public void onResponse(ClientDetailsBean response) {

                detalis_Name.setText(response.getUser_name());
                detalis_id.setText(response.getCus_id());
                clientfrom.setText(response.getSource());
                details_phonenum.setText(response.getMobile());
                detailsresstx.setText(response.getArea());
                // The record field shows the reply's intotol value.
                detailsrecordtx.setText(response.getIntotol());
                detailstagtx.setText(response.getLabelname());
                ImageUtils.setImageFromUrl(detalis_img,
                        "http://server.example" + response.getPortrait(), R.drawable.title2);
            }

            // Errors are ignored, so the fields keep their layout text and the message button uses
            // whatever the phone field holds at that point.
            @Override
            public void onError(Request request, Exception e) {
            }
        };
        OkHttpClientManager.postAsyn(Constants.Urls[35], hashMap, myResultCallback);
    }

    @Override
    public void registEvent() {

        details_sendmsg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds an smsto: URI from the displayed phone text, and ACTION_SENDTO with that
                // URI opens a messaging app addressed to that number.
                Uri smsToUri = Uri.parse("smsto:" + details_phonenum.getText());
                Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                // The sms_body extra fills in the message text in the messaging app.
                intent.putExtra("sms_body", "测试发送短信");
                startActivity(intent);

            }
        });
    }

    @Override
    public void releaseResource() {

    }

}
