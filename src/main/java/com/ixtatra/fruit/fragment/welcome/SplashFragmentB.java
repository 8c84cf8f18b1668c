/*
 * Shows a static welcome page inside the shared base fragment: it inflates its layout, hides the
 * inherited title view, and has no views to bind, events to register or resources to free.
 */
package com.ixtatra.fruit.fragment.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.fragment.BaseFragment;

public class SplashFragmentB extends BaseFragment {

	private View mView2;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView2 = View.inflate(getActivity(), R.layout.fragment_splash_b1, null);
		// The base class's title bar is hidden so the splash layout fills the page.
		titleView.setVisibility(View.GONE);
		return mView2;
	}

	@Override
	public void initFragmentView() {
		
	}

	@Override
	public void registFragmentEvent() {
		
	}

	@Override
	public void releaseFragmentResource() {
		
	}

}
