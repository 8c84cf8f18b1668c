/*
 * Robolectric tests for the trade tab, whose TradeMainFragment holds a sales order list and a
 * purchase order list switched by two radio buttons. tradeTab from TradeTest logs in and opens the
 * tab, and awaitRows, row and list read the lists, with expected row strings separating fields by
 * "|". The tests cover which list is shown, the top-of-list toast on a pull, that a detach and
 * re-attach still leaves two child fragments, what each sales row button starts or toasts for
 * different orders, how a recycled row view is rebound, and that a retailer without an open shop
 * only gets toasts.
 */
package com.ixtatra.fruit.fragment.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixtatra.fruit.activity.commodity.BusinessCommodityTest.pull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.trade.ChangePriceActivity;
import com.ixtatra.fruit.activity.trade.SendGoodsActivity;
import com.ixtatra.fruit.activity.trade.SerachOrderActivity;
import com.ixtatra.fruit.activity.trade.TradeDetailActivity;
import com.ixtatra.fruit.activity.trade.TradeTest;

public class TradeMainFragmentTest extends TradeTest {

	@Test
	public void salesListFirstRadiosSwapTheListsSearchOpensTheOverview() throws Exception {
		MainActivity main = tradeTab(SUPPLIER, PASSWORD);
		String rows = awaitRows(main, R.id.sales_order_lv, null, "订单号:201606010008");
		assertTrue(((RadioButton) main.findViewById(R.id.sales_order)).isChecked());
		// Splitting on the order-number prefix and subtracting one counts the rows: eight sales
		// orders, the newest being ...0008.
		assertEquals(8, rows.split("订单号:").length - 1);
		assertTrue(rows.contains("订单号:201606010003|2016-06-03 09:10:00|赣南脐橙|数量：5盒|39.00|\n凯特芒果|数量：2盒|117.00|\n订单总额:￥439.00|修改价格|待发货|"));
		pull((PullToRefreshListView) main.findViewById(R.id.sales_order_lv), true); // page 1 is the top
		awaitToast("已到达顶部");
		main.findViewById(R.id.purchase_order).performClick();
		awaitRows(main, R.id.purchase_order_lv_right, null);
		// Checking the purchase radio must hide the sales list and show the purchase list, and
		// pulling that list down also reports its top.
		assertFalse(main.findViewById(R.id.sales_order_lv).isShown());
		assertTrue(main.findViewById(R.id.purchase_order_lv_right).isShown());
		ShadowToast.reset();
		pull((PullToRefreshListView) main.findViewById(R.id.purchase_order_lv_right), true);
		awaitToast("已到达顶部");
		main.findViewById(R.id.sales_order).performClick();
		ShadowLooper.idleMainLooper();
		// Going back to sales swaps the visibility the other way once the looper has run.
		assertTrue(main.findViewById(R.id.sales_order_lv).isShown());
		assertFalse(main.findViewById(R.id.purchase_order_lv_right).isShown());
		FragmentManager fm = main.getSupportFragmentManager();
		Fragment trade = null;
		// Keeps the last TradeMainFragment among the activity's fragments; if there is none, trade
		// stays null.
		for (Fragment f : fm.getFragments()) {
			trade = f instanceof TradeMainFragment ? f : trade;
		}
		// Detaching and re-attaching rebuilds the fragment's view, and a count of 2 afterwards
		// shows that no second pair of list fragments was added.
		fm.beginTransaction().detach(trade).commit(); // the view is made again
		fm.beginTransaction().attach(trade).commit();
		fm.executePendingTransactions();
		assertEquals(2, trade.getChildFragmentManager().getFragments().size()); // one sales list, one purchase list
		main.findViewById(R.id.trade_main_serachimg).performClick();
		assertEquals(SerachOrderActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	public void salesRowsOpenDetailPriceChangeAndShippingOthersToast() throws Exception {
		MainActivity main = tradeTab(SUPPLIER, PASSWORD);
		awaitRows(main, R.id.sales_order_lv, null, "订单号:201606010001|");
		// For order ...0001 change_price starts ChangePriceActivity with the id under ChangePrice,
		// while trade_send only raises a toast.
		View unpaid = row(main, R.id.sales_order_lv, "订单号:201606010001|");
		unpaid.findViewById(R.id.change_price).performClick();
		Intent i = nextStarted(main);
		assertEquals(ChangePriceActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("201606010001", i.getStringExtra("ChangePrice"));
		unpaid.findViewById(R.id.trade_send).performClick();
		awaitToast("已经提示买家付款。");
		// For order ...0003 trade_send starts SendGoodsActivity with the id under SendGoodsId.
		row(main, R.id.sales_order_lv, "订单号:201606010003|").findViewById(R.id.trade_send).performClick();
		i = nextStarted(main);
		assertEquals(SendGoodsActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("201606010003", i.getStringExtra("SendGoodsId"));
		View shipped = row(main, R.id.sales_order_lv, "订单号:201606010004|");
		assertEquals(View.GONE, shipped.findViewById(R.id.change_price).getVisibility());
		// The list carries header views, so the row adapter is taken from inside the
		// HeaderViewListAdapter.
		ListAdapter sales = ((HeaderViewListAdapter) list(main, R.id.sales_order_lv).getAdapter()).getWrappedAdapter();
		// The view built for position 4 (order ...0004, whose change_price is gone) is rebound to
		// position 7, which must show ...0001 with change_price visible again, so a recycled view
		// must reset that visibility.
		View reused = sales.getView(7, sales.getView(4, null, list(main, R.id.sales_order_lv)), null);
		assertEquals("订单号:201606010001", ((TextView) reused.findViewById(R.id.order_id)).getText().toString());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.change_price).getVisibility());
		shipped.findViewById(R.id.trade_send).performClick();
		awaitToast("已发货");
		assertNull(shadowOf(main).getNextStartedActivity());
		// Clicking the order id passes the id under SendDetailssId; clicking the first line of the
		// row's inner item list must start TradeDetailActivity with the same id.
		shipped.findViewById(R.id.order_id).performClick();
		assertEquals("201606010004", nextStarted(main).getStringExtra("SendDetailssId"));
		ListView lines = (ListView) shipped.findViewById(R.id.oder_itmsclv);
		// performItemClick is given a view built by the inner adapter for position 0, with id 0.
		lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
		i = nextStarted(main);
		assertEquals(TradeDetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("201606010004", i.getStringExtra("SendDetailssId"));
	}

	@Test
	public void withoutAnOpenShopTheSalesRadioAndSearchOnlyToast() throws Exception {
		// The retailer has no open shop, so the sales radio and the search icon must each toast
		// and start nothing.
		MainActivity main = tradeTab(RETAILER, RETAILER_PASSWORD);
		awaitRows(main, R.id.sales_order_lv, null);
		for (int id : new int[] {R.id.sales_order, R.id.trade_main_serachimg}) {
			ShadowToast.reset();
			main.findViewById(id).performClick();
			awaitToast("请先开启店铺");
		}
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
