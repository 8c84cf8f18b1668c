/*
 * Switches between two review fragments inside R.id.fragment_show with one RadioGroup. The score
 * fragment is added in onCreate. The remark fragment is created and added the first time the right
 * button is checked. After that, each change hides one fragment and shows the other in a single
 * transaction, so neither is recreated while the user switches.
 */
package com.ixtatra.fruit.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.fragment.shop.ShopPraiseFragment;
import com.ixtatra.fruit.fragment.shop.ShopPraiseRemarkOnFragment;
import com.ixtatra.fruit.utils.ViewUtils;

/**
 * 口碑管理: shop scores (left tab, checked in the layout) and buyers' reviews (right tab). Each
 * tab's fragment is added on first choice, then hidden and shown.
 */
public class PraiseManageActivity extends AbstractActivity implements RadioGroup.OnCheckedChangeListener {
	private RadioGroup radioGroup;
	private Fragment scoreFragment;
	/**
	 * Stays null until the right tab is first chosen; onCheckedChanged uses that null to choose
	 * between add and show.
	 */
	private Fragment remarkFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_praisemanage);
		setTitleCenterTextView("口碑管理");
		scoreFragment = new ShopPraiseFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_show, scoreFragment).commit();
	}

	@Override
	public void initViews() {
		radioGroup = ViewUtils.findViewById(mActivity, R.id.client_select_radio);
	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void releaseResource() {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// This branch hides remarkFragment, so it depends on the right tab having been chosen once
		// before, which holds when the layout starts with the left tab checked.
		if (checkedId == R.id.client_radio_left) {
			ft.hide(remarkFragment).show(scoreFragment);
		} else if (remarkFragment == null) {
			remarkFragment = new ShopPraiseRemarkOnFragment();
			ft.hide(scoreFragment).add(R.id.fragment_show, remarkFragment);
		} else {
			ft.hide(scoreFragment).show(remarkFragment);
		}
		ft.commit();
	}
}
