/*
 * Supplies a welcome page that is a single layout with the shared title bar hidden. Its three
 * lifecycle hooks have nothing to set up, wire or release.
 */
package com.ixtatra.fruit.fragment.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.fragment.BaseFragment;

public class SplashFragmentA extends BaseFragment {

	private View mView1;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		// Inflated with no parent; BaseFragment adds it with match-parent layout params, so the
		// layout's root params are not used.
		mView1 = View.inflate(getActivity(), R.layout.fragment_splash_a1, null);
		// titleView already exists here because BaseFragment resolves it before calling
		// createViewAdded.
		titleView.setVisibility(View.GONE);
		return mView1;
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
