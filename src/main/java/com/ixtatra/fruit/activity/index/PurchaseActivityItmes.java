/*
 * Shows the detail screen for one purchasable item. Its flow starts from the "aid" and "sid"
 * extras of the launching intent: it posts them to one endpoint and fills the title, prices,
 * minimum batch quantity, badges, spec buttons, image carousel and comment list from the reply.
 * The same reply sets the shared fields goodsid, shopid, price, startings and the guigeid list,
 * which later taps read. Spec buttons store the chosen id in guigid, plus and minus edit the
 * quantity field, and the add-to-cart dialog posts all of these to a second endpoint. A background
 * thread pages the carousel through the handler until releaseResource clears isLoop.
 */
package com.ixtatra.fruit.activity.index;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.activity.commodity.CommodityEvaluatorActivity;
import com.ixtatra.fruit.activity.shopbus.Shopping_cart;
import com.ixtatra.fruit.adapter.index.PurchaseActivityItmesAdapter;
import com.ixtatra.fruit.adapter.index.PurchaseActivityItmesAdapterDeatil;
import com.ixtatra.fruit.adapter.index.PurchaseItemsAdapter;
import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBean;
import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBeans;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.ixtatra.fruit.view.ListViewForScrollView;
import com.ixtatra.fruit.widget.commodity.ShoppingBus;
import com.ixtatra.fruit_adialoglib.view.MAdialog;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseActivityItmes extends AbstractActivity  implements ViewPager.OnPageChangeListener,View.OnClickListener{
	protected ListViewForScrollView listView;// 评论
	protected PurchaseActivityItmesAdapter adapter2;
	protected ShoppingBus shopbus;
	protected ScrollView sv;
	protected List<PurchaseActivityItmesBean> PurchaseWorkDatas;
	protected PurchaseActivityItmesBean Purchasebean;// 存储页面显示的数据
	protected Button purchase_reduce;
	protected Button purchase_add;
	protected EditText purchase_count;
	protected PercentLinearLayout tuwenDeatil;
	protected Button bt12, bt16, bt18, bt19, bt20, bt22, bt24, bt25;
	protected ImageView purchase_item_back, share_img;
	protected Button shop_bus_bt;// 加入购物车
	protected TextView item_type, item_title, item_money, item_latemoney;
	protected TextView purchase_good;// 好评度
	protected TextView qipnum;// 起批量
	protected PercentRelativeLayout frim_tag;// 企业标识
	protected PercentRelativeLayout en_tag;// 备案实体店标识
	protected ImageView shop_img;// 购物车
	protected TextView tvTitle, purchase_good_num;
	protected ViewPager mVp;
	protected PercentLinearLayout llPoints;
	/**
	 * Index of the dot currently drawn as selected; onPageSelected always stores it modulo the
	 * image count, so it stays a valid child index of llPoints.
	 */
	protected int prePosition = 0;// 圆点指标
	protected List<ImageView> list;// 图片的数据
	protected PurchaseItemsAdapter viewPageradapter;
	protected MAdialog dAdialog;
	protected List<Button> buttonData;//规格集合
	protected ColorStateList whiteColor, blackColor;
	protected String goodsid,shopid,price,aid,sid;   //商品id
	protected List<String> guigeid;//规格id
	/**
	 * Checked by the carousel thread before each two-second sleep; once cleared, the thread posts
	 * at most one more tick and then ends.
	 */
	protected boolean isLoop = true;
	/**
	 * Minimum batch quantity, truncated to an int from the server's string; the minus button will
	 * not lower the count to or below it.
	 */
	protected int startings;
	/**
	 * Created on the activity's thread, so it runs there; this lets the carousel thread move the
	 * ViewPager without touching views itself. Message 0 moves the pager forward one page.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				int currentItem = mVp.getCurrentItem();// 获取当前页
				mVp.setCurrentItem(currentItem + 1);
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index_purchase_itmes);
		title_parentlayout.setVisibility(View.GONE);

	}
	/**
	 * Stays null until a spec button is tapped, and AddBus treats null as "use the first loaded
	 * spec".
	 */
	protected String guigid=null;  //选中的规格id
	/**
	 * Sends spec-button taps to ButtonStyle, which restyles all eight buttons and records the
	 * tapped spec's id.
	 */
	public void doClick(View v) {
		ButtonStyle(v);
	}

	@Override
	public void initViews() {
		mVp = ViewUtils.findViewById(mActivity,R.id.pitem_vp);
		tvTitle = ViewUtils.findViewById(mActivity,R.id.tv_title);
		item_type = ViewUtils.findViewById(mActivity,R.id.item_type);
		item_title = ViewUtils.findViewById(mActivity,R.id.item_title);
		item_money = ViewUtils.findViewById(mActivity,R.id.item_money);
		item_latemoney = ViewUtils.findViewById(mActivity,R.id.item_latemoney);
		qipnum = ViewUtils.findViewById(mActivity,R.id.qipnum);
		frim_tag = ViewUtils.findViewById(mActivity,R.id.frim_tag);
		en_tag = ViewUtils.findViewById(mActivity,R.id.en_tag);
		llPoints = ViewUtils.findViewById(mActivity,R.id.ll_points);
		bt12 = ViewUtils.findViewById(mActivity,R.id.guige12);
		bt16 = ViewUtils.findViewById(mActivity,R.id.guige16);
		bt18 = ViewUtils.findViewById(mActivity,R.id.guige18);
		bt19 = ViewUtils.findViewById(mActivity,R.id.guige19);
		bt20 = ViewUtils.findViewById(mActivity,R.id.guige20);
		bt22 = ViewUtils.findViewById(mActivity,R.id.guige22);
		bt24 = ViewUtils.findViewById(mActivity,R.id.guige24);
		bt25 = ViewUtils.findViewById(mActivity,R.id.guige25);
		listView = ViewUtils.findViewById(mActivity,R.id.comm_evaluate_lv);// 好评率，评论列表
		sv = ViewUtils.findViewById(mActivity,R.id.pur_scrollView);
		shopbus = ViewUtils.findViewById(mActivity,R.id.shop_bus);
		share_img = ViewUtils.findViewById(mActivity,R.id.purchase_share_img);
		purchase_item_back = ViewUtils.findViewById(mActivity,R.id.purchase_item_back);
		purchase_reduce = ViewUtils.findViewById(mActivity,R.id.purchase_reduce);
		purchase_count = ViewUtils.findViewById(mActivity,R.id.purchase_count);
		purchase_add = ViewUtils.findViewById(mActivity,R.id.purchase_add);
		shop_bus_bt = ViewUtils.findViewById(mActivity,R.id.sp_bus_bt);
		shop_img = ViewUtils.findViewById(mActivity,R.id.img_purchase);
		tuwenDeatil = ViewUtils.findViewById(mActivity,R.id.tuwenll);
		purchase_good = ViewUtils.findViewById(mActivity,R.id.purchase_good);//好评率
		purchase_good_num = ViewUtils.findViewById(mActivity,R.id.purchase_good_num);//评论数量

		// 分享
		share_img.setOnClickListener(this);
		purchase_good_num.setOnClickListener(this);
		purchase_item_back.setOnClickListener(this);
		// Starts the scroll view at the top rather than at whichever child would take focus.
		sv.smoothScrollTo(0, 0);// 控件置顶
		// 减法
		purchase_reduce.setOnClickListener(this);

		// 加法
		purchase_add.setOnClickListener(this);
		// 加入购物
		shop_bus_bt.setOnClickListener(this);
		// 购物车
		shop_img.setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		// The count is parsed before the switch on every click; an empty field counts as 0.
		int num = purchase_count.length() == 0 ? 0 : Integer.valueOf(purchase_count.getText().toString());//获取输入的值
		switch (v.getId()) {
		case R.id.purchase_item_back:
			mActivity.finish();
			break;
		case R.id.purchase_share_img:
			showShare(aid, sid);
			break;
		case R.id.purchase_reduce:
			// Example: with startings 5, a field of 6 becomes 5, while a field of 5 shows the
			// toast and stays unchanged.
			if (num> startings) {
				num--;
				purchase_count.setText(String.valueOf(num));
			} else {
				ToastUtil.showShortToastMessage(mContext, "数量必须大于起批量");
			}
			break;
		case R.id.purchase_add:
			// There is no upper limit on the count.
			num++;
			purchase_count.setText(String.valueOf(num));
			break;
		case R.id.tuwenll:
			ToastUtil.showShortToastMessage(mContext, "图文详情");
			break;
		case R.id.purchase_good_num:// 评论数
			// Passes the same aid and sid that loaded this screen, so the comment screen shows
			// this item's reviews.
			Intent intent = new Intent(mContext,CommodityEvaluatorActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("sid", sid);
			bundle.putString("aid", aid);
			Log.i("TAG", "===sid===>>>" + sid + "==aid===>>>" + aid);
			intent.putExtras(bundle);
			mContext.startActivity(intent);
			break;
		case R.id.img_purchase:// 购物车
			mContext.startActivity(new Intent(mContext, Shopping_cart.class));
			break;
		case R.id.sp_bus_bt:
			AddBus();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Only the dialog's confirm button sends a request, and cancel just closes the dialog. The
	 * quantity sent is the field's raw text, not the num parsed in onClick.
	 */
	private void AddBus() {
		dAdialog = new MAdialog((Activity)mContext, MAdialog.Style.AddCommodity);
		dAdialog.show();
		dAdialog.setOnCancleCallback(new MAdialog.CancleCallback() {
			@Override
			public void cancle() {
				dAdialog.dismiss();
			}
		});
		//加入购物车
		dAdialog.setOnConfirmCallBack(new MAdialog.ConfirmCallBack() {
			@Override
			public void confirm() {
				HashMap<String,String> params= new HashMap<>();
				params.put("aid", goodsid);
				// A null guigid means the user never tapped a spec button.
				if(guigid==null){
					// The first spec loaded from the detail response; none sends an empty id.
					params.put("standid", guigeid.isEmpty() ? "" : guigeid.get(0));
				}else{
					params.put("standid",guigid);
				}
				params.put("shopid",shopid);
				params.put("num", purchase_count.getText().toString());
				params.put("oneprice", price);
				// The server answers with an int code: -1 means below the batch minimum, 0 means
				// the add failed, and 1 or more opens the cart screen. Any other negative value
				// shows a generic message.
				MyResultCallback<Integer> callback = new MyResultCallback<Integer>(mContext) {
					@Override
					public void onResponse(Integer response) {
						if(response==-1){
							ToastUtil.showShortToastMessage(mContext, "购买数量必须大于起批量");
						}else if(response==0){
							ToastUtil.showShortToastMessage(mContext, "加入购物车失败");
						}else if(response>=1){
							mContext.startActivity(new Intent(mContext,Shopping_cart.class));
						}else{
							ToastUtil.showShortToastMessage(mContext, "未知原因");
						}
					}

					@Override
					public void onError(Request request, Exception e) { 
						ToastUtil.showShortToastMessage(mContext, "error" + e);
					}
				};
				OkHttpClientManager.postAsyn(Constants.Urls[53], params, callback);
			}
		});
	}

	// 广告轮播图
	private void initCarousel(List<String> mList) {
			// The only caller passes a non-empty album, so the else branch only builds an empty
			// list.
			if (mList.size() > 0) {
				list = setData(mList);
				viewPageradapter = new PurchaseItemsAdapter(list);
				mVp.setAdapter(viewPageradapter);
				viewPageradapter.notifyDataSetChanged();
				// Works only because setData has already added one dot per image to llPoints; the
				// first dot starts highlighted.
				llPoints.getChildAt(0).setBackgroundResource(R.drawable.lusetu);
				mVp.setOnPageChangeListener(this);
				// 自动轮播
				new Thread(new Runnable() {
					@Override
					public void run() {
						while (isLoop) {
							SystemClock.sleep(2000);
							handler.sendEmptyMessage(0);
						}
					}
				}).start();
			} else {
				list = setData(mList);
			}
		}
		// 设置轮播图图片的数据
		private List<ImageView> setData(List<String> mList) {
			List<ImageView> list = new ArrayList<>();
			for (int i = 0; i < mList.size(); i++) {
				final ImageView iv = new ImageView(PurchaseActivityItmes.this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				final String url = "http://shop.example" + mList.get(i);
				// The image loads only after the view has been laid out, and it loads again on
				// every later layout change of that view.
				iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						ImageUtils.setImageFromUrl(iv, url, R.color.white);
					}
				});
				list.add(iv);
				// 添加圆点
				View view = new View(PurchaseActivityItmes.this);
				view.setBackgroundResource(R.drawable.baisetu);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
				params.leftMargin = 5;
				view.setLayoutParams(params);
				llPoints.addView(view);
			}
			return list;
		}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Same as size > 1; with a single image the dot never changes. Example: 3 images and
		// position 4 light dot 1, reset the previous dot, and store 1.
		if (list.size() != 1 && list.size() > 1) {
			llPoints.getChildAt(position % list.size()).setBackgroundResource(R.drawable.lusetu);// 根据当前页显示指定圆点
			llPoints.getChildAt(prePosition).setBackgroundResource(R.drawable.baisetu);// 将上一个为选中的点为未选中
			prePosition = position % list.size();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void initDatas() {
		// 得到数据
		buttonData = new ArrayList<>(); //规格集合
		buttonData.add(bt12);
		buttonData.add(bt16);
		buttonData.add(bt18);
		buttonData.add(bt19);
		buttonData.add(bt20);
		buttonData.add(bt22);
		buttonData.add(bt24);
		buttonData.add(bt25);
		guigeid = new ArrayList<>();//规格id
		// aid and sid from the launching intent key both the detail request and the comment
		// screen.
		Bundle bundle = mActivity.getIntent().getExtras();
		aid = bundle.getString("aid");
		sid = bundle.getString("sid");
		// Must run after the buttons are gathered, because the reply's callback indexes buttonData
		// and appends to guigeid.
		GuiGeData(sid);
	}
	// 规格内容，默认规格设置默认的
	private void GuiGeData(String sid) {
		HashMap<String, String> params = new HashMap<>();
		params.put("aid", aid);
		Log.i("TAG",aid+"aid");
		params.put("sid", sid);
		Log.i("TAG",sid+"sid");
		MyResultCallback<PurchaseActivityItmesBeans> callback = new MyResultCallback<PurchaseActivityItmesBeans>(mContext) {
			@Override
			public void onResponse(PurchaseActivityItmesBeans response) {
				goodsid=response.getGoodsid();
				shopid = response.getShopid();
				price = response.getPrice();
				// The carousel and its paging thread start only when the reply has at least one
				// image.
				if(response.getAlbum().size()>0){
					initCarousel(response.getAlbum());
				}
				// The minimum comes as a decimal string: "5.00" becomes 5 and "2.9" becomes 2. The
				// quantity field starts at this value.
				startings = (int) Float.parseFloat(response.getStartings());
				purchase_count.setText(String.valueOf(startings));
				item_title.setText(response.getGoodsname());
				item_type.setText(response.getGoodstitle());
				item_money.setText("¥"+response.getPrice());
				item_latemoney.setText("原价:"+"¥"+response.getMarketprice());
				//设置规格
				List<PurchaseActivityItmesBeans.Standlist> standlist = response.getStandlist();
				if(standlist.size()==0){
					ToastUtil.showShortToastMessage(mContext, "");
				}else if(standlist.size()>0){
					// Spec i shows button i with that spec's name and puts its id at index i of
					// guigeid. Buttons beyond the spec count keep their layout visibility.
					for (int i = 0; i < standlist.size(); i++) {
						buttonData.get(i).setVisibility(View.VISIBLE);
						buttonData.get(i).setText(standlist.get(i).getStdname());
						guigeid.add(standlist.get(i).getStandid());//添加规格id
					}
				}
				qipnum.setText(response.getStartings()+"/"+response.getUnit_name());
                // Badge values other than "1" or "0" leave the badge as the layout set it.
                if(response.getEnterpriseproveOne().equals("1")){
                	frim_tag.setVisibility(View.VISIBLE);
                }else if(response.getEnterpriseproveOne().equals("0")){
                	frim_tag.setVisibility(View.GONE);
                }
                if(response.getEntityproveOne().equals("1")){
                	en_tag.setVisibility(View.VISIBLE);
                }else if(response.getEntityproveOne().equals("0")){
                	en_tag.setVisibility(View.GONE);
                }
                purchase_good.setText("好评"+response.getGoods_rate()+"%");
                purchase_good_num.setText("共"+response.getAllcom()+"条评价");
				List<PurchaseActivityItmesBeans.Comments> comments = response.getComments();
				// 设置评论数据
				// 设置适配器
				PurchaseActivityItmesAdapterDeatil activityItmesAdapter = new PurchaseActivityItmesAdapterDeatil(mContext, comments, R.layout.activity_shop_evaluate_item);
				listView.setAdapter(activityItmesAdapter);
			}

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "数据异常");
			}
		};
		OkHttpClientManager.postAsyn(Constants.Urls[54], params, callback);
	}

	// 规格样式
	private void ButtonStyle(View v) {
		whiteColor = getResources().getColorStateList(R.color.white);// 设置颜色
		blackColor = getResources().getColorStateList(R.color.font_black_clolor);// 设置颜色

		if (v.getId() == R.id.guige12) {
			bt12.setBackgroundResource(R.drawable.rim_green_5);
			bt12.setTextColor(whiteColor);
			guigid = guigeid.get(0);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige12) {
			bt12.setBackgroundResource(R.drawable.rim_white_5);
			bt12.setTextColor(blackColor);
		}

		if (v.getId() == R.id.guige16) {
			bt16.setBackgroundResource(R.drawable.rim_green_5);
			bt16.setTextColor(whiteColor);
			guigid = guigeid.get(1);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige16) {
			bt16.setBackgroundResource(R.drawable.rim_white_5);
			bt16.setTextColor(blackColor);
		}

		if (v.getId() == R.id.guige18) {
			bt18.setBackgroundResource(R.drawable.rim_green_5);
			bt18.setTextColor(whiteColor);
			guigid = guigeid.get(2);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige18) {
			bt18.setBackgroundResource(R.drawable.rim_white_5);
			bt18.setTextColor(blackColor);
		}

		if (v.getId() == R.id.guige19) {
			bt19.setBackgroundResource(R.drawable.rim_green_5);
			bt19.setTextColor(whiteColor);
			guigid = guigeid.get(3);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige19) {
			bt19.setBackgroundResource(R.drawable.rim_white_5);
			bt19.setTextColor(blackColor);
		}

		if (v.getId() == R.id.guige20) {
			bt20.setBackgroundResource(R.drawable.rim_green_5);
			bt20.setTextColor(whiteColor);
			guigid = guigeid.get(4);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige20) {
			bt20.setBackgroundResource(R.drawable.rim_white_5);
			bt20.setTextColor(blackColor);
		}

		if (v.getId() == R.id.guige22) {
			bt22.setBackgroundResource(R.drawable.rim_green_5);
			bt22.setTextColor(whiteColor);
			guigid = guigeid.get(5);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige22) {
			bt22.setBackgroundResource(R.drawable.rim_white_5);
			bt22.setTextColor(blackColor);
		}

		if (v.getId() == R.id.guige24) {
			bt24.setBackgroundResource(R.drawable.rim_green_5);
			bt24.setTextColor(whiteColor);
			guigid = guigeid.get(6);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige24) {
			bt24.setBackgroundResource(R.drawable.rim_white_5);
			bt24.setTextColor(blackColor);
		}

		if (v.getId() == R.id.guige25) {
			bt25.setBackgroundResource(R.drawable.rim_green_5);
			bt25.setTextColor(whiteColor);
			guigid = guigeid.get(7);
			Log.i("TAG", guigid);
		} else if (v.getId() != R.id.guige25) {
			bt25.setBackgroundResource(R.drawable.rim_white_5);
			bt25.setTextColor(blackColor);
		}
	}

	@Override
	public void registEvent() {

	}

	@Override
	public void releaseResource() {
		// Ends the carousel thread with the screen.
		isLoop = false;
	}
}
