/*
 * Quantity picker with an add-to-cart button. Plus and minus clicks change a count that is kept
 * only as the text of the number view, and they mirror it on the dot badge. The add button opens a
 * confirm dialog. On confirm, the count goes to the Add2Buybus listener, if one is set, and the
 * cart screen is started. The constructor inflates the layout, then wires the click listeners.
 */
package com.ixtatra.fruit.widget.commodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.shopbus.Shopping_cart;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit_adialoglib.view.MAdialog;

/**
 * <p>
 * 购物车widget
 * 
 * 
 */
public class ShoppingBus extends LinearLayout implements
		View.OnClickListener {

	// 成员变量

	private LayoutInflater mInflater;

	// UI变量
	private View mView;
	private TextView mAad2bus;
	private ImageView mAddition;
	private ImageView mSubduction;
	private DotImageView mDotImageview;
	private TextView mNums;

	private MAdialog dAdialog;
	private Add2Buybus mAdd2Buybus;

	public void setAdd2Buybus(Add2Buybus mAdd2Buybus) {
		this.mAdd2Buybus = mAdd2Buybus;
	}

	// 构造器
	public ShoppingBus(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShoppingBus(Context context) {
		this(context, null);
	}

	public ShoppingBus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mInflater = LayoutInflater.from(context);

		// init must run before initEvent because the listeners are set on views that init looks
		// up.
		init();
		initEvent();
	}

	/**
	 * 初始化UI界面
	 */
	private void init() {
		mView = mInflater.inflate(R.layout.widget_commodit_shopingbus2, this);
		mAad2bus = (TextView) mView.findViewById(R.id.add2bus);
		mAddition = (ImageView) mView.findViewById(R.id.shopping_addition);
		mSubduction = (ImageView) mView.findViewById(R.id.shopping_subduction);
		mNums = (TextView) mView.findViewById(R.id.shopping_nums);
		mDotImageview = (DotImageView) mView.findViewById(R.id.dot_imageview);
	}

	/**
	 * 初始化响应事件
	 */
	private void initEvent() {
		mAad2bus.setOnClickListener(this);
		mAddition.setOnClickListener(this);
		mSubduction.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The count is re-read from the displayed text on every click, so that text must always
		// hold a plain integer.
		int currentNums = Integer.parseInt((String) mNums.getText());
		switch (v.getId()) {
		case R.id.shopping_subduction:
			// Zero is the floor: at 0 a toast is shown and the count stays 0, so it never goes
			// negative.
			if (currentNums <= 0) {
				ToastUtil.showShortToastMessage(getContext(), "商品数量不能为空");
			} else {
				currentNums--;
				mNums.setText(currentNums + "");
				mDotImageview.setText(currentNums + "");
			}
			break;
		case R.id.shopping_addition:
			currentNums++;
			mNums.setText(currentNums + "");
			mDotImageview.setText(currentNums + "");
			break;

		case R.id.add2bus:
			// The context is cast to Activity, so this widget must be created with an Activity
			// context.
			dAdialog = new MAdialog((Activity) getContext(), MAdialog.Style.AddCommodity);
			dAdialog.show();
			dAdialog.setOnCancleCallback(new MAdialog.CancleCallback() {
				@Override
				public void cancle() {
					dAdialog.dismiss();
				}
			});
			dAdialog.setOnConfirmCallBack(new MAdialog.ConfirmCallBack() {

				@Override
				public void confirm() {
					if (mAdd2Buybus != null) {
						// The listener is optional; without it the cart screen still opens, but
						// the count is not passed anywhere.
						mAdd2Buybus.add2Bus(Integer.parseInt(mNums.getText().toString()));
					}
					getContext().startActivity(
							new Intent(getContext(), Shopping_cart.class));
				}
			});
			break;

		default:
			break;
		}
	}

	public interface Add2Buybus {
		public void add2Bus(int num);
	}

}
