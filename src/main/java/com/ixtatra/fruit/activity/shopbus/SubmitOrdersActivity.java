/*
 * Runs the order confirmation screen for the cart ids passed in the launching intent. initDatas
 * posts those ids and fills a list of the user's saved addresses, where the adapter lets at most
 * one box stay ticked and records the chosen id. onClick tracks payment and invoice choices, then
 * posts the order once the address, payment and invoice type are set. addadress opens a dialog
 * whose province, city and county spinners load each other in turn from the same endpoint. A saved
 * new address triggers initDatas again to rebuild the list.
 */
package com.ixtatra.fruit.activity.shopbus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.domain.shop.CityBean;
import com.ixtatra.fruit.domain.shop.CountyBean;
import com.ixtatra.fruit.domain.shop.ProvincialBean;
import com.ixtatra.fruit.domain.shopbus.PostOrdersBean;
import com.ixtatra.fruit.domain.shopbus.SubmitOrdersBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单
 *
 */
public class SubmitOrdersActivity extends AbstractActivity implements
		View.OnClickListener {
	/**
	 * Addresses from the last non-empty response of initDatas; positions in isSelected and the
	 * adapter index into this list.
	 */
	protected List<SubmitOrdersBean.AreaList> arealist;
	protected PullToRefreshListView adressListView;
	protected SubmitOrdersAdapter2 adapter;
	protected Button noNeddBt, personagebt, corporateinvoicebt;
	protected Button sendOrders;
	protected CheckBox wx_check, zf_check;
	protected List<SubmitOrdersBean> ordersData;
	protected TextView newadres;
	/**
	 * Position to ticked state, one key per address position, rebuilt with every key false on each
	 * successful load.
	 */
	protected Map<Integer, Boolean> isSelected;
	/**
	 * Holds at most the one address currently chosen, as the tick handler clears it before adding.
	 */
	protected List beSelectedData = new ArrayList<SubmitOrdersBean.AreaList>();
	/**
	 * Id of the address last ticked, sent as "addr"; a later untick leaves it unchanged.
	 */
	protected String id;
	/**
	 * Cart ids from the intent extra "StringCartids", sent as "cartid" both to load addresses and
	 * to submit the order.
	 */
	private String stringIds;
	protected EditText et_invoiceliuyan;
	protected EditText et_txxuq;
	protected TextView SumPay;
	protected ColorStateList blackColor;
	protected ColorStateList whiteColor;
	/**
	 * 10 means no choice has been made yet. type becomes 0, 1 or 2 from the invoice buttons, and
	 * payType becomes 1 or 2 from the payment checkboxes. Submit refuses while either is still 10.
	 */
	protected int type = 10;
	protected int payType = 10;
	/**
	 * 1 after any address box is ticked and 0 after any box is unticked; submit refuses while it
	 * is 0, its starting value.
	 */
	protected int addresstag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_orders);
		title_centertextview.setText("确认收货人信息");
	}

	@Override
	public void initViews() {
		// All widgets are looked up before the intent extras are read, because SumPay must exist
		// to show the total.
		adressListView = ViewUtils.findViewById(
				mActivity, R.id.orders_address);
		newadres = ViewUtils.findViewById(mActivity,
				R.id.sub_newadrestx);
		noNeddBt = ViewUtils
				.findViewById(mActivity, R.id.noneed_bt);
		personagebt = ViewUtils.findViewById(mActivity,
				R.id.personagebt);
		sendOrders = ViewUtils.findViewById(mActivity,
				R.id.send_orders);
		corporateinvoicebt = ViewUtils.findViewById(mActivity,
				R.id.corporate_invoicebt);
		et_invoiceliuyan = ViewUtils.findViewById(mActivity,
				R.id.et_invoiceliuyan);
		et_txxuq = ViewUtils.findViewById(mActivity, R.id.et_txxuq);
		wx_check = ViewUtils
				.findViewById(mActivity, R.id.wx_check);
		zf_check = ViewUtils
				.findViewById(mActivity, R.id.zf_check);
		SumPay = ViewUtils
				.findViewById(mActivity, R.id.sumnum);
		// The activity expects extras; getExtras returns null for an intent started without them,
		// and getString would then throw.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		stringIds = bundle.getString("StringCartids");
		String sumMoney = bundle.getString("sumMoney");
		Log.i("TAG", stringIds + "-----" + sumMoney);
		SumPay.setText(sumMoney);
	}

	@Override
	public void initDatas() {
		// Asks for the address list of these carts; the response replaces the list, selection map
		// and adapter in one step.
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("cartid", stringIds);
		MyResultCallback<SubmitOrdersBean>			callback=new MyResultCallback<SubmitOrdersBean>(mContext) {

			@Override
			public void onResponse(SubmitOrdersBean response) {
				if (response != null) {
					arealist = response.getArealist();
					// An empty or missing list returns early, so any adapter and selection from an
					// earlier load stay on screen.
					if (arealist == null || arealist.size() == 0) {
						return;
					}
					if (isSelected != null) {
						isSelected = null;
					}
					// The map is filled before the adapter is built, because getView reads
					// isSelected.get(position) and unboxes it.
					isSelected = new HashMap<Integer, Boolean>();

					for (int i = 0; i < arealist.size(); i++) {
						isSelected.put(i, false);
					}

					if (beSelectedData.size() > 0) {
						beSelectedData.clear();
					}

					// A new adapter each load, so a reload after adding an address shows no box
					// ticked, while addresstag and id keep their values.
					adapter = new SubmitOrdersAdapter2(mContext, arealist);
					adressListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();

				}
			}

			@Override
			public void onError(Request request, Exception e) {
				
			}
		};
		// Failures of this request are ignored; the list just stays as it was.
		OkHttpClientManager.postAsyn(Constants.Urls[60], params, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sub_newadrestx:
			addadress();
			break;
		// The two payment boxes exclude each other. Clicking one clears the other, and payType
		// records the one left checked, or 10 for none.
		case R.id.wx_check:
			zf_check.setChecked(false);
			payType = wx_check.isChecked() ? 1 : 10;
			break;
		case R.id.zf_check:
			wx_check.setChecked(false);
			payType = zf_check.isChecked() ? 2 : 10;
			break;
		case R.id.noneed_bt:
			type = 0;
			break;
		case R.id.personagebt:
			type = 1;
			break;
		case R.id.corporate_invoicebt:
			type = 2;
			break;
		case R.id.send_orders:

			// Checks run in a fixed order (address, payment, invoice type, company name) and the
			// first one that fails shows its toast and stops the submit.
			if (addresstag == 0) {
				ToastUtil.showShortToastMessage(mContext, "请选择地址");
				break;
			}
			if (payType == 10) {// 判断支付方式
				ToastUtil.showShortToastMessage(mContext, "请选择支付类型");
				break;
			}
			if (type == 10) {// 判断发票类型
				ToastUtil.showShortToastMessage(mContext, "请选择发票的类型");
				break;
			}
			// Only a company invoice, type 2, needs et_invoiceliuyan filled; for types 0 and 1 its
			// text is still sent as invoice_content.
			if (type == 2) {
				if (et_invoiceliuyan.length() == 0) {
					ToastUtil.showShortToastMessage(mContext, "请输入企业名称");

					break;
				}
			}

			// Example: payment by the second box, personal invoice, address id 7 gives addr=7,
			// paytype=2, invoice_type=1 plus the cart ids and both texts.
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("addr", id);// id地址

			params.put("paytype", String.valueOf(payType));// 支付方式(1,微信支付 2,支付宝)

			params.put("cartid", stringIds);
			Log.i("TAG", stringIds.toString() + "=====>");
			params.put("remark", et_txxuq.getText().toString());

			params.put("invoice_type", String.valueOf(type));// 发票类型（0：不开发票，1：个人，2：企业）

			params.put("invoice_content", et_invoiceliuyan.getText().toString());// 若发票类型是2，则为发票抬头
			MyResultCallback<PostOrdersBean>			callback=new MyResultCallback<PostOrdersBean>(mContext) {

				@Override
				public void onResponse(PostOrdersBean response) {
					Log.i("TAG", response + "===>PAY——ORDER");
					// The server flag is compared as a string; "1" closes the screen, "0" keeps it
					// open, and any other value does nothing.
					switch (response.getFlog()) {
					case "0":
						ToastUtil.showShortToastMessage(mContext, "订单提交失败");
						break;
					case "1":
						ToastUtil.showShortToastMessage(mContext, "订单提交成功");
						Log.i("TAG",
								response.getOrderids() + "====>PAY_MONEY"
										+ response.getOrder_amounts());

						// Finishing here returns to the previous screen; order ids and amounts are
						// only logged.
						mActivity.finish();
						break;

					default:
						break;
					}
				}

				@Override
				public void onError(Request request, Exception e) {
					ToastUtil.showShortToastMessage(mContext, "支付  false");
				}
			};
			// Runs asynchronously, so a second tap before the reply posts the order again.
			OkHttpClientManager.postAsyn(Constants.Urls[62],params ,callback);
			break;
		default:
			break;
		}
		// Runs after every click, including submit and the payment boxes; only the invoice button
		// just clicked stays green, so any other click turns all three white.
		ButtonStyle(v);
	}

	private void addadress() {
		// 加载dialog添加地址
		View dialogLayout = getLayoutInflater().inflate(
				R.layout.dialog_addgoods_address, null);
		// Provinces are fetched with parent id "0"; cities and counties use the same endpoint with
		// the selected parent's id as pid.
		HashMap<String, String> paramsProvincial = new HashMap<String, String>();
		paramsProvincial.put("pid", "0");
		MyResultCallback<List<ProvincialBean>> callbacksheng = new MyResultCallback<List<ProvincialBean>>(
				mContext) {
			@Override
			public void onResponse(List<ProvincialBean> response) {
				// Names and ids are kept in parallel: index j in provincialName matches index j in
				// provincialid, so a spinner position indexes both.
				provincialName = new String[response.size()];
				provincialid = new ArrayList<>();
				provincialmMap = new HashMap<List<String>, String[]>();
				for (int j = 0; j < response.size(); j++) {
					provincialName[j] = response.get(j).getName();
					provincialid.add(response.get(j).getId());

				}

				// The map holds a single entry, keyed by the whole id list and mapping to the name
				// array.
				provincialmMap.put(provincialid, provincialName);

				spinner_province = (Spinner) dialogLayout
						.findViewById(R.id.add_spinner_province);
				spinner_city = (Spinner) dialogLayout
						.findViewById(R.id.add_spinner_city);

				spinner_county = (Spinner) dialogLayout
						.findViewById(R.id.add_spinner_county);
				adaptersheng = new ArrayAdapter<String>(mContext,
						android.R.layout.simple_spinner_item, provincialName);
				adaptersheng
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// The listener goes on before setAdapter, so the Spinner's automatic first
				// selection of position 0 already loads that province's cities.
				spinner_province
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int sheng, long id) {
								// The selected position picks both id and name; the id becomes pid
								// for the city request below.
								provincialitemid = provincialid.get(sheng)
										.toString();// 省id
								provincialitemName = provincialName[sheng];// 省name
								HashMap<String, String> paramsCity = new HashMap<String, String>();
								paramsCity.put("pid", provincialitemid);
								MyResultCallback<List<CityBean>> callbackCity = new MyResultCallback<List<CityBean>>(
										mContext) {
									@Override
									public void onResponse(List<CityBean> response) {
										// Each city reply replaces the city arrays and adapter, so
										// switching province discards the cities of the previous
										// one.
										citylName = new String[response.size()];
										cityid = new ArrayList<>();
										citymMap = new HashMap<List<String>, String[]>();
										for (int j = 0; j < response.size(); j++) {
											citylName[j] = response.get(j)
													.getName();
											cityid.add(response.get(j).getId());
										}

										citymMap.put(cityid, citylName);

										adapterCity = new ArrayAdapter<String>(
												mContext,
												android.R.layout.simple_spinner_item,
												citylName);
										adapterCity
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

										// Same pattern one level down: wiring the listener before
										// setAdapter makes the first city load its counties at
										// once.
										spinner_city
												.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
													@Override
													public void onItemSelected(
															AdapterView<?> parent,
															View view, int city,
															long id) {
														// Example: provinces A, B and the user picks B;
														// position 1 gives B's id, its cities load, city 0
														// is auto-selected and its counties are requested.
														cityitemid = cityid
																.get(city)
																.toString();
														cityitemName = citylName[city];

														HashMap<String, String> paramsCity = new HashMap<String, String>();
														paramsCity.put("pid",
																cityitemid);
														MyResultCallback<List<CountyBean>> callbackCounty = new MyResultCallback<List<CountyBean>>(
																mContext) {
															@Override
															public void onError(
																	Request request,
																	Exception e) {
																ToastUtil
																		.showShortToastMessage(
																				mContext,
																				"请检查您的网络");
															}

															@Override
															public void onResponse(
																	List<CountyBean> response) {
																// A null or empty county list shows a toast and
																// clears the county.
																if (response != null && response.size() > 0) {

																	// Fresh lists on each reply keep countyid and
																	// countyName aligned with the county spinner's
																	// positions.
																	countyid = new ArrayList<>();
																	countyName = new String[response
																			.size()];
																	countyMap = new HashMap<List<String>, String[]>();
																	for (int j = 0; j < response
																			.size(); j++) {
																		countyName[j] = response
																				.get(j)
																				.getName();// 县级
																		countyid.add(response
																				.get(j)
																				.getId());// 县的id
																	}

																	countyMap
																			.put(countyid,
																					countyName);

																	adapterCounty = new ArrayAdapter<String>(
																			mContext,
																			android.R.layout.simple_spinner_item,
																			countyName);
																	adapterCounty
																			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

																	// Only records the county choice; it is the last
																	// level and starts no further request.
																	spinner_county
																			.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

																				@Override
																				public void onItemSelected(
																						AdapterView<?> parent,
																						View view,
																						int county,
																						long id) {
																					countyitemid = countyid
																							.get(
																									county)
																							.toString();
																					countyitemName = countyName[county];
																				}

																				@Override
																				public void onNothingSelected(
																						AdapterView<?> parent) {

																				}
																			});
																	spinner_county
																			.setAdapter(adapterCounty);
																} else {
																	// 当无县城市
																	ToastUtil
																			.showShortToastMessage(
																					mContext,
																					"占时无县级市");
																	// With no counties the county id is sent as an empty
																	// string and the spinner is emptied, so the address
																	// can still be saved.
																	countyitemid = "";
																	spinner_county.setAdapter(null);
																}
															}
														};
														// Counties come from the same endpoint as provinces
														// and cities, keyed only by the city id.
														OkHttpClientManager
																.postAsyn(
																		Constants.Urls[22],
																		paramsCity,
																		callbackCounty);
													}

													@Override
													public void onNothingSelected(
															AdapterView<?> parent) {

													}
												});
										spinner_city.setAdapter(adapterCity);
									}

									@Override
									public void onError(Request request,
											Exception e) {
										ToastUtil.showShortToastMessage(
												mContext, "请检查您的网络");
									}

								};
								OkHttpClientManager.postAsyn(
										Constants.Urls[22], paramsCity,
										callbackCity);
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
				// Setting the adapter last lets the listener above catch the initial selection.
				spinner_province.setAdapter(adaptersheng);

			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};
		// The province request runs while the dialog is built and shown below, so the spinners
		// stay empty until the reply arrives.
		OkHttpClientManager.postAsyn(Constants.Urls[22], paramsProvincial,
				callbacksheng);

		// Kept as a named final reference so the replacement button handler below can call the
		// same validation.
		final DialogInterface.OnClickListener confirm;
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setView(dialogLayout)
				.setPositiveButton("确定", confirm = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EditText add_goods_name = (EditText) dialogLayout
								.findViewById(R.id.add_goods_name);
						EditText add_goods_address = (EditText) dialogLayout
								.findViewById(R.id.add_goods_address);
						EditText add_goods_yzbm = (EditText) dialogLayout
								.findViewById(R.id.add_goods_yzbm);
						EditText add_goods_phone = (EditText) dialogLayout
								.findViewById(R.id.add_goods_phone);
						// Fields are checked top to bottom and only the first problem is shown;
						// the phone must be exactly 11 characters, so "1380013800" (10) is
						// refused.
						if (add_goods_name.getText().length() == 0) {
							ToastUtil.showShortToastMessage(mContext, "姓名不能为空");
						} else if (add_goods_address.getText().length() == 0) {
							ToastUtil.showShortToastMessage(mContext, "详细地址不能为空");
						} else if (add_goods_yzbm.getText().length() == 0) {
							ToastUtil.showShortToastMessage(mContext, "邮政编码不能为空");
						} else if (add_goods_phone.getText().length() == 0) {
							ToastUtil.showShortToastMessage(mContext, "手机号码不能为空");
						} else if (add_goods_phone.getText().length() != 11) {
							ToastUtil.showShortToastMessage(mContext,
									"请输入正确的手机格式");
						} else {

							// Region ids come from the last spinner selections; if a reply never
							// arrived they keep whatever value those fields already held.
							HashMap<String, String> params = new HashMap<String, String>();
							params.put("consignee", add_goods_name.getText()
									.toString());
							params.put("province", provincialitemid);
							params.put("city", cityitemid);
							params.put("conuty", countyitemid);
							params.put("address", add_goods_address.getText()
									.toString());
							params.put("zipcode", add_goods_yzbm.getText()
									.toString());
							params.put("mobile", add_goods_phone.getText()
									.toString());
							params.put("status", "1");

							MyResultCallback<Integer> callback = new MyResultCallback<Integer>(
									mContext) {
								@Override
								public void onResponse(Integer response) {
									// Reply 1 means saved and reloads the address list; 0 shows a
									// failure toast; other values are ignored.
									if (response == 1) {
										ToastUtil.showShortToastMessage(
												mContext, "添加成功");
										// Reloading rebuilds the list, so the new address appears
										// unticked and must be chosen before submitting.
										initDatas();

									} else if (response == 0) {
										ToastUtil.showShortToastMessage(
												mContext, "添加失败");
									}
								}

								@Override
								public void onError(Request request, Exception e) {
								}
							};
							OkHttpClientManager.postAsyn(Constants.Urls[61],
									params, callback);
							// The dialog closes right after the request is sent, not when the
							// reply arrives.
							dialog.dismiss();
						}
					}
				}).setNegativeButton("取消", null);
		final AlertDialog shown = builder.show();
		// 确定 runs the checks without the dialog's own dismiss, so a form with a problem stays
		// open with what was typed.
		shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm.onClick(shown, AlertDialog.BUTTON_POSITIVE);
			}
		});
	}

	class ViewHolder {
		CheckBox checkBox;
		TextView orders_adresstx;
		TextView orders_name;
		TextView orders_phone;
	}

	/**
	 * Adapter for the address list; it shares the activity's isSelected, id, addresstag and
	 * beSelectedData rather than keeping its own selection.
	 */
	public class SubmitOrdersAdapter2 extends BaseAdapter {
		private LayoutInflater inflater;
		private Context context;
		private List<SubmitOrdersBean.AreaList> arealist;

		public SubmitOrdersAdapter2(Context context,
				List<SubmitOrdersBean.AreaList> arealist) {
			this.context = context;
			this.arealist = arealist;
			initLayoutInflater();
		}

		private void initLayoutInflater() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return arealist.size();
		}

		@Override
		public Object getItem(int position) {
			return arealist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions double as ids because the list has no stable keys of its own.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			// Rows are inflated once and reused; the holder caches the four child views so
			// rebinding skips the lookups.
			if (convertView == null) {

				convertView = inflater.inflate(
						R.layout.activity_submit_ordersitems, null);

				holder = new ViewHolder();

				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.orders_adress_check);

				holder.orders_adresstx = (TextView) convertView
						.findViewById(R.id.orders_adresstx);

				holder.orders_name = (TextView) convertView
						.findViewById(R.id.orders_name);

				holder.orders_phone = (TextView) convertView
						.findViewById(R.id.orders_phone);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// isSelected must have a key for every position. initDatas fills one false entry per
			// address before this adapter is created. It is restored with no listener attached, so a
			// rebind does not untick the choice.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(isSelected.get(position));
			// 设置listview item的监听器
			holder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Only ticking changes the choice; unticking just sets addresstag to 0
							// and leaves isSelected, id and beSelectedData as they were.
							if (isChecked) {
								// 设置点击状态为地址
								addresstag = 1;
								// After a rebind the ticked box's map entry is false, so ticking
								// gives newState true; example with three rows, tapping row 1
								// gives {0:false, 1:true, 2:false}.
								boolean newState = !isSelected.get(position)
										.booleanValue();

								// 所有状态设置为false
								for (Integer p : isSelected.keySet()) {
									// Clearing every entry first is what keeps at most one address
									// ticked.
									isSelected.put(p, false);
								}

								// 更新状态
								isSelected.put(position, newState);
								// The rebind restores the other rows with their listeners removed,
								// so unticking them fires nothing and addresstag stays 1.
								notifyDataSetChanged();
								beSelectedData.clear();

								// A true newState stores this row's address as the one the order
								// will use.
								if (newState) {
									beSelectedData.add(arealist.get(position));
									// 记录所选地址的id
									id = arealist.get(position).getId();
									Log.i("TAG", id + "id==true");
								}
							} else {
								// 设置点击状态为地址
								if (!isChecked) {
									// The isChecked test is always true in this branch; addresstag
									// drops to 0 whatever row was unticked.
									addresstag = 0;
								}
							}
						}
					});
			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			holder.orders_adresstx.setText("收货地址:"
					+ arealist.get(position).getArea());
			holder.orders_name.setText("收货人:"
					+ arealist.get(position).getConsignee());
			holder.orders_phone.setText("电话：" + arealist.get(position)
					.getMobile());
			return convertView;
		}
	}

	/**
	 * Green with white text marks the clicked invoice button; the other two get white with black
	 * text.
	 */
	private void ButtonStyle(View v) {
		whiteColor = getResources().getColorStateList(R.color.white);
		blackColor = getResources().getColorStateList(R.color.font_black_clolor);

		// Each of the three buttons is tested against the clicked view on its own.
		if (v.getId() == R.id.noneed_bt) {
			noNeddBt.setBackgroundResource(R.drawable.rim_green_5);
			noNeddBt.setTextColor(whiteColor);
		} else if (v.getId() != R.id.noneed_bt) {

			noNeddBt.setBackgroundResource(R.drawable.rim_white_5);
			noNeddBt.setTextColor(blackColor);
		}
		if (v.getId() == R.id.personagebt) {
			personagebt.setBackgroundResource(R.drawable.rim_green_5);
			personagebt.setTextColor(whiteColor);
		} else if (v.getId() != R.id.personagebt) {
			personagebt.setBackgroundResource(R.drawable.rim_white_5);
			personagebt.setTextColor(blackColor);
		}
		if (v.getId() == R.id.corporate_invoicebt) {
			corporateinvoicebt.setBackgroundResource(R.drawable.rim_green_5);
			corporateinvoicebt.setTextColor(whiteColor);
		} else if (v.getId() != R.id.corporate_invoicebt) {
			corporateinvoicebt.setBackgroundResource(R.drawable.rim_white_5);
			corporateinvoicebt.setTextColor(blackColor);
		}
	}

	@Override
	public void registEvent() {
		// Address boxes are not wired here; their listeners are set in the adapter each time a row
		// is bound.
		noNeddBt.setOnClickListener(this);
		personagebt.setOnClickListener(this);
		sendOrders.setOnClickListener(this);
		newadres.setOnClickListener(this);
		corporateinvoicebt.setOnClickListener(this);
		wx_check.setOnClickListener(this);
		zf_check.setOnClickListener(this);
	}

	@Override
	public void releaseResource() {
	}
}
