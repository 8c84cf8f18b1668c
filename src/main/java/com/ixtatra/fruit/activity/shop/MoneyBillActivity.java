/*
 * Shows the bill screen with three tabs (all, expenses, income) that share the container
 * R.id.bill_frame. onCreate adds the All tab after clearing any fragments restored by the manager.
 * Each tab change hides every tab created so far and then shows the chosen one, creating and
 * adding it on first use, all in one transaction. Each tab fragment is created once and after that
 * only shown or hidden, so it keeps its state between switches.
 */
package com.ixtatra.fruit.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.fragment.shop.MoneyBillFragmentAll;
import com.ixtatra.fruit.fragment.shop.MoneyBillFragmentExpend;
import com.ixtatra.fruit.fragment.shop.MoneyBillFragmentIncome;
import com.ixtatra.fruit.utils.ViewUtils;

import java.util.List;

/**
 * 我的账单：全部、支出、收入
 */
public class MoneyBillActivity extends AbstractActivity implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup billRadioGroup;
	/**
	 * Set by id in initViews and set again in OneFragment as the group's first child.
	 */
	private RadioButton bntOne;
	private FragmentManager fm;
	private FragmentTransaction mFragementTransaction;
	private MoneyBillFragmentAll moneyBillFragmentAll;
	private MoneyBillFragmentExpend moneyBillFragmentExpend;
	private MoneyBillFragmentIncome moneyBillFragmentIncome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleCenterTextView("我的账单");
		setContentView(R.layout.activity_shop_moneybill);
		// INVISIBLE hides the line but keeps its space in the title layout.
		title_bottomline.setVisibility(View.INVISIBLE);
		OneFragment();
	}

	/**
	 * Reads billRadioGroup, so initViews must already have set it when onCreate calls this.
	 */
	private void OneFragment() {
		moneyBillFragmentAll = new MoneyBillFragmentAll();
		fm = getSupportFragmentManager();
		mFragementTransaction = fm.beginTransaction();
		// A recreated screen gets back the tabs the manager saved. They go, so only the tabs this
		// screen tracks are shown.
		List<Fragment> restored = fm.getFragments();
		for (int i = 0; restored != null && i < restored.size(); i++) {
			if (restored.get(i) != null) {
				mFragementTransaction.remove(restored.get(i));
			}
		}
		bntOne = (RadioButton) billRadioGroup.getChildAt(0);
		// Checks the first tab so the radio state matches the All tab added below.
		bntOne.setChecked(true);
		mFragementTransaction.add(R.id.bill_frame, moneyBillFragmentAll);
		mFragementTransaction.commit();
	}

	@Override
	public void initViews() {
		billRadioGroup = ViewUtils.findViewById(mActivity, R.id.bill_radio);
		bntOne = ViewUtils.findViewById(mActivity, R.id.bill_1);
	}

	@Override
	public void initDatas() {

	}

	@Override
	public void registEvent() {
		billRadioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void releaseResource() {

	}



	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A committed transaction can't be committed again, so each tab change starts a new one.
		fm = getSupportFragmentManager();
		// 开启Fragment事务
		mFragementTransaction = fm.beginTransaction();
		// 隐藏所有Fragment
		hideFragments(mFragementTransaction);

		switch (checkedId) {
			case R.id.bill_1:
				// Example: the first tap on bill_2 hides All and adds a new Expend fragment. A
				// later tap on bill_1 hides Expend and shows the existing All fragment again.
				if (moneyBillFragmentAll == null) {
					moneyBillFragmentAll = new MoneyBillFragmentAll();
					mFragementTransaction.add(R.id.bill_frame, moneyBillFragmentAll);
				} else {
					mFragementTransaction.show(moneyBillFragmentAll);
				}
				break;
			case R.id.bill_2:
				if (moneyBillFragmentExpend == null) {
					moneyBillFragmentExpend = new MoneyBillFragmentExpend();
					mFragementTransaction.add(R.id.bill_frame, moneyBillFragmentExpend);
				} else {
					mFragementTransaction.show(moneyBillFragmentExpend);
				}
				break;
			case R.id.bill_3:
				if (moneyBillFragmentIncome == null) {
					moneyBillFragmentIncome = new MoneyBillFragmentIncome();
					mFragementTransaction.add(R.id.bill_frame, moneyBillFragmentIncome);
				} else {
					mFragementTransaction.show(moneyBillFragmentIncome);
				}
				break;
		}
		// 提交事务
		mFragementTransaction.commit();
	}

	/**
	 * A null fragment has not been added yet, so it is skipped and only tabs already created are
	 * hidden.
	 */
	public void hideFragments(FragmentTransaction ft) {
		if (moneyBillFragmentAll != null) {
			ft.hide(moneyBillFragmentAll);
		}
		if (moneyBillFragmentExpend != null) {
			ft.hide(moneyBillFragmentExpend);
		}
		if (moneyBillFragmentIncome != null) {
			ft.hide(moneyBillFragmentIncome);
		}
	}

}
