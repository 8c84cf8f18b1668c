/*
 * Sets up a shared page frame for subclasses. onCreateView fills the context fields and reads the
 * stored shop state, then inflates the frame and resolves the title views. It sizes the title bar
 * from the screen height before asking the subclass for its content. Subclass hooks can therefore
 * rely on mActivity, mContext and every title view already being non-null.
 */
package com.ixtatra.fruit.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;

import java.util.HashMap;

/**
 * Base tab/page: a title bar like AbstractActivity's over a container that holds the view from
 * createViewAdded. Fields and title setters are ready before createViewAdded runs; then
 * initFragmentView and registFragmentEvent run. releaseFragmentResource runs in onDestroy.
 */
public abstract class BaseFragment extends Fragment {
	protected Context mContext;
	protected Activity mActivity;
	protected View titleView;
	protected TextView title_lefttextview;
	protected TextView title_centertextview;
	protected TextView title_righttextview;
	protected ImageView title_leftimageview;
	protected View title_bottomline;
	/**
	 * Read once per view creation from preferences. It is null when nothing was stored under that
	 * key, and it does not follow later changes until the view is recreated.
	 */
	protected String shop_state;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both context fields point at the host activity; showShare later casts that same activity
		// to AbstractActivity.
		mActivity = getActivity();
		mContext = mActivity;
		// Must come after mContext is set, because the preference lookup uses it.
		shop_state = SharedPreferenceUtil.getString(mContext, "shop_state");
		View view = inflater.inflate(R.layout.fragment_view_main, container, false);
		titleView = view.findViewById(R.id.title_parentlayout);
		title_lefttextview = (TextView) view.findViewById(R.id.title_lefttextview);
		title_centertextview = (TextView) view.findViewById(R.id.title_centertextview);
		title_righttextview = (TextView) view.findViewById(R.id.title_righttextview);
		title_leftimageview = (ImageView) view.findViewById(R.id.title_leftimageview);
		title_bottomline = view.findViewById(R.id.title_bottomline);
		// The title bar is 6.563% of the screen height: at a height of 1920 that is 1920 * 0.06563
		// = 126 px after truncation. If Constants.screenHeight is still 0 at this point, the bar
		// becomes 0 px tall.
		ViewGroup.LayoutParams lp = titleView.getLayoutParams();
		lp.height = (int) (Constants.screenHeight * 0.06563);
		titleView.setLayoutParams(lp);
		// Runs only after every title view is found, so a subclass may hide or change the title
		// here, as SplashFragmentA does.
		View added = createViewAdded(inflater, savedInstanceState);
		((ViewGroup) view.findViewById(R.id.fragment_main_view)).addView(added,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// initFragmentView and then registFragmentEvent run after the subclass view is attached,
		// so its children can be found and wired in that order.
		initFragmentView();
		registFragmentEvent();
		return view;
	}

	public abstract View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState);

	public abstract void initFragmentView();

	public abstract void registFragmentEvent();

	public abstract void releaseFragmentResource();

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the framework's own teardown, once per fragment destruction.
		releaseFragmentResource();
	}

	protected void setTitleCenterTextView(String titleFonts) {
		title_centertextview.setText(titleFonts);
	}

	protected void setTitleRightTextView(String titleFonts) {
		// The right title text is hidden by default, so setting text alone would not show it.
		title_righttextview.setVisibility(View.VISIBLE);
		title_righttextview.setText(titleFonts);
	}

	/**
	 * Controls the left icon and the left text separately: for example, true and false shows only
	 * the icon, and false for both removes the left side of the bar from layout.
	 */
	protected void setTitleLeftImageVisible(boolean booimage, boolean booeTEXT) {
		title_leftimageview.setVisibility(booimage ? View.VISIBLE : View.GONE);
		title_lefttextview.setVisibility(booeTEXT ? View.VISIBLE : View.GONE);
	}

	/* 分享店铺: type "2" with the user's uid asks the server for the shop's share content. */
	public void showShare() {
		// A fresh map per call; the uid value is null if no uid has been stored yet.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "2");
		params.put("uid", SharedPreferenceUtil.getString(mContext, "uid"));
		// The host is MainActivity, whose share code asks Urls[84] and opens the share board.
		((AbstractActivity) mActivity).showShare(params);
	}
}
