/*
 * Screen listing the people who follow the current user's shop. initDatas posts the uid kept in
 * shared preferences to a server endpoint. Its callback writes a follower count into a text view
 * and sets a new AboutMeAdapter on the pull-to-refresh list. The request runs once from onCreate
 * and again from every onResume, and each reply replaces the previous adapter.
 */
package com.ixtatra.fruit.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.adapter.index.AboutMeAdapter;
import com.ixtatra.fruit.domain.index.AboutMeBean;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * PackageName:com.ixtatra.fruit.activity.index.AboutmeActivity
 */
public class AboutmeActivity extends AbstractActivity{
	private PullToRefreshListView aboutListView;
	private AboutMeAdapter aboutAdapter;
	private TextView about_txnum;
	public ImageLoader mImageLoader;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index_aboutme);
		setTitleCenterTextView("关注我的人");
		initDatas();
	}

	@Override
	public void initViews() {
		aboutListView = ViewUtils.findViewById(mActivity, R.id.aboutme_lv);
		about_txnum = ViewUtils.findViewById(mActivity, R.id.about_txnum);
	}


	@Override
	public void registEvent() {

	}

	@Override
	public void initDatas() {
		HashMap<String, String> params = new HashMap<>();
		String uid = SharedPreferenceUtil.getString(mContext, "uid");
		params.put("uid", uid);
		MyResultCallback<List<AboutMeBean>> myResultCallback =  new MyResultCallback<List<AboutMeBean>>(this) {

			@Override
			public void onResponse(final List<AboutMeBean> response) {
				// A null reply shows the no-followers text. An empty list takes the other branch
				// instead, so it shows a count of 0 and an empty list. With 3 followers the text
				// reads 共3人关注了我的店铺.
				if(response == null){
					about_txnum.setText("暂时无人关注您 ~~");
				}else if(response!= null){
					about_txnum.setText("共"+response.size()+"人关注了我的店铺");
					aboutAdapter = new AboutMeAdapter(mActivity, response, R.layout.activity_index_aboutmeitem);
					aboutListView.setAdapter(aboutAdapter);
					for (int i = 0; i <response.size() ; i++) {
						String uid = response.get(i).getUid();
						new Intent().putExtra("aboutkey", uid);
					}
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				// Every failure shows the same generic toast, whatever the cause.
				ToastUtil.showShortToastMessage(mContext, "未知原因");
			}
		};
		//访问服务器
		OkHttpClientManager.postAsyn(Constants.Urls[5],params,myResultCallback);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Because onResume also runs right after onCreate, the screen sends the request twice when
		// it first opens, and once more on each return.
		initDatas();
	}

	@Override
	public void releaseResource() {

	}
}
