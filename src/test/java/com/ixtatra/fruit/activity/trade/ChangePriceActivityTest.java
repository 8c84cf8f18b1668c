/*
 * Tests the seller's change-price screen, opened from an unpaid order's row in the sales list. It
 * rejects a non-numeric price and stores a new goods amount and freight. It refuses orders that
 * are not unpaid, both on opening and at submit time. Results are read back from the
 * waiting-payment list, the trade detail and the orders table.
 */
package com.ixtatra.fruit.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.app.Activity;
import android.widget.EditText;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

public class ChangePriceActivityTest extends TradeTest {

	@Test
	public void changesTheAmountsOfAnUnpaidOrder() throws Exception {
		MainActivity main = tradeTab(SUPPLIER, PASSWORD);
		awaitRows(main, R.id.sales_order_lv, null, "订单号:201606010001|");
		row(main, R.id.sales_order_lv, "订单号:201606010001|").findViewById(R.id.change_price).performClick();
		Activity change = start(nextStarted(main));
		awaitText(change, R.id.order_numhint, "201606010001");
		// The shown total is goods plus freight: 290.00 + 10.00 = 300.00.
		assertEquals("300.00|陈小梅|290.00|10.00", text(change, R.id.order_sumhint) + "|" + text(change, R.id.order_peoplename)
				+ "|" + text(change, R.id.lateprice) + "|" + text(change, R.id.late_yunfei));
		submit(change, "abc", "5");
		awaitToast("修改价格失败");
		submit(change, "280", "8.5");
		awaitToast("修改价格成功");
		assertTrue(change.isFinishing());
		// The new total is 280 + 8.5 = 288.50 in the waiting-payment list, and the detail shows
		// the freight as 8.50.
		awaitRows(start(WaitBuyerMoneyActivity.class, extra("daifukuan", "0")), R.id.waitbuyer_lv, null,
				"订单号:201606010001|", "订单总额:￥288.50|");
		awaitText(start(TradeDetailActivity.class, extra("SendDetailssId", "201606010001")), R.id.details_freighthint, "8.50");
	}

	@Test
	public void refusesOrdersThatAreNoLongerUnpaid() throws Exception {
		login(SUPPLIER, PASSWORD);
		Activity paid = start(ChangePriceActivity.class, extra("ChangePrice", "201606010002"));
		awaitToast("此订单不可修价格");
		assertTrue(paid.isFinishing());
		Activity change = start(ChangePriceActivity.class, extra("ChangePrice", "201606010001"));
		awaitText(change, R.id.order_numhint, "201606010001");
		Object before = order("201606010001").get("product_amount");
		order("201606010001").put("status", "1"); // paid while the screen is open
		// The status is checked again on submit. The refusal leaves the amount unchanged and the
		// screen open.
		submit(change, "1", "1");
		awaitToast("此状态不可更改价格");
		order("201606010001").put("status", "0");
		assertFalse(change.isFinishing());
		assertEquals(before, order("201606010001").get("product_amount"));
	}

	/**
	 * Fills the goods amount and freight fields, then presses the change button. Callers await the
	 * resulting toast.
	 */
	static void submit(Activity a, String goods, String freight) {
		((EditText) a.findViewById(R.id.etchange_price)).setText(goods);
		((EditText) a.findViewById(R.id.et_changeyoufei)).setText(freight);
		a.findViewById(R.id.price_chbt).performClick();
	}
}
