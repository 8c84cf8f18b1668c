/*
 * Purchasing-hall screen that posts the stored uid to a server endpoint and builds everything from
 * the reply: an auto-advancing advert carousel with dot indicators and an expandable list of
 * items. On the carousel path, initCarousel calls setData to create one image view and one dot per
 * advert, installs the pager adapter and starts a background thread. Every three seconds that
 * thread sends message 1 to the handler, which steps the pager forward, and onPageSelected then
 * moves the lit dot. These steps share list, ppPoints and prePosition, and releaseResource clears
 * isLoop to end the thread.
 */
package com.ixtatra.fruit.activity.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.activity.commodity.ListOfGoodsActivity;
import com.ixtatra.fruit.adapter.index.MyExpandableListViewAdapter;
import com.ixtatra.fruit.adapter.index.PurchaseItemsAdapter;
import com.ixtatra.fruit.domain.index.PurchasingTheHallBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.ImageUtils;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.TextUtil;
import com.ixtatra.fruit.utils.ViewUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PackageName:com.ixtatra.fruit.activity.index.PurchaseActivity
 * 采购大厅
 */
public class PurchaseActivity extends AbstractActivity implements ViewPager.OnPageChangeListener{
    protected ExpandableListView expandableListView;
    protected ViewPager viewPager;
    protected ImageView purchase_backimg;
    protected  ImageView img;
    protected PercentLinearLayout ppPoints;
    /**
     * Advert image views shown by the pager. Its size is the modulus in onPageSelected, so
     * initCarousel must set it before any page change.
     */
    protected List<ImageView> list;
    protected List<ImageView> advertViews;
    protected ImageView serachImg;
    protected  MyExpandableListViewAdapter adapter;
    /**
     * Index of the dot that is currently lit. The starting value 0 matches the first dot that
     * initCarousel lights.
     */
    protected int prePosition=0;
    protected PurchaseItemsAdapter viewPageradapter;
    protected String[] titles;
    /**
     * The carousel thread checks this before each sleep. If releaseResource sets it false during a
     * sleep, the thread still sends one more message before it stops.
     */
    protected  boolean isLoop=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_purchase);
        title_centertextview.setText("采购大厅");
        registEvent();
        setTitleVisible(false);
    }

    @Override
    public void registEvent() {

    }
    private String link;//广告链接
    /**
     * Builds one full-stretch image view per advert and appends a matching dot to ppPoints, so dot
     * i belongs to page i.
     */
    private  List<ImageView> setData(List<PurchasingTheHallBean.AdvertList> mList){
        advertViews = new ArrayList<ImageView>();
        for (int i = 0; i < mList.size(); i++) {
            final ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image path from the bean is appended to a fixed host prefix.
            final String url = "http://images.example"+mList.get(i).getImg();
            // The image is loaded inside a layout-change listener, so it loads once the view is
            // laid out and again on each later layout change.
            iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (TextUtil.stringIsNotNull(url)) {
                        ImageUtils.setImageFromUrl(iv, url,R.color.white);
                    }
                }
            });
            advertViews.add(iv);
            ImageView imageView = advertViews.get(i);
            // The value is overwritten on every pass, so after the loop link holds the last
            // advert's link. A null link throws here.
            link = mList.get(i).getLink().toString();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            View view = new View(this);
            view.setBackgroundResource(R.drawable.baisetu);
            // Each dot is 15 by 15 pixels with a 5-pixel left margin.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(15,15);
            param.leftMargin=5;
            view.setLayoutParams(param);
            ppPoints.addView(view);
        }
        return advertViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pager position modulo advert count gives the dot index. With 4 adverts, position 6
        // lights dot 2. This needs at least one advert, or the modulo divides by zero.
        // The previous dot is reset before the new one is lit, so the same dot stays lit.
        ppPoints.getChildAt(prePosition).setBackgroundResource(R.drawable.baisetu);
        ppPoints.getChildAt(position%list.size()).setBackgroundResource(R.drawable.lusetu);
        prePosition=position%list.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void initViews() {
        expandableListView = ViewUtils.findViewById(mActivity, R.id.main_expandableListview);
        viewPager = ViewUtils.findViewById(mActivity, R.id.purchase_vp);
        ppPoints = ViewUtils.findViewById(mActivity, R.id.pp_points);
        purchase_backimg = ViewUtils.findViewById(mActivity, R.id.purchase_backimg);
        serachImg = ViewUtils.findViewById(mActivity, R.id.purchase_serachimg);
    }

    /**
     * Installs the carousel, lights the first dot when there is one and starts a timer thread.
     */
    private void initCarousel(List<PurchasingTheHallBean.AdvertList> mList){
        list=setData(mList);
        viewPageradapter = new PurchaseItemsAdapter(list);
        viewPager.setAdapter(viewPageradapter);
        // With no adverts there is no dot 0 for getChildAt to return, so lighting the first dot is
        // skipped.
        if (list.size() > 0) {
            ppPoints.getChildAt(0).setBackgroundResource(R.drawable.lusetu);
        }
        viewPager.setOnPageChangeListener(this);
        // 设置可以滚动的线程
        new Thread() {
            public void run() {
                while (isLoop) {
                    SystemClock.sleep(3000);
                    // 线程中要刷新界面的方法就需要靠handler来维护
                    handler.sendEmptyMessage(1);
                }
            };
        }.start();
    }
    @Override
    public void initDatas() {
        HashMap<String, String> params = new HashMap<>();
        String uid= SharedPreferenceUtil.getString(mContext,"uid");
        params.put("uid", uid);
        MyResultCallback<PurchasingTheHallBean> callback = new MyResultCallback<PurchasingTheHallBean>(mContext) {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(PurchasingTheHallBean response) {
                //轮播
                initCarousel(response.getAdvert());
                // Hides the default expand arrow of the groups.
                expandableListView.setGroupIndicator(null);
                expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        // Returning true consumes the click, so a group with an empty item list
                        // does not expand. adapter is assigned just below, before any click can
                        // arrive.
                        return adapter.getComm_additem().get(groupPosition).isEmpty();
                    }
                });
                adapter = new MyExpandableListViewAdapter(mContext);
                adapter.convert(response);
                expandableListView.setAdapter(adapter);
                expandableListView.expandGroup(0);
                //返回上一界面
                purchase_backimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.finish();
                    }
                });
               //进入搜索界面
                serachImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("typeIn","3");
                        intent.setClass(mContext,ListOfGoodsActivity.class);
                        startActivity(intent);
                    }
                });
            }
        };
        // All screen setup happens in the callback. Because onError is empty, a failed request
        // leaves the carousel and list empty and gives the back and search buttons no listeners.
        OkHttpClientManager.postAsyn(Constants.Urls[50],params,callback);
    }
    @Override
    public void releaseResource() {
        // Ends the carousel thread with the screen.
        isLoop = false;
    }
    /**
     * The handler is created on the main thread along with the activity, so messages from the
     * carousel thread are handled there. Message 1 moves to the next page. For example, item 6
     * becomes 7, and with 4 adverts onPageSelected then lights dot 7 % 4 = 3.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int currentItemAdpat = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(currentItemAdpat + 1);
                    break;
                default:
                    break;
            }
        };
    };
}
