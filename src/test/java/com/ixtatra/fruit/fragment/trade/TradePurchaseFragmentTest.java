/*
 * Robolectric test of the purchase order list on the trade tab, logged in as the retailer. It
 * cancels order ...0001 with the row's change_price_right button, deletes it with the same button
 * once the row reads as cancelled, checks the row count and the server record, then opens another
 * row's detail.
 */
package com.ixtatra.fruit.fragment.trade;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.trade.TradeDetailActivityRight;
import com.ixtatra.fruit.activity.trade.TradeTest;

public class TradePurchaseFragmentTest extends TradeTest {

	@Test
	public void cancelAnUnpaidOrderDeleteTheCancelledOneRowsOpenTheBuyersDetail() throws Exception {
		MainActivity main = tradeTab(RETAILER, RETAILER_PASSWORD);
		main.findViewById(R.id.purchase_order).performClick();
		int list = R.id.purchase_order_lv_right;
		// Seven purchase orders are expected, counted by splitting on the order-number prefix.
		String rows = awaitRows(main, list, null, "订单号：201606010001|红富士苹果|数量：5盒|\n订单金额：300.00|取消订单|付款|");
		assertEquals(7, rows.split("订单号：").length - 1);
		ListAdapter purchases = ((HeaderViewListAdapter) list(main, list).getAdapter()).getWrappedAdapter();
		// The view built for position 2 is rebound to position 6, which must show ...0001 with its
		// button visible, so recycled rows must reset that button.
		View reused = purchases.getView(6, purchases.getView(2, null, list(main, list)), null);
		assertEquals("订单号：201606010001", ((TextView) reused.findViewById(R.id.order_id_right)).getText().toString());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.change_price_right).getVisibility());
		// The same button acts by order state: first it cancels, and once the row reads as
		// cancelled it deletes.
		row(main, list, "订单号：201606010001|").findViewById(R.id.change_price_right).performClick();
		awaitToast("取消订单成功");
		awaitRows(main, list, null, "订单号：201606010001|红富士苹果|数量：5盒|\n订单金额：300.00|删除|已取消|");
		row(main, list, "订单号：201606010001|").findViewById(R.id.change_price_right).performClick();
		awaitToast("删除订单成功");
		rows = awaitRows(main, list, "201606010001", "订单号：201606010007|");
		// After deletion six rows remain and the order record in the test server has deleted set
		// to "1".
		assertEquals(6, rows.split("订单号：").length - 1);
		assertEquals("1", order("201606010001").get("deleted"));
		// Clicking a purchase row's order id starts TradeDetailActivityRight with the id under
		// SendDetailssIdRight.
		row(main, list, "订单号：201606010005|").findViewById(R.id.order_id_right).performClick();
		Intent i = nextStarted(main);
		assertEquals(TradeDetailActivityRight.class.getName(), i.getComponent().getClassName());
		assertEquals("201606010005", i.getStringExtra("SendDetailssIdRight"));
	}
}
