/*
 * Shows the user's commodity classes in a pull-to-refresh list and lets the user add a class
 * through a dialog. onCreate requests the list with an empty pid, and tapping a row requests it
 * again with that row's class id, swapping in a new list adapter on each response. initDatas
 * separately fills two pairs of parallel name and id lists, which AddSort turns into two spinners.
 * The spinner selections are kept in onePid and goodStypeid, and the dialog's confirm button sends
 * them along with the typed name and order value.
 */
package com.ixtatra.fruit.activity.commodity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.commodity.MyCommodityClassifyAdapter;
import com.ixtatra.fruit.domain.commodity.AddSortBean;
import com.ixtatra.fruit.domain.commodity.MyCommodityClassifyBean;
import com.ixtatra.fruit.domain.commodity.MyCommodityClassifyBeanBS;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCommodityClassifyActivity extends AbstractActivity {
	protected PullToRefreshListView listView;  
	private MyCommodityClassifyAdapter adapter;
	/**
	 * Parallel to oneListId: index i here names the class whose id sits at index i there, and the
	 * first spinner's position is used as that index.
	 */
	protected List<String> oneList = new ArrayList<String>();
	protected List<String> oneListId = new ArrayList<String>();

	/**
	 * Parallel to twoListId in the same way, feeding the second spinner.
	 */
	protected List<String> twoList = new ArrayList<String>();
	protected List<String> twoListId = new ArrayList<String>();

	protected HashMap<String, String> oneMap = new HashMap<String, String>();
	protected HashMap<String, String> twoMap = new HashMap<String, String>();
	protected Spinner sort_fenlei1;
	protected Spinner sort_fenlei2;
	/**
	 * Holds the class id last reported by the first spinner; it stays null until that spinner
	 * reports a selection.
	 */
	protected String onePid;
	protected String goodStypeid;
	
	/**
	 * Rebuilt from oneList and twoList each time AddSort opens the dialog.
	 */
	protected String [] oneSort;
	protected String [] twoSort;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycommodity__sort);
		setTitleCenterTextView("分类管理");
		title_righttextview.setText("添加");
		title_righttextview.setVisibility(View.VISIBLE);
		// The list is first loaded with an empty pid, and row taps later reload it with a class
		// id; initData needs listView to be assigned by initViews before its response arrives.
		initData("");
	}

	@Override
	public void initViews() {
		listView = ViewUtils.findViewById(mActivity, R.id.mysort_list);
	
	}

	@Override
	public void initDatas() {
		HashMap<String, String> parMap = new HashMap<String, String>();
		parMap.put("uid", UserUid);

		MyResultCallback<MyCommodityClassifyBeanBS> callback2 = new MyResultCallback<MyCommodityClassifyBeanBS>(mContext) {

			@Override
			public void onResponse(MyCommodityClassifyBeanBS response) {
				// Entries are appended rather than replaced, and names and ids are appended
				// together, so index i stays aligned across each pair of lists.
				List<MyCommodityClassifyBean> ucfselect = response.getUcfselect();
				List<MyCommodityClassifyBeanBS.SecondarySort> mdtype = response.getMdtype();

				for (int i = 0; i < ucfselect.size(); i++) {
					oneList.add(ucfselect.get(i).getClassname());
					oneListId.add(ucfselect.get(i).getClassid());
				}

				for (int j = 0; j < mdtype.size(); j++) {
					twoList.add(mdtype.get(j).getMdname());
					twoListId.add(mdtype.get(j).getTypeid());
				}

			}

			@Override
			public void onError(Request request, Exception e) {

			}

		};
		// Only uid is sent; the response carries both the first-level classes and the goods types
		// in one object.
		OkHttpClientManager.postAsyn(Constants.Urls[74], parMap,
				callback2);
	}

	/**
	 * Asynchronously fetches the classes under pid and shows them; each tap on a row calls this
	 * again with that row's class id.
	 */
	private void initData(final String pid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", UserUid);
		params.put("pid", pid);
		
		Log.i("TAG", pid+"pid/////");
		MyResultCallback<List<MyCommodityClassifyBean>> callback = new MyResultCallback<List<MyCommodityClassifyBean>>(
				mContext) {

			@Override
			public void onResponse(List<MyCommodityClassifyBean> response) {
				// A fresh adapter replaces the previous one, so the list shows only the latest
				// response and none of the earlier levels.
				adapter = new MyCommodityClassifyAdapter(mContext, response,
						R.layout.activity_mycommodity__sort_item);
				listView.setAdapter(adapter);
				Log.i("TAG", response.toString()+"***response.toString()");
			}

			@Override
			public void onError(Request request, Exception e) {

			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[73], params,
				callback);

	}

	@Override
	public void registEvent() {
		title_righttextview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddSort();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is offset by one, so the first row (position 1) maps to index 0. The id
				// comes from the adapter's row that was tapped.
				initData(adapter.getItem(position-1).getClassid());
				Log.i("TAG", adapter.getItem(position-1).getClassid());
				// This runs before the reload's response arrives, so it refreshes the old adapter
				// in place; the new level appears only when onResponse installs its adapter.
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void releaseResource() {

	}

	/**
	 * Builds and shows the add-class dialog: two spinners filled from the lists built by
	 * initDatas, plus the name and order fields, which are read only when the confirm button is
	 * pressed.
	 */
	private void AddSort() {
		final View dialogLayout = getLayoutInflater().inflate(
				R.layout.commodityclassify_adddialog, null);
		sort_fenlei1 = (Spinner) dialogLayout.findViewById(R.id.Sort_fenlei1);
		sort_fenlei2 = (Spinner) dialogLayout.findViewById(R.id.Sort_fenlei2);
		
		// If initDatas' response has not arrived yet, both arrays are empty and the spinners show
		// no choices.
		oneSort = new String[oneList.size()];
		for(int i=0;i<oneList.size();i++){
			oneSort[i] = oneList.get(i);
		}
		
		twoSort = new String[twoList.size()];
		for(int i=0;i<twoList.size();i++){
			twoSort[i] = twoList.get(i);
		}

		// 建立数据源
		ArrayAdapter<String> adapter1= new ArrayAdapter<String>(mContext,
				android.R.layout.simple_spinner_item, oneSort);
		// 绑定 Adapter到控件
		 adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sort_fenlei1.setAdapter(adapter1);


		ArrayAdapter<String> adapter2  = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_spinner_item, twoSort);
	
		 adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sort_fenlei2.setAdapter(adapter2);


		sort_fenlei1
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Spinner position indexes oneListId directly, because oneSort was copied
						// from oneList in the same order.
						onePid = oneListId
								.get(position);
						
						Log.i("TAG", onePid +"onePid");

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		sort_fenlei2
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// 根据所选位置取对应的商品类型 id
						goodStypeid = twoListId.get(position);
						
						Log.i("TAG", goodStypeid+"goodStypeid");

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// 最后用我们创建的布局，建立对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setView(dialogLayout)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								EditText Sort_Name = (EditText) dialogLayout
										.findViewById(R.id.Sort_Name);
								EditText Sort_sorting = (EditText) dialogLayout
										.findViewById(R.id.Sort_sorting);

								// Both fields must be non-empty; on either failure a toast is
								// shown and nothing is sent.
								if (Sort_Name.length() == 0) {
									ToastUtil.showShortToastMessage(
											mContext,
											"分类名不能为空");
								} else if (Sort_sorting.length() == 0) {
									ToastUtil.showShortToastMessage(
											mContext,
											"排序不能为空");
								} else {
									HashMap<String, String> params = new HashMap<String, String>();
									params.put("mid", UserUid);
									params.put("rand", Sort_sorting.getText().toString());

									// With no first-level classes, pid is sent as "0"; otherwise
									// it is onePid, whatever the first spinner last reported.
									if (oneListId.size() > 0) {
										params.put("pid", onePid);
									} else {
										params.put("pid", "0");
									}

									Log.i("TAG", onePid +"onePid");
									Log.i("TAG", goodStypeid + "goodStypeid");

									// goodStypeid is null until the second spinner reports a
									// selection.
									params.put("goodstype", goodStypeid);

									params.put("classname", Sort_Name.getText()
											.toString());

									MyResultCallback<AddSortBean> callback = new MyResultCallback<AddSortBean>(
											mContext) {

										@Override
										public void onResponse(
												AddSortBean response) {
											if (response != null) {
												// Status is parsed as an int: "1" shows the success
												// toast, "0" the failure toast, and "-1" shows
												// nothing; a non-numeric status makes
												// Integer.valueOf throw NumberFormatException.
												if (Integer.valueOf(response
														.getStatus().toString()) > 0) {
													ToastUtil
															.showShortToastMessage(
																	mContext,
																	"添加分类成功");
												} else if (Integer
														.valueOf(response
																.getStatus()
																.toString()) == 0) {
													ToastUtil
															.showShortToastMessage(
																	mContext,
																	"添加分类失败");
												}
											}
										}

										@Override
										public void onError(Request request,
												Exception e) {
											// On error only the exception text is printed, so the
											// user sees no toast.
											System.out.printf(e.toString());
										}
									};

									OkHttpClientManager.postAsyn(
											Constants.Urls[75], params, callback);
								}

							}
						}).setNegativeButton("取消", null);
		builder.show();
	}

}
