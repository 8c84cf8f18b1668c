/*
 * Checks the order overview reached from the trade tab's search icon. It verifies the count
 * badges, filled from the server's order rows, and the five status rows, each of which opens a
 * list screen with a status code extra. Each list is awaited until it shows the expected orders
 * and its row button, then its orders are counted exactly. A second test checks the two home tiles
 * that open the awaiting-shipment and waiting-payment lists.
 */
package com.ixtatra.fruit.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

public class SerachOrderActivityTest extends TradeTest {

	@Test
	public void countBadgesFromTheServerRowsOpenTheStatusLists() throws Exception {
		order("201606010008").put("status", "6"); // two cancelled orders, one received: tag 6 must not show the fourth count
		MainActivity main = tradeTab(SUPPLIER, PASSWORD);
		main.findViewById(R.id.trade_main_serachimg).performClick();
		Activity overview = start(nextStarted(main));
		// The last badge is the one waited on. Once it shows, the all-orders badge must count 8
		// and each other status 1.
		awaitText(overview, R.id.tagnum6, "2");
		int[] tags = {R.id.tagnum, R.id.tagnum2, R.id.tagnum3, R.id.tagnum4, R.id.tagnum5};
		String[] counts = {"8", "1", "1", "1", "1"};
		for (int i = 0; i < tags.length; i++) {
			assertEquals(counts[i], text(overview, tags[i]));
		}
		int[] rows = {R.id.trade_serach_allorder2, R.id.trade_serach_allorder3, R.id.trade_serach_allorder4,
				R.id.trade_serach_allorder5, R.id.trade_serach_allorder6};
		Class<?>[] screens = {WaitBuyerMoneyActivity.class, WaitSendTradeActivity.class, WaitBuyerShouHuoActivity.class,
				TradeCompleteActivity.class, TradeCancelActivity.class};
		int[] lists = {R.id.waitbuyer_lv, R.id.wait_lv, R.id.waitBuyerShouHuo_lv, R.id.tradeComplete_lv, R.id.tradeCancel_lv};
		String[] keys = {"daifukuan", "daifahuo", "yishouhuo", "wancheng", "quxiao"};
		String[][] shown = {{"0001|", "催付款|"}, {"0003|", "待发货|"}, {"0005|", "已收货|"}, {"0006|", "|完成|"},
				{"0007|", "0008|", "取消订单|"}};
		for (int i = 0; i < rows.length; i++) {
			overview.findViewById(rows[i]).performClick();
			Intent intent = nextStarted(overview);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Each status row hands its list screen one status code, as a string extra under that
			// screen's own key.
			assertEquals(new String[] {"0", "2", "4", "5", "6"}[i], intent.getStringExtra(keys[i]));
			String list = awaitRows(start(intent), lists[i], null, shown[i]);
			// In each shown array all parts but the last are order ids, so the number of order
			// labels must equal length - 1. The cancelled list, for example, must hold exactly two
			// orders.
			assertEquals(shown[i].length - 1, list.split("订单号:").length - 1);
		}
		overview.findViewById(R.id.trade_serachimg).performClick();
		assertEquals(SerachOrderItemActivity.class.getName(), nextStarted(overview).getComponent().getClassName());
		overview.findViewById(R.id.trade_serach_allorder).performClick();
		// The all-orders row closes the overview instead of opening a screen.
		assertTrue(overview.isFinishing());
	}

	@Test
	public void homeTilesOpenTheAwaitingShipmentAndPaymentLists() throws Exception {
		MainActivity main = (MainActivity) start(login(SUPPLIER, PASSWORD));
		main.findViewById(R.id.wait_send).performClick();
		assertEquals("2", nextStarted(main).getStringExtra("daifahuo"));
		main.findViewById(R.id.refund).performClick();
		Intent intent = nextStarted(main);
		assertEquals(WaitBuyerMoneyActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("0", intent.getStringExtra("daifukuan"));
	}
}
