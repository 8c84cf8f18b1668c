/*
 * Walks a buyer from the purchase hall through the cart into the order form, and checks each
 * refusal the form gives, in order. It then submits and inspects the rows the test server wrote.
 * Two helpers poll through await: awaitAddresses waits for a number of address rows, and post
 * sends a page-1 list request for a uid and returns the raw body. post lets the test look for the
 * new order in lists fetched for the buyer and for the seller. The cart activity is kept in a
 * controller so it can be restarted after the order is made and seen to reload.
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
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.index.PurchaseActivity;
import com.ixtatra.fruit.activity.index.PurchaseActivityItmes;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;

public class SubmitOrderTest extends AppTest {

	/**
	 * Address rows are counted by their check view, and null while the count differs keeps await
	 * polling.
	 */
	static List<View> awaitAddresses(final ListView list, final int n) throws Exception {
		return await(new Callable<List<View>>() {
			public List<View> call() {
				List<View> rows = rows(list, R.id.orders_adress_check);
				return rows.size() == n ? rows : null;
			}
		});
	}

	/** The raw answer of a list the trade screens load. */
	static String post(String url, String uid) throws Exception {
		// A one-slot array lets the anonymous callback hand back its result. await polls the slot
		// until either callback fills it.
		final String[] body = new String[1];
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("page", "1");
		OkHttpClientManager.postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {
			public void onError(Request request, Exception e) {
				// An error still fills the slot, with a text that holds no order id. A failed call
				// therefore ends the wait, and the later contains checks fail.
				body[0] = "error " + e;
			}

			public void onResponse(String response) {
				body[0] = response;
			}
		});
		return await(new Callable<String>() {
			public String call() {
				return body[0];
			}
		});
	}

	@Test
	@Config(qualifiers = "w360dp-h1000dp") // room for both address rows
	public void walkFromHallToOrderAddsAnAddressPicksItAndCreatesTheOrder() throws Exception {
		PurchaseActivity hall = hall();
		PurchaseActivityItmes d = detail(hall, hall.findViewById(R.id.purchase_imgleft));
		d.findViewById(R.id.purchase_add).performClick();
		d.findViewById(R.id.sp_bus_bt).performClick();
		confirm();
		// Built with a controller instead of start, so the same screen can be driven through a
		// stop and restart at the end.
		ActivityController<Shopping_cart> cartScreen = Robolectric.buildActivity(Shopping_cart.class, nextStarted(d)).setup();
		Shopping_cart cart = cartScreen.get();
		List<View> lines = CartTest.awaitRows(cart, 2);
		assertEquals("凯特芒果", text(lines.get(1), R.id.shopping_name));
		assertEquals("5", text(lines.get(1), R.id.shopping_count));
		lines.get(1).findViewById(R.id.shopping_checkbox).performClick();
		// Only the second line is ticked: 5 × 117.00 = 585.00. The order form and the stored
		// product_amount must repeat this total.
		awaitText(cart, R.id.sumnum, "585.00");
		cart.findViewById(R.id.affirmbt).performClick();
		SubmitOrdersActivity order = (SubmitOrdersActivity) start(nextStarted(cart));
		assertEquals("585.00", text(order, R.id.sumnum));
		ListView list = order.adressListView.getRefreshableView();
		List<View> rows = awaitAddresses(list, 1);
		assertEquals("收货地址:浙江杭州西湖区 文三路100号", text(rows.get(0), R.id.orders_adresstx));
		assertEquals("收货人:陈小梅", text(rows.get(0), R.id.orders_name));
		order.findViewById(R.id.send_orders).performClick();
		// One address exists but none is picked yet, so sending is refused.
		awaitToast("请选择地址");

		// Each row fills name, street, post code and phone, then names the toast expected. A blank
		// field or a ten-digit phone is refused, and only the last, complete row succeeds.
		String[][] forms = {{"", "体育场路1号", "310000", "13900000009", "姓名不能为空"},
				{"李四", "", "310000", "13900000009", "详细地址不能为空"}, {"李四", "体育场路1号", "", "13900000009", "邮政编码不能为空"},
				{"李四", "体育场路1号", "310000", "", "手机号码不能为空"}, {"李四", "体育场路1号", "310000", "1390000000", "请输入正确的手机格式"},
				{"李四", "体育场路1号", "310000", "13900000009", "添加成功"}};
		int[] fields = {R.id.add_goods_name, R.id.add_goods_address, R.id.add_goods_yzbm, R.id.add_goods_phone};
		order.findViewById(R.id.sub_newadrestx).performClick();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Waits until the county spinner has entries, so the dialog holds a full area before any
		// submit.
		await(new Callable<Boolean>() {
			public Boolean call() {
				Spinner county = (Spinner) dialog.findViewById(R.id.add_spinner_county);
				return county.getCount() > 0;
			}
		});
		for (String[] form : forms) {
			for (int i = 0; i < fields.length; i++) {
				((EditText) dialog.findViewById(fields[i])).setText(form[i]);
			}
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			awaitToast(form[4]);
			assertEquals(form[4], !form[4].equals("添加成功"), dialog.isShowing()); // a form with a problem stays open
		}
		// The added address appears as a second row.
		rows = awaitAddresses(list, 2);
		assertEquals("收货地址:浙江杭州西湖区 体育场路1号", text(rows.get(1), R.id.orders_adresstx));

		// Picking the first address and then the second leaves the new address chosen, which the
		// stored addr_id of 3 confirms. Idling the looper lets each pick take effect.
		rows.get(0).findViewById(R.id.orders_adress_check).performClick();
		ShadowLooper.idleMainLooper();
		rows.get(1).findViewById(R.id.orders_adress_check).performClick();
		ShadowLooper.idleMainLooper();
		// Clearing earlier toasts makes each awaitToast below match only what the next send shows.
		ShadowToast.reset();
		String[] checks = {"请选择支付类型", "请选择发票的类型"};
		int[] choices = {R.id.zf_check, R.id.corporate_invoicebt};
		// The form checks pay type before invoice type. Each send shows the next missing choice,
		// which is then made before sending again.
		for (int i = 0; i < checks.length; i++) {
			order.findViewById(R.id.send_orders).performClick();
			awaitToast(checks[i]);
			order.findViewById(choices[i]).performClick();
		}
		order.findViewById(R.id.send_orders).performClick();
		// A company invoice also needs the company name.
		awaitToast("请输入企业名称");
		((EditText) order.findViewById(R.id.et_invoiceliuyan)).setText("杭州小梅水果店");
		((EditText) order.findViewById(R.id.et_txxuq)).setText("周末送货");
		// Measured on Robolectric's uptime clock: the success toast and finish must come less than
		// 2000 ms after the click.
		long before = SystemClock.uptimeMillis();
		order.findViewById(R.id.send_orders).performClick();
		awaitToast("订单提交成功");
		assertTrue(order.isFinishing());
		assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(SystemClock.uptimeMillis() - before < 2000); // the screen was not held up

		// The new order is found by its remark, since the test does not know its id in advance.
		Map<String, Object> made = server.state.find("orders", "remark", "周末送货");
		String[][] values = {{"buyer_uid", "3"}, {"seller_uid", "1"}, {"status", "0"}, {"product_amount", "585.00"},
				{"addr_id", "3"}, {"invoice_type", "2"}, {"invoice_content", "杭州小梅水果店"}, {"paytype", "2"}};
		for (String[] kv : values) {
			assertEquals(kv[0], kv[1], made.get(kv[0]));
		}
		// The order's single goods line keeps the cart line's amounts. The cart line itself is
		// removed, and the goods row's sales reach 100.
		Map<String, Object> line = server.state.find("order_goods", "orderid", made.get("orderid").toString());
		assertEquals("6", line.get("standid"));
		assertEquals("5", line.get("num"));
		assertEquals("117.00", line.get("price"));
		assertNull(server.state.find("carts", "cartid", "2"));
		assertEquals("100", server.state.find("goods", "goodsid", "4").get("sales"));
		// The new order id must show in the list fetched for the buyer (uid 3) and in the one
		// fetched for the seller (uid 1).
		assertTrue(post(Constants.Urls[45], "3").contains(made.get("orderid").toString()));
		assertTrue(post(Constants.Urls[37], "1").contains(made.get("orderid").toString()));

		// Restarting the cart screen makes it load again, and only the line that was not ordered
		// remains.
		cartScreen.pause().stop().restart().start().resume();
		assertEquals("红富士苹果", text(CartTest.awaitRows(cart, 1).get(0), R.id.shopping_name));
	}
}
