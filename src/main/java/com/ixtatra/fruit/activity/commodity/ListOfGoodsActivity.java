/*
 * Shows a paged list of goods fetched from the server, sorted by sales, price, comments or time,
 * or filtered by a typed keyword. initDatas reads the launching extra to pick a classify and wti
 * pair and records the choice in ClickType, and every later request resends that pair. Sort taps
 * and keyword searches reset page to 1, pulling down loads the previous page and pulling up the
 * next, each through initData. initData posts the current page with the chosen values and swaps in
 * a new adapter when a non-empty page comes back; tapping a row opens PurchaseActivityItmes with
 * that goods id and stand id.
 */
package com.ixtatra.fruit.activity.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.activity.index.PurchaseActivityItmes;
import com.ixtatra.fruit.adapter.index.ListOfGoodsXLFragmentAdapter;
import com.ixtatra.fruit.domain.index.ListOfGoodsBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品列表初始界面类
 *
 */
public class ListOfGoodsActivity extends AbstractActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Hidden when a keyword search runs, which takes the sort buttons out of view.
	 */
	protected RadioGroup listgood_radiogroup;
	protected ImageView listgoods_back;//返回
	protected ImageView listgood_img;//搜索
	protected EditText listgoods_et;//关键词
	protected TextView listgoods_sort;//分类
	protected RadioButton listgood_xiaoliang,listgood_jiage,listgood_pinglun,listgood_time;
	/**
	 * Replaced by a new adapter over each non-empty page that arrives, so a page replaces the rows
	 * shown rather than adding to them.
	 */
	protected ListOfGoodsXLFragmentAdapter adapter;
	protected PullToRefreshListView ListOfGoodsXL_lv;
	/**
	 * Sent as the page parameter of every request; set back to 1 by each sort tap and search,
	 * lowered by a pull down and raised by a pull up before the request is posted.
	 */
	protected int page=1;//记录第几页
	/**
	 * Holds the ord value of the last sort tapped: 1 sales, 2 price, 3 comments, 4 time, or 0 after
	 * a keyword search. The pull handlers resend it so paging keeps the chosen sort.
	 */
	protected int type=1;//记录是哪一个RadioButton
	/** The last keyword searched, which the pulls resend while type is 0. */
	protected String key="";
	/**
	 * 1 is the default with empty classify and wti; 2 sends classify "39" with wti "1", 3 sends
	 * "37" with "1", and 4 sends "37" with "2". Every sort tap and pull rebuilds its request from
	 * this value.
	 */
	protected int ClickType=1;//记录是哪一个界面跳转过来的
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listofgoods);
		// title_parentlayout comes from AbstractActivity; the layout has its own back button,
		// search box and sort buttons, so the shared title bar is hidden.
		title_parentlayout.setVisibility(View.GONE);//隐藏主界面的title
	}

	@Override
	public void initViews() {
		listgood_radiogroup= (RadioGroup) findViewById(R.id.listgood_radiogroup);
		listgoods_back=ViewUtils.findViewById(mActivity, R.id.listgoods_back);
		listgood_img=ViewUtils.findViewById(mActivity, R.id.listgood_img);
		listgoods_et=ViewUtils.findViewById(mActivity, R.id.listgoods_et);
		listgoods_sort=ViewUtils.findViewById(mActivity, R.id.listgoods_sort);

		listgood_xiaoliang=ViewUtils.findViewById(mActivity, R.id.listgood_xiaoliang);
		listgood_jiage=ViewUtils.findViewById(mActivity, R.id.listgood_jiage);
		listgood_pinglun=ViewUtils.findViewById(mActivity, R.id.listgood_pinglun);
		listgood_time=ViewUtils.findViewById(mActivity, R.id.listgood_time);
		ListOfGoodsXL_lv=ViewUtils.findViewById(mActivity, R.id.ListOfGoodsXL_lv);
		// Empty until a page arrives, so a sort or pull before it has an adapter to refresh.
		adapter = new ListOfGoodsXLFragmentAdapter(mContext, new ArrayList<ListOfGoodsBean.data>(),
				R.layout.activity_listofgoods_item);
	}
	@Override
	public void initDatas() {
		//初始化数据
		String typeIn=getIntent().getStringExtra("typeIn");
		Log.i("TAG", typeIn+"typeIn");
		// String.valueOf turns a missing extra into the text "null", which is why that case sits
		// beside the real values and the switch cannot throw on a null string.
		switch (String.valueOf(typeIn)) {
		// Example: an empty typeIn loads page 1 sorted by sales with classify "39" and wti "1",
		// and sets ClickType 2 so later sorts and pulls keep that filter.
		case "":
			initData("", Constants.LIST_GOODS_XL, "39" ,"1");
			ClickType=2;
			break;
		case "1":
			initData("", Constants.LIST_GOODS_XL, "37", "1");
			ClickType=3;
			break;
		case "2":
			initData("", Constants.LIST_GOODS_XL, "37", "2");
			ClickType=4;
			break;
		case "3":
			initData("", Constants.LIST_GOODS_XL, "", "");
			break;
		case "null":
			initData("", Constants.LIST_GOODS_XL, "", "");
			break;
		// Any other value posts no request and leaves ClickType at 1.
		default:
			break;
		}
	}
	/**初始化数据
	 * 
	 * @param keyValue 按关键词搜索时候带的值，key
	 * @param ordValue 点击RadioButton时传递的排序值
	 * @param classifyValue 前一个Activity传过来的分类值
	 * @param wtivValue 前一个Activity传过来的wti值
	 */
	public void initData(String keyValue,String ordValue,String classifyValue,String wtivValue){
		// Only page is read from a field here; key, sort, classify and wti come from the caller,
		// so callers must set page before calling.
		HashMap<String, String> params=new HashMap<>();
		params.put("key" , keyValue);
		params.put(Constants.LIST_GOODS_SORTING , ordValue);
		params.put("classify" , classifyValue);
		params.put("page" , String.valueOf(page));
		params.put("wti" , wtivValue);
		// Runs when the reply arrives, after initData has returned, so any code right after an
		// initData call still sees the old adapter.
		MyResultCallback<ListOfGoodsBean>  callback=new MyResultCallback<ListOfGoodsBean>(mContext) {
			@Override
			public void onResponse(final ListOfGoodsBean response) {
				// flog is parsed as an integer, so a flog that is not an integer string throws
				// here. 0 does nothing, 1 means data is present, and any other value is shown to
				// the user as having gone past the last page.
				switch (Integer.valueOf(response.getFlog())) {
				case 0:
					break;
				case 1:
					// An empty page keeps the rows already shown and only shows a toast.
					if (response.getData().size()==0) {
						ToastUtil.showShortToastMessage(mContext, "占时无数据");
						return;
					}
					adapter = new ListOfGoodsXLFragmentAdapter(mContext, response.getData(), 
							R.layout.activity_listofgoods_item);
					//适配器
					ListOfGoodsXL_lv.setAdapter(adapter);
					// The listener captures this response, so clicks map onto the page that was
					// just shown.
					ListOfGoodsXL_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
							//Listview item的点击事件
							Intent intent=new Intent(mContext, PurchaseActivityItmes.class);
							Bundle bundle=new Bundle();
							// The list reports positions counting the header row that the
							// pull-to-refresh list puts before the items, so position 1 is data
							// index 0.
							bundle.putString("aid", response.getData().get(position-1).getGoodsid());
							bundle.putString("sid", response.getData().get(position-1).getStandid());
							intent.putExtras(bundle);
							mContext.startActivity(intent);
						}
					});
					break;
				default:
					ToastUtil.showShortToastMessage(mContext, "已超出最大页码");
					break;
				}
			}
			// A failed request shows a network toast and leaves the list as it was; page keeps
			// whatever value the caller set.
			@Override
			public void onError(Request request, Exception e) {
				//请检查您的网络
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}
		};
		//http
		OkHttpClientManager.postAsyn(Constants.Urls[51], params, callback);
	}
	@Override
	public void registEvent() {
		listgood_xiaoliang.setOnClickListener(this);//销量
		listgood_jiage.setOnClickListener(this);//价格
		listgood_pinglun.setOnClickListener(this);//评论
		listgood_time.setOnClickListener(this);;//时间
		listgoods_sort.setOnClickListener(this);//分类
		listgoods_et.setOnClickListener(this);//关键词搜索
		listgood_img.setOnClickListener(this);//关键词搜索图片
		listgoods_back.setOnClickListener(this);;//返回
		//下拉刷新和加载更多
		//设置Mode
		ListOfGoodsXL_lv.setMode(PullToRefreshBase.Mode.BOTH);
		//设置拉动的监听事件
		ListOfGoodsXL_lv.setOnRefreshListener(this);
		//延时更新
		ListOfGoodsXL_lv.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Closes the refresh header one second after the listeners are registered, in case
				// it is showing by then.
				ListOfGoodsXL_lv.onRefreshComplete();
			}
		}, 1000);
	}
	@Override
	public void onClick(View v) {
		// Sort taps and the search button each start again from page 1; the back button finishes
		// the activity and the category view opens CommodityClassifyActivity.
		switch (v.getId()) {
		case R.id.listgoods_back://返回
			mActivity.finish();
			break;
		case R.id.listgood_img://点击关键词搜索
			// A keyword search asks for page 1 with empty ord, classify and wti and hides the sort
			// buttons. type 0 makes the pulls page through the same search.
			page=1;
			type=0;
			// Whatever is in the box is sent, so an empty box searches with an empty key.
			key=listgoods_et.getText().toString();
			initData(key, "", "", "");
			listgood_radiogroup.setVisibility(View.GONE);
			// The reply has not arrived yet, so this refreshes the adapter currently shown; the
			// new rows appear when the callback sets a new adapter.
			adapter.notifyDataSetChanged();
			break;
		case R.id.listgoods_sort://点击分类
			Intent intent=new Intent(mContext, CommodityClassifyActivity.class);
			mActivity.startActivity(intent);
			break;
		case R.id.listgood_xiaoliang://点击销量
			// Each sort tap sends its own ord value with the classify and wti pair chosen by
			// ClickType; only the ord constant differs between the four sort branches.
			page=1;
			switch (ClickType) {
			case 1:
				initData("", Constants.LIST_GOODS_XL, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				initData("", Constants.LIST_GOODS_XL, "39" ,"1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				initData("", Constants.LIST_GOODS_XL, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				initData("", Constants.LIST_GOODS_XL, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			// type is set after the request is posted so the pull handlers resend this sort; the
			// other sort branches set 2, 3 and 4 in the same way.
			type=1;
			break;
		case R.id.listgood_jiage://点击价格
			page=1;
			switch (ClickType) {
			case 1:
				initData("", Constants.LIST_GOODS_JG, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				initData("", Constants.LIST_GOODS_JG, "39" ,"1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				initData("", Constants.LIST_GOODS_JG, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				initData("", Constants.LIST_GOODS_JG, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			type=2;
			break;
		case R.id.listgood_pinglun://点击评论
			page=1;
			switch (ClickType) {
			case 1:
				initData("", Constants.LIST_GOODS_PL, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				initData("", Constants.LIST_GOODS_PL, "39" ,"1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				initData("", Constants.LIST_GOODS_PL, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				initData("", Constants.LIST_GOODS_PL, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			type=3;
			break;
		case R.id.listgood_time://点击时间
			page=1;
			switch (ClickType) {
			case 1:
				initData("", Constants.LIST_GOODS_SJ, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				initData("", Constants.LIST_GOODS_SJ, "39" ,"1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				initData("", Constants.LIST_GOODS_SJ, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				initData("", Constants.LIST_GOODS_SJ, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			type=4;
			break;
		default:
			break;
		}

	}
	@Override
	public void releaseResource() {
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The header is closed at once, since the new page comes from initData's callback later.
		refreshView.onRefreshComplete();
		// Example: on page 3 with type 2 and ClickType 3, page becomes 2 and the request sends the
		// price ord with classify "37" and wti "1".
		if (page>1) {
			//下拉刷新
			switch (type) {
			// type 0 pages back through the last keyword search, with ord, classify and wti all
			// empty as in the search itself.
			case 0:
				page--;
				initData(key, "", "", "");
				adapter.notifyDataSetChanged();
				break;
			case 1:
				// page is lowered inside each ClickType branch, so a ClickType outside 1 to 4
				// changes neither page nor the list.
				switch (ClickType) {
				case 1://默认
					page--;
					initData("", Constants.LIST_GOODS_XL, "", "");
					adapter.notifyDataSetChanged();
					break;
				case 2:
					page--;
					initData("", Constants.LIST_GOODS_XL, "39" ,"1");
					adapter.notifyDataSetChanged();
					break;
				case 3:
					page--;
					initData("", Constants.LIST_GOODS_XL, "37" , "1");
					adapter.notifyDataSetChanged();
					break;
				case 4:
					page--;
					initData("", Constants.LIST_GOODS_XL, "37", "2");
					adapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				break;
			case 2:
				switch (ClickType) {
				case 1:
					page--;
					initData("", Constants.LIST_GOODS_JG, "", "");
					adapter.notifyDataSetChanged();
					break;
				case 2:
					page--;
					initData("", Constants.LIST_GOODS_JG, "39" , "1");
					adapter.notifyDataSetChanged();
					break;
				case 3:
					page--;
					initData("", Constants.LIST_GOODS_JG, "37" , "1");
					adapter.notifyDataSetChanged();
					break;
				case 4:
					page--;
					initData("", Constants.LIST_GOODS_JG, "37", "2");
					adapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				break;
			case 3:
				switch (ClickType) {
				case 1:
					page--;
					initData("", Constants.LIST_GOODS_PL, "", "");
					adapter.notifyDataSetChanged();
					break;
				case 2:
					page--;
					initData("", Constants.LIST_GOODS_PL, "39", "1");
					adapter.notifyDataSetChanged();
					break;
				case 3:
					page--;
					initData("", Constants.LIST_GOODS_PL, "37" , "1");
					adapter.notifyDataSetChanged();
					break;
				case 4:
					page--;
					initData("", Constants.LIST_GOODS_PL, "37", "2");
					adapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				break;
			case 4:
				switch (ClickType) {
				case 1:
					page--;
					initData("", Constants.LIST_GOODS_SJ, "", "");
					adapter.notifyDataSetChanged();
					break;
				case 2:
					page--;
					initData("", Constants.LIST_GOODS_SJ, "39" , "1");
					adapter.notifyDataSetChanged();
					break;
				case 3:
					page--;
					initData("", Constants.LIST_GOODS_SJ, "37" , "1");
					adapter.notifyDataSetChanged();
					break;
				case 4:
					page--;
					initData("", Constants.LIST_GOODS_SJ, "37", "2");
					adapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}else {
			// At page 1 there is no earlier page, so only a toast is shown and no request is
			// posted.
			ToastUtil.showShortToastMessage(mContext, "已到达顶部");
		}

	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// As with the pull down, the header closes at once and the next page replaces the rows
		// when its reply arrives.
		refreshView.onRefreshComplete();
		//上拉加载更多
		switch (type) {
		case 0:
			page++;
			initData(key, "", "", "");
			adapter.notifyDataSetChanged();
			break;
		case 1:
			switch (ClickType) {
			case 1://默认
				page++;
				initData("", Constants.LIST_GOODS_XL, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				page++;
				initData("", Constants.LIST_GOODS_XL, "39" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				page++;
				initData("", Constants.LIST_GOODS_XL, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				page++;
				initData("", Constants.LIST_GOODS_XL, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (ClickType) {
			case 1://默认
				page++;
				initData("", Constants.LIST_GOODS_JG, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				page++;
				initData("", Constants.LIST_GOODS_JG, "39" ,"1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				page++;
				initData("", Constants.LIST_GOODS_JG, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				page++;
				initData("", Constants.LIST_GOODS_JG, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			break;
		case 3:
			switch (ClickType) {
			case 1://默认
				page++;
				initData("", Constants.LIST_GOODS_PL, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				page++;
				initData("", Constants.LIST_GOODS_PL, "39" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				page++;
				initData("", Constants.LIST_GOODS_PL, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				page++;
				initData("", Constants.LIST_GOODS_PL, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			break;
		case 4:
			switch (ClickType) {
			case 1://默认
				page++;
				initData("", Constants.LIST_GOODS_SJ, "", "");
				adapter.notifyDataSetChanged();
				break;
			case 2:
				page++;
				initData("", Constants.LIST_GOODS_SJ, "39" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 3:
				page++;
				initData("", Constants.LIST_GOODS_SJ, "37" , "1");
				adapter.notifyDataSetChanged();
				break;
			case 4:
				page++;
				initData("", Constants.LIST_GOODS_SJ, "37", "2");
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

}
