/*
 * Shows the cart and passes the chosen cart ids and the running total to SubmitOrdersActivity. The
 * row adapter reports back only through the handler, and each message updates the total text,
 * replaces cartIds or triggers a reload. Each load installs a fresh adapter and resets both
 * values. Loads run in initDatas, after a row is deleted and whenever the activity restarts.
 */
package com.ixtatra.fruit.activity.shopbus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.shop.ShoppingCartAdapter;
import com.ixtatra.fruit.domain.shopbusview.ShopPingBusBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车: the user's cart lines through ShoppingCartAdapter, whose handler messages give the total
 * (10), the ticked cart ids (20) and a deleted line (15, reload); 结算 opens SubmitOrdersActivity.
 */
public class Shopping_cart extends AbstractActivity implements View.OnClickListener {
	protected ListView listView;
	protected TextView sumnum;
	protected Button affirmbt;
	/**
	 * Holds the string the adapter last sent with what 20; empty means nothing is ticked.
	 */
	protected String cartIds = "";
	/**
	 * Created as a field during construction on the main thread, so the adapter's messages are
	 * handled on the UI thread and may touch views.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10:
				// msg.obj is shown as given, so the adapter decides the number format.
				sumnum.setText(String.valueOf(msg.obj));
				break;
			case 15:
				// A reload builds a new adapter, which also resets the total and the ticked ids.
				initDatas();
				break;
			case 20:
				cartIds = String.valueOf(msg.obj);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopbus_main);
		setTitleCenterTextView("购物车");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// an order submitted meanwhile has taken its lines out of the cart
		initDatas();
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.listView1);
		sumnum = ViewUtils.findViewById(mActivity, R.id.sumnum);
		affirmbt = ViewUtils.findViewById(mActivity, R.id.affirmbt);
	}

	@Override
	public void initDatas() {
		OkHttpClientManager.postAsyn(Constants.Urls[57], new HashMap<String, String>(),
				new MyResultCallback<List<ShopPingBusBean>>(mContext) {
					@Override
					public void onResponse(List<ShopPingBusBean> response) {
						// a new adapter starts with nothing ticked
						cartIds = "";
						sumnum.setText("0.00");
						// A null reply becomes an empty list, so the old rows are always cleared
						// and the adapter never gets null.
						listView.setAdapter(new ShoppingCartAdapter(mContext,
								response == null ? new ArrayList<ShopPingBusBean>() : response,
								R.layout.shopbus_child_layout, handler));
					}

					// On failure the previous list, total and cartIds stay in place.
					@Override
					public void onError(Request request, Exception e) {
					}
				});
	}

	@Override
	public void registEvent() {
		affirmbt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mContext, SubmitOrdersActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("StringCartids", cartIds);
		// The total is read back from the screen: it is whatever the adapter last sent, or 0.00
		// right after a load.
		bundle.putString("sumMoney", sumnum.getText().toString());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void releaseResource() {

	}
}
