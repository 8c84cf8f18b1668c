/*
 * Shows the last welcome page and leads from it to login. initFragmentView must look up welc3
 * before registFragmentEvent runs, because the listener is set on that field and would meet null
 * otherwise. A tap on welc3 opens LoginActivity and ends the host activity.
 */
package com.ixtatra.fruit.fragment.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.login.LoginActivity;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.utils.ViewUtils;

public class SplashFragmentC extends BaseFragment {

	private View mView;
    private LinearLayout welc3;
	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = View.inflate(getActivity(), R.layout.fragment_splash_c1, null);
		titleView.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void initFragmentView() {
     // Looks up welc3 in the view inflated by createViewAdded, so that method must have run first.
     welc3 = ViewUtils.findViewById(mView, R.id.welc3);
	}

	@Override
	public void registFragmentEvent() {
		welc3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
				// Finishing the host activity takes the welcome screens off the back stack, so
				// Back from the login screen does not return here.
				mActivity.finish();
			}
		});
	}

	@Override
	public void releaseFragmentResource() {
		
	}

}
