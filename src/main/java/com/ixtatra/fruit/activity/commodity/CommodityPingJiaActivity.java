/*
 * Collects a buyer's review of one ordered product and submits it. initDatas reads the order,
 * product and spec ids and the product name from the "pjsend" bundle extra, then shows the order
 * id and name. registEvent keeps each rating bar's latest value in a float field. The send button
 * posts those three scores, the ids and the typed text to the review endpoint. A positive reply
 * closes the screen, zero shows a failure toast, and a request error shows a data error toast.
 */
package com.ixtatra.fruit.activity.commodity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;

public class CommodityPingJiaActivity extends AbstractActivity
{
	private TextView codity_pj;
	private TextView PjOrderId;
	private RatingBar fuwurb, zhiliangrb, wuliurb;
	private Button pj_send;
	private String goodsid;
	private String standid;
	private String orderid;
	private EditText et_pj;
	/**
	 * Latest service, quality and logistics ratings; each stays 0.0 until its bar changes, so an
	 * untouched bar is sent as "0.0".
	 */
	private float fuwurt, zhiliangrt, wuliurt;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commoditypj);
		setTitleCenterTextView("商品评价");
	}
	@Override
	public void initViews()
	{
		PjOrderId = ViewUtils.findViewById(mActivity,
				R.id.PjOrderId);
		codity_pj = ViewUtils.findViewById(mActivity,
				R.id.codity_opj);
		fuwurb = ViewUtils.findViewById(mActivity, R.id.fuwurb);
		zhiliangrb = ViewUtils.findViewById(mActivity,
				R.id.zhiliangrb);
		wuliurb = ViewUtils.findViewById(mActivity,
				R.id.wuliurb);
		pj_send = ViewUtils.findViewById(mActivity,
				R.id.pj_send);
	}

	@Override
	public void initDatas()
	{
		// The intent must carry a bundle under "pjsend"; without it bundleExtra is null and the
		// next line throws.
		Bundle bundleExtra = getIntent().getBundleExtra("pjsend");
		goodsid = bundleExtra.getString("goodsid");
		standid = bundleExtra.getString("standid");
		orderid = bundleExtra.getString("orderid");
		String goodname = bundleExtra.getString("goodname");
		PjOrderId.setText(orderid);
		codity_pj.setText(goodname);
	}

	@Override
	public void registEvent()
	{
		fuwurb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{
			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser)
			{
				fuwurt = rating;
			}
		});
		zhiliangrb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser)
			{
				zhiliangrt = rating;
				
			}
		});
		wuliurb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser)
			{
				
				wuliurt = rating;
			}
		});
		// The comment box is looked up here, before the send listener that reads it is attached.
		et_pj = ViewUtils.findViewById(mActivity, R.id.et_pj);
		pj_send.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("orderid", orderid);
				params.put("goodsid", goodsid);
				params.put("standid", standid);
				// Scores are sent as float text: a rating of 4 becomes "4.0", three and a half
				// becomes "3.5".
				params.put("server_score", String.valueOf(fuwurt));
				Log.i("TAG", String.valueOf(fuwurt));
				params.put("quality_score", String.valueOf(zhiliangrt));
				Log.i("TAG", String.valueOf(zhiliangrt));
				params.put("logistics_score", String.valueOf(wuliurt));
				Log.i("TAG", String.valueOf(wuliurt));
				Log.i("TAG", String.valueOf(orderid) + "orderid"
						+ String.valueOf(goodsid) + "goodsid"

						+ String.valueOf(standid) + "standid");
				// The text is sent as typed, empty or not.
				params.put("content", et_pj.getText().toString());
				MyResultCallback<Integer> callback = new MyResultCallback<Integer>(
						mContext)
				{

					@Override
					public void onResponse(Integer response)
					{
						// Zero means rejected and keeps the screen open for another try. A
						// positive value means accepted and finishes the activity. A negative
						// value matches neither branch and leaves the screen as is.
						if (response == 0)
						{
							ToastUtil.showShortToastMessage(mContext, "评论失败");
						} else if (response > 0)
						{
							ToastUtil.showShortToastMessage(mContext, "评论成功");
							mActivity.finish();
						}
					}

					@Override
					public void onError(Request request, Exception e)
					{
						ToastUtil.showShortToastMessage(mContext, "数据异常");
					}
				};
				OkHttpClientManager.postAsyn(Constants.Urls[81], params,
						callback);
			}
		});
	}

	@Override
	public void releaseResource()
	{
	}

}
