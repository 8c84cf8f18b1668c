/*
 * Ships an order awaiting shipment from the seller's trade tab. A send without courier and number
 * fails, and a complete send stores status 3 with the courier data. A second send is refused. The
 * trade detail then shows the shipment, and reopening the send screen reports that the status
 * changed.
 */
package com.ixtatra.fruit.activity.trade;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.widget.EditText;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

public class SendGoodsActivityTest extends TradeTest {

	@Test
	public void shipsAnOrderAwaitingShipmentWithCourierAndNumber() throws Exception {
		MainActivity main = tradeTab(SUPPLIER, PASSWORD);
		awaitRows(main, R.id.sales_order_lv, null, "订单号:201606010003|");
		row(main, R.id.sales_order_lv, "订单号:201606010003|").findViewById(R.id.trade_send).performClick();
		Activity send = start(nextStarted(main));
		awaitText(send, R.id.order_numhint, "201606010003");
		assertEquals("439.00|陈小梅|浙江杭州西湖区文三路100号", text(send, R.id.order_sumhint) + "|"
				+ text(send, R.id.order_peoplename) + "|" + text(send, R.id.order_addresstext));
		send.findViewById(R.id.sendbt).performClick();
		awaitToast("发货失败"); // no tracking number
		((EditText) send.findViewById(R.id.frimsign)).setText("中通快递");
		((EditText) send.findViewById(R.id.Logistics_single_number)).setText("ZT2016060003");
		send.findViewById(R.id.sendbt).performClick();
		awaitToast("发货成功");
		Map<String, Object> o = order("201606010003");
		// Status becomes 3 and shipping_id 2, with courier name and tracking number stored as
		// typed.
		assertEquals("3|2|中通快递|ZT2016060003", o.get("status") + "|" + o.get("shipping_id") + "|" + o.get("exp_name") + "|"
				+ o.get("expnumber"));
		send.findViewById(R.id.sendbt).performClick();
		awaitToast("此状态不可发货");
		Activity detail = start(TradeDetailActivity.class, extra("SendDetailssId", "201606010003"));
		awaitText(detail, R.id.details_wuliunumhint, "ZT2016060003");
		assertEquals("中通快递|物流|3", text(detail, R.id.details_wuliufirmhint) + "|"
				+ text(detail, R.id.details_peisongtypehint) + "|" + text(detail, R.id.details_statehint));
		// Toasts are reset so the wait below matches only the reopened screen's toast.
		ShadowToast.reset();
		start(SendGoodsActivity.class, extra("SendGoodsId", "201606010003"));
		awaitToast("此订单状态已经改变");
	}
}
