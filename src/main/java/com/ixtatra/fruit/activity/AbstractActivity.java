/*
 * Base activity that installs a shared frame layout with a configurable title bar and places each
 * subclass's own layout into the frame's content container, then calls the subclass hooks
 * initViews, initDatas and registEvent in that order. onCreate must run before any subclass
 * content is set, because it inflates the frame and looks up the title and container views that
 * later calls use. It also offers a three-level province, city and county picker dialog driven by
 * chained asynchronous posts to one endpoint. A share flow fetches share content from the server
 * before opening a share board, and a helper writes a bitmap to a JPEG file. Shared fields such as
 * the picked area ids and names and the share title, url and thumb are written by network
 * callbacks and read later by dialog and share listeners.
 */
package com.ixtatra.fruit.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.domain.shop.CityBean;
import com.ixtatra.fruit.domain.shop.CountyBean;
import com.ixtatra.fruit.domain.shop.ProvincialBean;
import com.ixtatra.fruit.domain.user.UMShareBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class AbstractActivity extends FragmentActivity {
/* 头布局 */
	protected TextView title_lefttextview;
	protected TextView title_centertextview;
	protected TextView title_righttextview;
	protected ImageView title_leftimageview;
	protected ImageView title_centerimageview;
	protected ImageView title_rightimageview;
	protected View title_bottomline;
// 申明activity根布局
	protected PercentLinearLayout activity_main_layout;
	// 申明上下文
	protected Context mContext;
	protected Activity mActivity;
	/* 申明中间布局容器 */

	protected ViewGroup main_view;
	/**
	 * The inflated frame layout; it is assigned only when setContentView receives the frame layout
	 * id.
	 */
	public View abstractView;
	protected Application mApplication;
	protected LayoutInflater inflater;
	protected String describe;
	protected String entity_state;
	protected String prise_state;

	/**
	 * title, url, thumb and describe are filled by the showShare response and read later by
	 * shareBoardlistener when a platform is tapped.
	 */
	protected String title;
	protected String url;
	protected String thumb;
	// 用户ID
	protected String UserUid;
	/**
	 * Parent of all title views; setTitleSize sets its height and setTitleVisible toggles it.
	 */
	protected ViewGroup title_parentlayout;
	// 提示框
		protected AlertDialog.Builder builder = null;

		// 使用照相机拍照获取图片
		protected static final int PHOTO_REQUEST_CAMERA = 1;
		// 使用相册中的图片
		protected static final int PHOTO_REQUEST_GALLERY = 2;
		// 裁剪结果
		protected static final int PHOTO_REQUEST_CUT = 3;
		// 照片命名
		protected String PHOTO_FILE_NAME = DateFormat.format("yyyyMMdd_hhmmss",
				Calendar.getInstance(Locale.CHINA)) + ".jpg";
		protected File tempFile = null;
	// 设置地址
	protected String provincialitemName;
	/**
	 * cityitemName and countyitemName hold the names picked in the area dialog; countyitemName
	 * becomes an empty string when a city has no counties.
	 */
	protected String cityitemName;
	protected String countyitemName;
		// 省市区
		protected Spinner spinner_province, spinner_city, spinner_county;
		// 市
		protected ArrayAdapter<String> adapterCity, adapterCounty, adaptersheng;
		// 县
		protected String[] countyName;
		/**
		 * Keyed by the id list with the name array as value; each response builds a fresh map
		 * holding that single entry.
		 */
		protected HashMap<List<String>, String[]> countyMap;
		// 城市
		protected HashMap<List<String>, String[]> citymMap;
		protected String[] citylName;
		// 省份
		protected HashMap<List<String>, String[]> provincialmMap;
		protected String[] provincialName;
		/**
		 * Parallel to provincialName: index i in both lists refers to the same province, which the
		 * spinner position lookup relies on.
		 */
		protected List<String> provincialid;
		protected String provincialitemid;
		protected List<String> cityid;
		protected String cityitemid;
		protected List<String> countyid;
		protected String countyitemid;
	/**
	 * The order matters: the window feature goes first, the frame is set, then view lookup, and
	 * only then sizing and click wiring, which dereference the looked-up views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before any content is set, otherwise Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		SysApplication.getInstance().addActivity(this);
		// The frame layout id takes the frame branch of the overridden setContentView, so no
		// subclass hooks run here.
		setContentView(R.layout.activity_view_main);
		/* 取消任务栏显示 */
		setImmersionStatus();
		/* 初始化对象 */
		initActivityViews();
		/* 设置动态的头的高度 */
		setTitleSize();
		setTitleEvent();
		// mContext is only assigned inside initActivityViews, so these preference reads must stay
		// after it; they are read once per creation and not refreshed.
		UserUid = SharedPreferenceUtil.getString(mContext, "uid");
		//商品
		entity_state = SharedPreferenceUtil.getString(mContext, "entity_status");
		prise_state = SharedPreferenceUtil.getString(mContext, "prise_status");
	}
	/**
	 * GONE removes the bar's space from the layout instead of just hiding it.
	 */
	protected void setTitleVisible(boolean boo) {
		if (boo) {
			title_parentlayout.setVisibility(View.VISIBLE);
		} else {
			title_parentlayout.setVisibility(View.GONE);
		}
	}
	/* 取消任务栏显示 */
	private void setImmersionStatus() {
		// The translucent status and navigation flags exist from API 19; older devices keep the
		// default bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}

	/**
	 * The left title image acts as a back button that finishes the activity.
	 */
	private void setTitleEvent() {
		title_leftimageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	/**
	 * The two flags are independent, so the image and text can both be shown or both hidden.
	 */
	protected void setTitleLeftImageVisible(boolean booimage, boolean booeTEXT) {
		if (booimage) {
			title_leftimageview.setVisibility(View.VISIBLE);
		} else {
			title_leftimageview.setVisibility(View.GONE);
		}
		if (booeTEXT) {
			title_lefttextview.setVisibility(View.VISIBLE);
		} else {
			title_lefttextview.setVisibility(View.GONE);
		}
	}

	/**
	 * The center image and center text are mutually exclusive: showing one hides the other.
	 */
	protected void setTitleCenterImageVisible(boolean booimage) {
		if (booimage) {
			title_centerimageview.setVisibility(View.VISIBLE);
			title_centertextview.setVisibility(View.GONE);
		} else {
			title_centerimageview.setVisibility(View.GONE);
			title_centertextview.setVisibility(View.VISIBLE);
		}

	}

	protected void setTitleRightImageVisible(boolean booimage) {
		if (booimage) {
			title_rightimageview.setVisibility(View.VISIBLE);
			title_righttextview.setVisibility(View.GONE);
		} else {
			title_rightimageview.setVisibility(View.GONE);
			title_righttextview.setVisibility(View.VISIBLE);
		}
	}

	protected void setTitleLeftTextView(String titleFonts) {
		title_lefttextview.setText(titleFonts);
	}

	protected void setTitleCenterTextView(String titleFonts) {
		title_centertextview.setText(titleFonts);
	}

	/**
	 * This also makes the right text visible, but it does not hide the right image.
	 */
	protected void setTitleRightTextView(String titleFonts) {
		title_righttextview.setVisibility(View.VISIBLE);
		title_righttextview.setText(titleFonts);
	}

	protected void setTitleLeftImageView(int iamgeID) {
		title_leftimageview.setImageResource(iamgeID);
	}

	protected void setTitleCenterImageView(int iamgeID) {
		title_centerimageview.setImageResource(iamgeID);
	}

	protected void setTitleRightImageView(int iamgeID) {
		title_rightimageview.setImageResource(iamgeID);
	}

	protected void setTitleBottomLineisVisible(boolean flag) {
		if (flag) {
			title_bottomline.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the line's space, so the content below does not shift.
			title_bottomline.setVisibility(View.INVISIBLE);
		}
	}

	private void setTitleSize() {
		ViewGroup.LayoutParams lp = title_parentlayout.getLayoutParams();
		// The height is a fixed fraction of the screen, for example a screenHeight of 1920 gives
		// 1920 * 0.06563 = 126.0096, truncated to 126 px; a screenHeight of 0 collapses the bar.
		lp.height = (int) (Constants.screenHeight * 0.06563);
		title_parentlayout.setLayoutParams(lp);

	}

	/**
	 * Every id is looked up inside the frame layout, so this must run after the frame has been set
	 * as content.
	 */
	private void initActivityViews() {
		this.mContext = AbstractActivity.this;
		this.mActivity = AbstractActivity.this;
		this.mApplication = this.getApplication();
		this.inflater = LayoutInflater.from(this);
		this.title_parentlayout = (ViewGroup) findViewById(R.id.title_parentlayout);
		this.main_view = (ViewGroup) findViewById(R.id.activity_main_view);
		this.title_lefttextview = (TextView) findViewById(R.id.title_lefttextview);
		this.title_centertextview = (TextView) findViewById(R.id.title_centertextview);
		this.title_righttextview = (TextView) findViewById(R.id.title_righttextview);
		this.title_leftimageview = (ImageView) findViewById(R.id.title_leftimageview);
		this.title_centerimageview = (ImageView) findViewById(R.id.title_centerimageview);
		this.title_rightimageview = (ImageView) findViewById(R.id.title_rightimageview);
		this.activity_main_layout = (PercentLinearLayout) findViewById(R.id.activity_main_layout);

		this.title_bottomline = findViewById(R.id.title_bottomline);
	}

	/**
	 * initViews, initDatas and registEvent are called in that order by setContentView(int) right
	 * after a subclass layout is added, and releaseResource is called from onDestroy.
	 */
	public abstract void initViews();

	public abstract void initDatas();

	public abstract void registEvent();

	public abstract void releaseResource();

	
	@Override
	public void setContentView(int layoutResID) {
		// The frame is inflated with no parent and handed to the framework, so it becomes the
		// window's root.
		if(layoutResID==R.layout.activity_view_main){
			this.abstractView = LayoutInflater.from(this).inflate(layoutResID,null);
			super.setContentView(this.abstractView);
			
		}else{
			// Any other layout id replaces whatever the container held; main_view is only non-null
			// after onCreate has set the frame.
			main_view.removeAllViews();
			View v = AbstractActivity.this.getLayoutInflater().inflate(
					layoutResID, null);
			// Inflating with a null parent drops the root's XML layout params, so match_parent is
			// applied explicitly.
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			main_view.addView(v);
			// The hooks run after the view is attached, so subclasses can find their own views in
			// initViews.
			this.initViews();
			this.initDatas();
			this.registEvent();
		}
		
		
	}

	
	@Override
	public void setContentView(View view) {
		// Both View overloads only swap the container contents and do not call the subclass hooks.
		main_view.removeAllViews();
		main_view.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		main_view.removeAllViews();
		main_view.addView(view, params);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Subclass cleanup runs after the framework's onDestroy.
		this.releaseResource();
	}


	
	/* 设置地址 */
	
	protected TextView txview;
	/**
	 * The target view is stored so the dialog's confirm button can write the picked address into
	 * it. The dialog is built only after the province list arrives; a failed request only shows a
	 * toast. Provinces, cities and counties all use the same endpoint, with pid set to 0, the
	 * province id or the city id.
	 */
	public void PostAdress(TextView view) {
		txview=view;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", "0");
		MyResultCallback<List<ProvincialBean>> callbacksheng = new MyResultCallback<List<ProvincialBean>>(
				mContext) {

			@Override
			public void onError(Request request, Exception e) {
				ToastUtil.showShortToastMessage(mContext, "请检查您的网络");
			}

			@Override
			public void onResponse(List<ProvincialBean> provincialBeanlist) {
				// Names and ids are filled at the same index so a spinner position maps to both.
				provincialName = new String[provincialBeanlist.size()];
				provincialid = new ArrayList<String>();
				provincialmMap = new HashMap<List<String>, String[]>();
				for (int i = 0; i < provincialBeanlist.size(); i++) {
					provincialName[i] = provincialBeanlist.get(i).getName();
					provincialid.add(provincialBeanlist.get(i).getId());
				}
				
				
				provincialmMap.put(provincialid, provincialName);
				View view = inflater.inflate(R.layout.area_diaglog, null);
				spinner_province = (Spinner) view
								.findViewById(R.id.spinner_province);
						spinner_city = (Spinner) view
									.findViewById(R.id.spinner_city);
						spinner_county = (Spinner) view
									.findViewById(R.id.spinner_county);
				
				spinner_province.setPrompt("请选择");
				spinner_city.setPrompt("请选择");
				spinner_county.setPrompt("请选择");
				adaptersheng = new ArrayAdapter<String>(mContext,
						android.R.layout.simple_spinner_item,
						provincialName);
				adaptersheng.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// The listener is attached before the adapter, and Spinner reports its initial
				// selection, so opening the dialog loads the cities of the first province without
				// a tap.
				spinner_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View itemView,
							int position, long id) {
						// The selected position indexes the parallel id list and name array built
						// in onResponse.
						provincialitemid = provincialid.get(position)
								.toString();
						provincialitemName = provincialName[position];
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("pid", provincialitemid);
						// Every new province selection issues a new city request, whose response
						// replaces the city arrays and adapter.
						MyResultCallback<List<CityBean>> callbackCity = new MyResultCallback<List<CityBean>>(
								mContext) {

							@Override
							public void onError(Request request, Exception e) {
								ToastUtil.showShortToastMessage(mContext,
										"请检查您的网络");
							}

							@Override
							public void onResponse(List<CityBean> city) {
								Log.i("TAG", city.toString());

								citylName = new String[city.size()];
								cityid = new ArrayList<String>();
								citymMap = new HashMap<List<String>, String[]>();
								for (int i = 0; i < city.size(); i++) {
									citylName[i] = city.get(i).getName();
									cityid.add(city.get(i).getId());
								}
								citymMap.put(cityid, citylName);
								adapterCity = new ArrayAdapter<String>(
										mContext,
										android.R.layout.simple_spinner_item,
										citylName);
								adapterCity
										.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								// Same pattern as the province level: selecting a city posts its
								// id as pid to fetch the counties.
								spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

									@Override
									public void
											onItemSelected(
													AdapterView<?> parent,
													View itemView,
													int position,
													long id) {
										// position comes from adapterCity, which was built from
										// citylName, so it stays in range of cityid.
										cityitemid = cityid
												.get(position)
												.toString();
										cityitemName = citylName[position];
										HashMap<String, String> params = new HashMap<String, String>();
										params.put("pid",
												cityitemid);
										MyResultCallback<List<CountyBean>> callbackCounty = new MyResultCallback<List<CountyBean>>(
												mContext) {

											@Override
											public void onError(Request request,
													Exception e) {
												ToastUtil.showShortToastMessage(mContext,"请检查您的网络");
												
											}

											@Override
											public void onResponse(
													List<CountyBean> county) {
												// A null or empty county list shows a toast and
												// clears the county.
												if(county!=null && county.size() > 0){
													countyid = new ArrayList<String>();
													countyName = new String[county
															.size()];
													countyMap = new HashMap<List<String>, String[]>();
													for (int i = 0; i < county
															.size(); i++) {
														countyName[i] = county
																.get(i)
																.getName();
														countyid.add(county
																.get(i)
																.getId());
													}
													countyMap.put(countyid,
															countyName);
													adapterCounty = new ArrayAdapter<String>(
															mContext,
															android.R.layout.simple_spinner_item,
															countyName);
													adapterCounty
															.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
													// A county selection only records the id and name
													// and makes no further request.
													spinner_county
															.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

																@Override
																public void
																		onItemSelected(
																				AdapterView<?> parent,
																				View itemView,
																				int position,
																				long id) {
																	countyitemid = countyid
																			.get(position)
																			.toString();
																	countyitemName = countyName[position];
																}

																@Override
																public void
																		onNothingSelected(
																				AdapterView<?> parent) {
																}
															});
													spinner_county
															.setAdapter(adapterCounty);
												}else{
													ToastUtil.showShortToastMessage(mContext,
															"占时无县级市");
													// With empty county fields the confirm text ends at
													// the city suffix, for example province A and city B
													// give "A省B市".
													countyitemid = "";
													countyitemName = "";
													// A null adapter empties the county spinner so no
													// county from a previous city remains selectable.
													spinner_county.setAdapter(null);
												}
												
											}
										};
										// The county request is posted on each city selection, so
										// fast changes can have several requests in flight at
										// once.
										OkHttpClientManager
												.postAsyn(
														Constants.Urls[22],
														params,
														callbackCounty);
									}

									@Override
									public void
											onNothingSelected(
													AdapterView<?> parent) {
									}
								});
								spinner_city
										.setAdapter(adapterCity);
							}
						};
						OkHttpClientManager.postAsyn(
								Constants.Urls[22], params,
								callbackCity);
					}

					@Override
					public void
							onNothingSelected(
									AdapterView<?> parent) {
					}
				});
				spinner_province
						.setAdapter(adaptersheng);
				// On confirm the text is province + "省" + city + "市" + county, for example A, B, C
				// gives "A省B市C"; a name that was never set is appended as the text null.
				builder = new AlertDialog.Builder(mContext)
				.setView(view).setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

				@Override
				public void onClick(
				DialogInterface dialog, int which) {
				getTxview().setText(
				new StringBuilder(
				String.valueOf(provincialitemName))
						.append("省")
						.append(cityitemName)
						.append("市")
						.append(countyitemName)
						.toString());
				}
				}).setNegativeButton("取消", null);
				// The dialog is shown from the province callback, so it appears only after that
				// first response.
				builder.show();

			}

		};
		// Entry point of the chain: pid "0" requests the top-level list.
		OkHttpClientManager.postAsyn(Constants.Urls[22], params, callbacksheng);
	}
	
	/**
	 * Returns the view last passed to PostAdress or setTxview; the confirm button writes into it.
	 */
	public TextView getTxview() {
		return txview;
	}

	public void setTxview(TextView txview) {
		this.txview = txview;
	}
	
	/* 分享 */
	public void showShare(String goodid, String standid) {
		// Type "1" plus the goods and stand ids form the request for goods share content.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "1");
		params.put("goodsid", goodid);
		params.put("standid", standid);
		showShare(params);
	}

	/* 分享: asks Urls[84] for the share content that the params name, then opens the share board. */
	public void showShare(HashMap<String, String> params) {
		// The board opens only after the response, so an error leaves the share fields unchanged
		// and only logs.
		OkHttpClientManager.postAsyn(Constants.Urls[84], params,
				new MyResultCallback<UMShareBean>(mContext) {
					@Override
					public void onError(Request request, Exception e) {
						Log.i("TAG", request.toString());

					}

					@Override
					public void onResponse(UMShareBean umShareBean) {
						Log.i("TAG", "====>>>" + umShareBean.toString());
						// These four fields must be set before the board opens, because the board
						// listener reads them when a platform is tapped.
						thumb = umShareBean.getThumb();
						title = umShareBean.getTitle();
						describe = umShareBean.getDescribe();
						url = umShareBean.getUrl();
						// The board offers six platforms, and the tapped one is passed to
						// shareBoardlistener.
						new ShareAction(mActivity).setDisplayList(
								SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
								SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
								SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS)
								.setShareboardclickCallback(shareBoardlistener)
								.open();

					}

				});
	}

		/* 高级定制分享 */
	private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
			// This builds one share for the tapped platform, prefixing the server-relative url and
			// thumb with a fixed host, and reports the outcome to umShareListener.
			@Override
			public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {

				new ShareAction(mActivity).setPlatform(share_media)
						.setCallback(umShareListener).withText(describe)
						.withTitle(title).withTargetUrl("http://shop.example" + url)
						.withMedia(new UMImage(mContext, "http://shop.example" + thumb))
						.share();
			}
		};

	/**
	 * The field is read only when a platform is tapped, after construction, so it can be declared
	 * after shareBoardlistener.
	 */
	private UMShareListener umShareListener = new UMShareListener() {

			@Override
			public void onResult(SHARE_MEDIA platform) {

				// Each outcome shows a short toast naming the platform.
				Toast.makeText(mActivity, platform + " 分享成功啦", Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				Toast.makeText(mActivity, platform + " 分享失败啦",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {

				Toast.makeText(mActivity, platform + " 分享取消了", Toast.LENGTH_SHORT)
						.show();
			}
		};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is forwarded to the share SDK so share callbacks can fire after returning
		// from another app.
		super.onActivityResult(requestCode, resultCode, data);

		/** 使用友盟回调 */
		UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
	}

		/**
		 * 保存裁剪之后的图片数据
		 * 
		 * @param photo
		 */
		protected void SavePicInLocal(Bitmap photo, File photoimage) {
			// The bitmap is encoded to an in-memory JPEG at quality 100, then written to the file
			// through a buffered stream over the file stream.
			ByteArrayOutputStream baos = null;
			BufferedOutputStream bos = null;
			FileOutputStream fos = null;
			try {
				baos = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] photodata = baos.toByteArray();
				fos = new FileOutputStream(photoimage);
				bos = new BufferedOutputStream(fos);
				bos.write(photodata);

			} catch (Exception e) {
				// Errors, including a null bitmap, are only printed and not rethrown, so the
				// caller cannot tell whether the file was written.
				e.printStackTrace();
			} finally {
				if (baos != null) {
					try {
						baos.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				// The buffered stream is closed before the file stream, which flushes the buffered
				// bytes into the still-open file; closing the file stream afterwards has no
				// further effect.
				if (bos != null) {
					try {
						bos.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

			}

		}

}
