/*
 * Drives the shopping cart screen end to end under Robolectric. From the purchase hall's detail
 * page it opens the cart and waits for its two lines. It then ticks, steps and deletes lines,
 * checking the shown total against the test server's carts table after each step. Finally it
 * settles the ticked line into an order intent. awaitRows is the polling helper that the
 * submit-order test reuses to wait for a given number of cart lines.
 */
package com.ixtatra.fruit.activity.shopbus;

import static com.ixtatra.fruit.activity.index.PurchaseTest.awaitText;
import static com.ixtatra.fruit.activity.index.PurchaseTest.confirm;
import static com.ixtatra.fruit.activity.index.PurchaseTest.detail;
import static com.ixtatra.fruit.activity.index.PurchaseTest.hall;
import static com.ixtatra.fruit.activity.index.PurchaseTest.rows;
import static com.ixtatra.fruit.activity.index.PurchaseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.index.PurchaseActivity;
import com.ixtatra.fruit.activity.index.PurchaseActivityItmes;

public class CartTest extends AppTest {

	/** Waits until the cart shows n lines and returns their rows. */
	static List<View> awaitRows(final Shopping_cart cart, final int n) throws Exception {
		return await(new Callable<List<View>>() {
			public List<View> call() {
				// A row counts as a cart line only if it holds the checkbox view. Returning null
				// while the count differs keeps await polling.
				List<View> rows = rows(cart.listView, R.id.shopping_checkbox);
				return rows.size() == n ? rows : null;
			}
		});
	}

	@Test
	public void cartTicksStepsDeletesAndSettlesTheTickedLines() throws Exception {
		PurchaseActivity hall = hall();
		PurchaseActivityItmes d = detail(hall, hall.findViewById(R.id.purchase_imgleft));
		d.findViewById(R.id.img_purchase).performClick();
		Shopping_cart cart = (Shopping_cart) start(nextStarted(d));
		// The totals below show what the two lines hold: the first has 5 of a 58.00 item and the
		// second has 2 of a 117.00 item.
		List<View> rows = awaitRows(cart, 2);
		String[] shown = {"红富士苹果", "58.00", "鲜果批发行", "5"};
		int[] ids = {R.id.shopping_name, R.id.shopping_shopPrice, R.id.shopping_maijia, R.id.shopping_count};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], text(rows.get(0), ids[i]));
		}
		rows.get(0).findViewById(R.id.shopping_checkbox).performClick();
		// Ticking a line adds count times price: 5 × 58.00 = 290.00. Ticking the second line then
		// adds 2 × 117.00 = 234.00.
		awaitText(cart, R.id.sumnum, "290.00");
		rows.get(1).findViewById(R.id.shopping_checkbox).performClick();
		awaitText(cart, R.id.sumnum, "524.00");
		// Each step moves the ticked total by one unit price. One more of the second line gives
		// 641.00, one less of the first gives 583.00, and the server row for cart 1 follows at 4.
		rows.get(1).findViewById(R.id.shopping_add).performClick();
		awaitText(cart, R.id.sumnum, "641.00");
		rows.get(0).findViewById(R.id.shopping_reduce).performClick();
		awaitText(cart, R.id.sumnum, "583.00");
		assertEquals("4", server.state.find("carts", "cartid", "1").get("num"));
		rows.get(1).findViewById(R.id.shopping_reduce).performClick();
		awaitText(cart, R.id.sumnum, "466.00");
		// At 2 the second line may not go lower, so the minimum-batch toast appears and the server
		// count stays 2.
		rows.get(1).findViewById(R.id.shopping_reduce).performClick();
		awaitToast("数量低于起批量");
		assertEquals("2", server.state.find("carts", "cartid", "2").get("num"));

		rows.get(1).findViewById(R.id.delate_img).performClick();
		confirm();
		awaitToast("删除成功");
		rows = awaitRows(cart, 1);
		assertNull(server.state.find("carts", "cartid", "2"));
		// Deleting clears the ticks, so the total reads 0.00 until the remaining line (4 × 58.00 =
		// 232.00) is ticked again.
		assertEquals("0.00", text(cart, R.id.sumnum));
		rows.get(0).findViewById(R.id.shopping_checkbox).performClick();
		awaitText(cart, R.id.sumnum, "232.00");
		cart.findViewById(R.id.affirmbt).performClick();
		// The settle intent names the ticked cart ids and carries the total as a string.
		Intent settle = nextStarted(cart);
		assertEquals(SubmitOrdersActivity.class.getName(), settle.getComponent().getClassName());
		assertEquals("1", settle.getStringExtra("StringCartids"));
		assertEquals("232.00", settle.getStringExtra("sumMoney"));
		((EditText) rows.get(0).findViewById(R.id.shopping_count)).setText(""); // an empty count steps from 0
		rows.get(0).findViewById(R.id.shopping_add).performClick();
		assertEquals("1", text(rows.get(0), R.id.shopping_count));
	}
}
