/*
 * Covers the retailer's purchase hall and goods detail against the test server, and holds static
 * helpers that other tests reuse. hall logs in and opens the hall through open. open builds
 * whatever screen an intent names and turns off its carousel loop before setup. detail taps a
 * product image and waits for the specs to load. The tests check what the hall shows and launches,
 * and the detail's fields, spec picks and quantity steps. They also check how adding to the cart
 * prices the line, when it is refused, and the shopping bus badge. Server rows a test changes are
 * put back.
 */
package com.ixtatra.fruit.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.commodity.ListOfGoodsActivity;
import com.ixtatra.fruit.activity.shopbus.Shopping_cart;

public class PurchaseTest extends AppTest {

	/** Logs the retailer in and opens the purchase hall from the home tile, once its groups show. */
	public static PurchaseActivity hall() throws Exception {
		Activity main = start(login(RETAILER, RETAILER_PASSWORD));
		main.findViewById(R.id.iv4_2).performClick();
		PurchaseActivity hall = (PurchaseActivity) open(nextStarted(main));
		// Returns once the first product name view exists, the sign that the groups are drawn.
		awaitView(hall, R.id.purchase_nameleft);
		return hall;
	}

	/**
	 * Starts the screen the Intent names. The carousel loops of the hall and the detail are stopped
	 * first: Robolectric's SystemClock.sleep does not wait, so they would flood the main looper.
	 */
	public static Activity open(Intent intent) throws Exception {
		// The class comes from the intent's component, so any screen can be opened. c.get() is the
		// created but not yet set-up activity, so isLoop is cleared before onCreate runs.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		if (c.get() instanceof PurchaseActivity) {
			((PurchaseActivity) c.get()).isLoop = false;
		} else if (c.get() instanceof PurchaseActivityItmes) {
			((PurchaseActivityItmes) c.get()).isLoop = false;
		}
		return c.setup().get();
	}

	/** Opens the detail of the hall product under this image, once its goods show. */
	public static PurchaseActivityItmes detail(PurchaseActivity hall, View img) throws Exception {
		img.performClick();
		final PurchaseActivityItmes detail = (PurchaseActivityItmes) open(nextStarted(hall));
		await(new Callable<Boolean>() {
			public Boolean call() {
				// guigeid fills once the detail's specs arrive.
				return !detail.guigeid.isEmpty();
			}
		});
		return detail;
	}

	/** Confirms the MAdialog shown last. */
	public static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
	}

	/** The rows a list shows that hold a view with this id (header rows left out). */
	public static List<View> rows(ListView list, int id) {
		List<View> rows = new ArrayList<View>();
		// Only children currently laid out are scanned, so rows scrolled off screen are not
		// returned.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i).findViewById(id) != null) {
				rows.add(list.getChildAt(i));
			}
		}
		return rows;
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		// Searches the decor view, so the same lookup works for a whole screen.
		return text(a.getWindow().getDecorView(), id);
	}

	/** Waits until the activity shows a view with this id. */
	public static View awaitView(final Activity a, final int id) throws Exception {
		return await(new Callable<View>() {
			public View call() {
				return a.findViewById(id);
			}
		});
	}

	/** Waits until the view with this id shows the text. */
	public static void awaitText(final Activity a, final int id, final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				View v = a.findViewById(id);
				// The view may not exist yet, so null means keep waiting; once found it is cast to
				// TextView.
				return v != null && text.equals(((TextView) v).getText().toString());
			}
		});
	}

	@Test
	public void hallShowsServerGoodsAndOpensDetailListsAndBack() throws Exception {
		PurchaseActivity hall = hall();
		ExpandableListView groups = (ExpandableListView) hall.findViewById(R.id.main_expandableListview);
		assertTrue(groups.isGroupExpanded(0));
		// One indicator per advert; with the adverts table emptied below, the hall shows none.
		assertEquals(2, hall.ppPoints.getChildCount());
		assertEquals("凯特芒果", text(hall, R.id.purchase_nameleft));
		assertEquals("117.00/箱", text(hall, R.id.purchase_moneyleft));
		assertEquals("精品水果礼盒", text(hall, R.id.purchase_nameleftnext));
		groups.getExpandableListAdapter().getChildView(3, 0, true, null, groups); // another open group drawn after this one
		hall.findViewById(R.id.purchase_imgRight).performClick();
		Intent detail = nextStarted(hall);
		assertEquals(PurchaseActivityItmes.class.getName(), detail.getComponent().getClassName());
		// The right image opens goods 6 with spec 9.
		assertEquals("6", detail.getStringExtra("aid"));
		assertEquals("9", detail.getStringExtra("sid"));

		// Indexed by group number; slot 0 is unused since the loop starts at 1. Groups 1 to 4
		// expect the string "null", an empty string, "1" and "null", none of which is the same as
		// an absent extra.
		String[] typeIn = {null, "null", "", "1", "null"};
		View header = null;
		for (int g = 1; g < 5; g++) { // each header drawn into the one before it
			header = groups.getExpandableListAdapter().getGroupView(g, false, header, groups);
			header.findViewById(R.id.txt2).performClick();
			Intent list = nextStarted(hall);
			assertEquals(ListOfGoodsActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(typeIn[g], list.getStringExtra("typeIn"));
		}
		hall.findViewById(R.id.purchase_serachimg).performClick();
		// The search button opens the goods list with typeIn "3".
		assertEquals("3", nextStarted(hall).getStringExtra("typeIn"));
		hall.findViewById(R.id.purchase_backimg).performClick();
		assertTrue(hall.isFinishing());
		ActivityController<PurchaseActivity> gone;
		synchronized (server) { // closed before its adverts arrive
			gone = Robolectric.buildActivity(PurchaseActivity.class).setup().destroy();
		}
		assertFalse(gone.get().isLoop); // the carousel thread ends with the screen
		// Cleared in place and refilled in finally, so later tests keep their adverts.
		List<Map<String, Object>> adverts = server.state.table("adverts");
		List<Map<String, Object>> kept = new ArrayList<Map<String, Object>>(adverts);
		adverts.clear();
		try {
			assertEquals(0, ((ViewGroup) hall().findViewById(R.id.pp_points)).getChildCount()); // a hall with no adverts
		} finally {
			adverts.addAll(kept);
		}
	}

	@Test
	public void detailShowsGoodsPicksSpecsAndStepsQuantity() throws Exception {
		PurchaseActivity hall = hall();
		PurchaseActivityItmes d = detail(hall, hall.findViewById(R.id.purchase_imgleft));
		// Expected texts, paired by position with the ids below.
		String[] shown = {"凯特芒果", "攀枝花一级", "¥117.00", "原价:¥130.00", "2/箱", "好评0%", "共0条评价", "2"};
		int[] ids = {R.id.item_title, R.id.item_type, R.id.item_money, R.id.item_latemoney, R.id.qipnum, R.id.purchase_good,
				R.id.purchase_good_num, R.id.purchase_count};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], text(d, ids[i]));
		}
		assertEquals(2, d.llPoints.getChildCount());
		assertEquals(View.VISIBLE, d.findViewById(R.id.frim_tag).getVisibility());
		assertEquals(View.VISIBLE, d.findViewById(R.id.en_tag).getVisibility());
		assertEquals("8斤装", text(d, R.id.guige12));
		assertEquals("16斤装", text(d, R.id.guige16));
		// This goods has two specs, so the third slot is hidden.
		assertEquals(View.GONE, d.findViewById(R.id.guige18).getVisibility());
		d.findViewById(R.id.guige16).performClick();
		// Each spec button sets guigid: 16斤装 gives 7 and 8斤装 gives 6.
		assertEquals("7", d.guigid);
		d.findViewById(R.id.guige12).performClick();
		assertEquals("6", d.guigid);

		// The count starts at the minimum of 2 shown by qipnum, so reducing it is refused with a
		// toast.
		d.findViewById(R.id.purchase_reduce).performClick();
		awaitToast("数量必须大于起批量");
		d.findViewById(R.id.purchase_add).performClick();
		assertEquals("3", text(d, R.id.purchase_count));
		d.findViewById(R.id.purchase_reduce).performClick();
		assertEquals("2", text(d, R.id.purchase_count));
		((EditText) d.findViewById(R.id.purchase_count)).setText("");
		d.findViewById(R.id.purchase_add).performClick();
		assertEquals("1", text(d, R.id.purchase_count));
		((EditText) d.findViewById(R.id.purchase_count)).setText("2");
		d.findViewById(R.id.purchase_share_img).performClick();
		AlertDialog board = await(new Callable<AlertDialog>() {
			public AlertDialog call() {
				return ShadowAlertDialog.getLatestAlertDialog();
			}
		});
		assertEquals("分享到", shadowOf(board).getTitle().toString());
		d.findViewById(R.id.img_purchase).performClick();
		assertEquals(Shopping_cart.class.getName(), nextStarted(d).getComponent().getClassName());
	}

	@Test
	public void addToCartPricesTheLineFromItsSpecAndRefusesBelowMinimumOrOffShelf() throws Exception {
		PurchaseActivity hall = hall();
		PurchaseActivityItmes d = detail(hall, hall.findViewById(R.id.purchase_imgleft));
		d.findViewById(R.id.guige16).performClick();
		((EditText) d.findViewById(R.id.purchase_count)).setText("3");
		d.findViewById(R.id.sp_bus_bt).performClick();
		confirm();
		assertEquals(Shopping_cart.class.getName(), nextStarted(d).getComponent().getClassName());
		Map<String, Object> line = server.state.find("carts", "standid", "7");
		assertEquals("3", line.get("num"));
		assertEquals("220.00", line.get("oneprice"));
		assertEquals("3", line.get("uid"));

		((EditText) d.findViewById(R.id.purchase_count)).setText("1");
		// 1 is below the minimum of 2, so the add is refused with a toast after the confirm.
		d.findViewById(R.id.sp_bus_bt).performClick();
		confirm();
		awaitToast("购买数量必须大于起批量");
		Map<String, Object> goods = server.state.find("goods", "goodsid", "4");
		// Status "1" on goods 4 makes adding fail. It is reset to "2" afterwards, and the
		// unchanged num shows neither refused try touched the existing line.
		goods.put("status", "1");
		((EditText) d.findViewById(R.id.purchase_count)).setText("2");
		d.findViewById(R.id.sp_bus_bt).performClick();
		confirm();
		awaitToast("加入购物车失败");
		goods.put("status", "2");
		assertEquals("3", line.get("num"));
	}

	@Test
	public void shoppingBusCountsWithItsBadgeAndOpensTheCart() throws Exception {
		PurchaseActivity hall = hall();
		PurchaseActivityItmes d = detail(hall, hall.findViewById(R.id.purchase_imgleft));
		View bus = d.findViewById(R.id.shop_bus);
		View dot = bus.findViewById(R.id.dot_imageview);
		bus.findViewById(R.id.shopping_addition).performClick();
		assertEquals("2", text(bus, R.id.shopping_nums));
		// The badge's private mText is read by reflection so its number can be checked against the
		// counter.
		assertEquals("2", ReflectionHelpers.getField(dot, "mText"));
		bus.findViewById(R.id.shopping_subduction).performClick();
		bus.findViewById(R.id.shopping_subduction).performClick();
		assertEquals("0", text(bus, R.id.shopping_nums));
		assertEquals("0", ReflectionHelpers.getField(dot, "mText"));
		// At 0 a further subtraction is refused and the count stays at 0.
		bus.findViewById(R.id.shopping_subduction).performClick();
		awaitToast("商品数量不能为空");
		assertEquals("0", text(bus, R.id.shopping_nums));
		// The bus's add button asks for confirmation, then opens the cart.
		bus.findViewById(R.id.add2bus).performClick();
		confirm();
		assertEquals(Shopping_cart.class.getName(), nextStarted(d).getComponent().getClassName());
	}
}
