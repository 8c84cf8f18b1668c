/*
 * Exercises the seller's order search. Empty and unknown numbers get toasts, and a found order
 * fills the hidden result panel. The panel's buttons depend on the order's state. An unpaid order
 * offers a price change and a payment reminder, while the other order offers a send that opens the
 * shipping screen for it.
 */
package com.ixtatra.fruit.activity.trade;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

public class SerachOrderItemActivityTest extends TradeTest {

	@Test
	public void searchesTheSellersOrdersByNumber() throws Exception {
		MainActivity main = tradeTab(SUPPLIER, PASSWORD);
		main.findViewById(R.id.trade_main_serachimg).performClick();
		Activity overview = start(nextStarted(main));
		overview.findViewById(R.id.trade_serachimg).performClick();
		final Activity search = start(nextStarted(overview));
		assertEquals(View.GONE, search.findViewById(R.id.serachOrderItem).getVisibility());
		search(search, "");
		awaitToast("订单输入不能为空");
		search(search, "201699999999");
		awaitToast("订单格式不正确");
		search(search, "201606010004");
		// A found order makes the result panel visible, and later searches reuse the same panel.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return search.findViewById(R.id.serachOrderItem).getVisibility() == View.VISIBLE;
			}
		});
		search(search, "201606010001");
		awaitText(search, R.id.trade_send_etserach, "催付款");
		assertEquals(View.VISIBLE, search.findViewById(R.id.change_price_etserach).getVisibility());
		// texts ends each text with | and each row of the nested list with a line break, which is
		// why the string holds |\n.
		assertEquals("201606010001|2016-06-01 09:10:00|红富士苹果|数量：5盒|58.00|\n300.00|修改价格|催付款|",
				texts(search.findViewById(R.id.serachOrderItem)));
		search.findViewById(R.id.change_price_etserach).performClick();
		assertEquals("201606010001", nextStarted(search).getStringExtra("ChangePrice"));
		search.findViewById(R.id.trade_send_etserach).performClick();
		awaitToast("已经提示买家付款。");
		search(search, "201606010002");
		awaitText(search, R.id.trade_send_etserach, "发货");
		search.findViewById(R.id.trade_send_etserach).performClick();
		Intent send = nextStarted(search);
		assertEquals(SendGoodsActivity.class.getName(), send.getComponent().getClassName());
		assertEquals("201606010002", send.getStringExtra("SendGoodsId"));
	}

	/**
	 * Types the number and presses the search button. Callers then await the toast or the panel.
	 */
	static void search(Activity a, String text) {
		((EditText) a.findViewById(R.id.trade_serach_et_item)).setText(text);
		a.findViewById(R.id.trade_serachimg_item).performClick();
	}
}
