/*
 * Runs the trade screen, which switches between a sales-order child and a purchase-order child
 * inside R.id.trade_content and has a search icon. createViewAdded inflates the layout, binds the
 * views, and then calls OneFragment, which adds the sales child and checks its tab. Each click
 * begins a new child transaction and commits it after the switch. Children are created on first
 * use and then only hidden or shown, so each keeps its own list state. The sales tab and search
 * need shop_state to equal "1", while the purchase tab has no such check.
 */
package com.ixtatra.fruit.fragment.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.trade.SerachOrderActivity;
import com.ixtatra.fruit.fragment.BaseFragment;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

public class TradeMainFragment extends BaseFragment implements
		View.OnClickListener {
	private View mView;
	private RadioButton sales_order, purchase_order;
	private ImageView trade_main_serachimg;
	private TradeSalesFragment salesFragment;
	private TradePurchaseFragment purchaseFragment;
	private FragmentManager manager;
	private FragmentTransaction mTransaction;

	@Override
	public View createViewAdded(LayoutInflater inflater, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_trade_main, null);
		setTitleCenterTextView("交易");
		title_leftimageview.setVisibility(View.GONE);
		// The views must be bound first, because OneFragment calls setChecked on sales_order.
		initFragmentView();
		OneFragment();
		return mView;
	}

	/**
	 * Stores the first sales child in salesFragment so later clicks on the sales tab, and a
	 * recreated view, show it rather than add a second copy.
	 */
	private void OneFragment() {
		// 拿到fragment管理器
		manager = getChildFragmentManager();
		mTransaction = manager.beginTransaction();

		sales_order.setChecked(true);
		if (salesFragment == null) {
			salesFragment = new TradeSalesFragment();
			mTransaction.add(R.id.trade_content, salesFragment);
		}
		mTransaction.commit();
	}

	@Override
	public void initFragmentView() {
		sales_order = (RadioButton) mView.findViewById(R.id.sales_order);
		purchase_order = (RadioButton) mView.findViewById(R.id.purchase_order);
		trade_main_serachimg =ViewUtils.findViewById(mView, R.id.trade_main_serachimg);
	}

	@Override
	public void registFragmentEvent() {
		sales_order.setOnClickListener(this);
		purchase_order.setOnClickListener(this);
		trade_main_serachimg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The transaction is begun before the switch, so every click commits one, even an empty
		// one. For example, a sales click on a closed shop only shows the toast and commits
		// nothing.
		manager = getChildFragmentManager();
		mTransaction = manager.beginTransaction();
		switch (v.getId()) {
		case R.id.sales_order:// 销售
			
			// When shop_state is not "1", nothing is hidden or shown, so a visible purchase child
			// stays on screen.
			if(!shop_state.equals("1")){
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}else{
				// The other child is hidden before this one is shown or added, so at most one
				// child is visible in trade_content.
				if(purchaseFragment!=null){
					mTransaction.hide(purchaseFragment);
				}
				if (salesFragment == null) {
					salesFragment = new TradeSalesFragment();
					mTransaction.add(R.id.trade_content, salesFragment);
				} else {
					mTransaction.show(salesFragment);
				}
			}
			break;
		// The purchase tab has no shop-state check and always switches.
		case R.id.purchase_order:// 采购
			if(salesFragment!=null){
				mTransaction.hide(salesFragment);
			}
			if (purchaseFragment == null) {
				purchaseFragment = new TradePurchaseFragment();
				mTransaction.add(R.id.trade_content, purchaseFragment);
			} else {
				mTransaction.show(purchaseFragment);
			}
			break;
		case R.id.trade_main_serachimg:
			if(!shop_state.equals("1")){
				ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
			}else{
				// The search screen is started from the host activity, not from the child
				// transaction.
				mActivity.startActivity(new Intent(mActivity, SerachOrderActivity.class));
			}
			break;

		default:
			break;
		}

		mTransaction.commit();

	}

	@Override
	public void releaseFragmentResource() {

	}

}
