/*
 * Checks the money screen opened from the home tile: its bank card list, and its bill screen with
 * all, expense and income tabs, each filled from the server's bills. Bill amounts get one colour
 * for expense rows and another for income rows. The colour must also hold when a row view is
 * reused. After recreation, the bill screen keeps only one bill list fragment.
 */
package com.ixtatra.fruit.activity.shop;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

public class ShopMoneyTest extends ShopTest {

	@Test
	public void theHomeTileShowsBankCardsAndTheBillTabsListTheServersBills() throws Exception {
		MainActivity main = (MainActivity) start(login(SUPPLIER, PASSWORD));
		Activity money = open(main, main.getWindow().getDecorView(), R.id.iv4_2);
		View m = money.getWindow().getDecorView();
		assertEquals("开户银行：中国工商银行|收款人：王大果|卡号：6222020000000000001|\n开户银行：中国建设银行|收款人：王大果|卡号：6217000000000000002|\n",
				awaitRows(m, R.id.bank_lv, 2));
		Activity bills = open(money, m, R.id.bill_1);
		View b = bills.getWindow().getDecorView();
		// All three bills, in the order the list shows them.
		assertEquals("交易日期：2016-06-10 09:00:00|交易类型：支出|500.00|\n交易日期：2016-06-09 20:00:00|交易类型：收入|1050.00|\n"
				+ "交易日期：2016-06-07 20:00:00|交易类型：收入|300.00|\n", awaitRows(b, R.id.BillAll_lv, 3));
		ListView all = (ListView) b.findViewById(R.id.BillAll_lv);
		// Row 0 is an expense and row 1 an income, and each has its own colour.
		assertEquals(0xFF4CAF50, colour(all, 0));
		assertEquals(0xFFE53935, colour(all, 1));
		// Row 0's view is reused for row 1, so the adapter must set the colour on every row and
		// not only on some.
		View reused = all.getAdapter().getView(1, all.getAdapter().getView(0, null, all), all);
		assertEquals(0xFFE53935, ((TextView) reused.findViewById(R.id.BillMoney)).getCurrentTextColor());
		b.findViewById(R.id.bill_2).performClick();
		assertEquals("交易日期：2016-06-10 09:00:00|交易类型：支出|500.00|\n", awaitRows(b, R.id.BillExpend_lv, 1));
		b.findViewById(R.id.bill_3).performClick();
		// Splitting on the income label counts its occurrences: two income rows.
		assertEquals(2, awaitRows(b, R.id.BillIncome_lv, 2).split("交易类型：收入").length - 1);
		List<Fragment> kept = Robolectric.buildActivity(MoneyBillActivity.class).setup().recreate().get()
				.getSupportFragmentManager().getFragments();
		// Null slots are left out of the count.
		assertEquals(1, kept.size() - Collections.frequency(kept, null)); // one bill list after a recreation
	}

	/**
	 * Builds a fresh view for the row and returns its amount's text colour.
	 */
	static int colour(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.BillMoney)).getCurrentTextColor();
	}
}
