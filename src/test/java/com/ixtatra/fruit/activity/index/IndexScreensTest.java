/*
 * Opens screens reached from the supplier dashboard or the retailer's goods detail, against the
 * test server. openFromDashboard and detail log in and return a loaded screen. confirm answers the
 * latest MAdialog, and loading reports whether a loading dialog still shows, which the tests use
 * as the sign that a request finished. The tests cover the followers list and its empty case, the
 * statistics title, and the share texts and callbacks. They also check that cancelling the
 * add-to-cart or delete dialogs changes nothing, while confirming opens the cart. Server tables
 * are edited in place and restored in finally blocks.
 */
package com.ixtatra.fruit.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.MainTabsTest;
import com.ixtatra.fruit.activity.client.ClientAddActivity;
import com.ixtatra.fruit.activity.shopbus.Shopping_cart;
import com.ixtatra.fruit.fragment.index.IndexFragmentTest;
import com.ixtatra.fruit.share.WBShareActivity;
import com.ixtatra.fruit.utils.LoadingDialog;
import com.ixtatra.fruit.wxapi.WXEntryActivity;
import com.ixtatra.fruit_adialoglib.view.MAdialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screens the home dashboard opens: followers, shop statistics; sharing a goods item; the confirm dialogs. */
public class IndexScreensTest extends AppTest {

	@Test
	public void followersListShowsEachFollowerAndAddsOnlyNewCustomers() throws Exception {
		final AboutmeActivity about = (AboutmeActivity) openFromDashboard(R.id.attention);
		final TextView count = (TextView) about.findViewById(R.id.about_txnum);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Both conditions are needed: the assertions below read the count and the loading
				// dialog's text only after the request has finished.
				return count.getText().length() > 0 && !loading();
			}
		});
		assertEquals("共2人关注了我的店铺", count.getText().toString());
		boolean shown = false;
		// getShownDialogs still lists dismissed dialogs, so the loading dialog can be found after
		// it has closed.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			shown |= d instanceof LoadingDialog
					&& "加载中...".equals(((TextView) d.findViewById(R.id.message)).getText().toString());
		}
		assertTrue(shown);

		ListView list = ((PullToRefreshListView) about.findViewById(R.id.aboutme_lv)).getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		// The pull-to-refresh list can wrap its adapter to add a header; unwrapping lets rows be
		// indexed from 0.
		adapter = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
		// Per follower: name, id and the add button's text; the first follower is already a
		// customer.
		String[][] rows = {{"陈小梅", "3", "已添加"}, {"王五", "5", "添加"}};
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < rows.length; i++) {
			View row = adapter.getView(i, null, list);
			views.add(row);
			int[] ids = {R.id.about_name, R.id.about_id, R.id.about_add};
			for (int j = 0; j < ids.length; j++) {
				assertEquals(rows[i][j], ((TextView) row.findViewById(ids[j])).getText().toString());
			}
		}
		assertEquals(0xFF999999, ((TextView) views.get(0).findViewById(R.id.about_add)).getCurrentTextColor());
		// Row 0 is passed as convertView for row 1. This checks that a reused row takes row 1's
		// text and the green 0xFF2E9E4F rather than keeping row 0's grey.
		TextView reused = (TextView) adapter.getView(1, adapter.getView(0, null, list), list).findViewById(R.id.about_add);
		assertEquals("添加", reused.getText().toString());
		assertEquals(0xFF2E9E4F, reused.getCurrentTextColor());
		// An existing customer only gets a toast; a new follower opens ClientAddActivity with its
		// id "5" as about_uid.
		views.get(0).findViewById(R.id.about_add).performClick();
		assertTrue(ShadowToast.showedToast("改用户已关注"));
		views.get(1).findViewById(R.id.about_add).performClick();
		Intent add = nextStarted(about);
		assertEquals(ClientAddActivity.class.getName(), add.getComponent().getClassName());
		assertEquals("5", add.getStringExtra("about_uid"));

		// The list is the server's own table, so a copy is kept; the finally block then restores
		// the followers even if the wait fails.
		List<Map<String, Object>> followers = server.state.table("followers");
		List<Map<String, Object>> kept = new ArrayList<Map<String, Object>>(followers);
		followers.clear();
		try {
			final TextView none = (TextView) start(AboutmeActivity.class, new Intent()).findViewById(R.id.about_txnum);
			await(new Callable<Boolean>() {
				public Boolean call() {
					return "暂时无人关注您 ~~".equals(none.getText().toString());
				}
			});
		} finally {
			followers.addAll(kept);
		}
	}

	@Test
	public void shopStatisticsPageOpens() throws Exception {
		Activity page = openFromDashboard(R.id.iv4_3);
		assertEquals(ShopStatisticsActivity.class, page.getClass());
		assertEquals("店铺统计", ((TextView) page.findViewById(R.id.title_centertextview)).getText().toString());
	}

	@Test
	public void goodsItemIsSharedFromItsDetailAndTheShareCallbacksStart() throws Exception {
		PurchaseActivityItmes detail = detail();
		detail.findViewById(R.id.purchase_share_img).performClick();
		AlertDialog send = IndexFragmentTest.pick(0);
		// The message joins, one per line, the goods name, the spec with its price, a link
		// carrying standid=2, and the image URL.
		assertEquals("红富士苹果\n烟台栖霞一级果 20斤装 ¥110.00/箱\nhttp://shop.example/goods/1?standid=2\n"
				+ "http://shop.example/upload/goods1.png", shadowOf(send).getMessage().toString());
		send.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitToast("SINA 分享成功啦");
		detail.findViewById(R.id.purchase_share_img).performClick();
		IndexFragmentTest.pick(4).cancel();
		awaitToast("EMAIL 分享取消了");

		// Built with no extras, both callback screens finish during setup.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
	}

	@Test
	public void confirmDialogsShowTheirQuestionAndCallBack() throws Exception {
		PurchaseActivityItmes detail = detail();
		View add2bus = detail.findViewById(R.id.shop_bus).findViewById(R.id.add2bus);
		add2bus.performClick();
		// Cancel closes the dialog and starts nothing.
		Dialog add = confirm("确认添加该商品到购物车？", R.id.cancle);
		assertFalse(add.isShowing());
		assertNull(shadowOf(detail).getNextStartedActivity());
		add2bus.performClick();
		confirm("确认添加该商品到购物车？", R.id.confirm);
		assertEquals(Shopping_cart.class.getName(), nextStarted(detail).getComponent().getClassName());

		final ListView lines = (ListView) start(Shopping_cart.class, new Intent()).findViewById(R.id.listView1);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return lines.getCount() == 2;
			}
		});
		lines.getAdapter().getView(0, null, lines).findViewById(R.id.delate_img).performClick();
		Dialog delete = confirm("你确定要删除该商品吗？", R.id.cancle);
		assertFalse(delete.isShowing());
		// The cancelled delete leaves both of user 3's cart rows on the server.
		assertEquals(2, server.state.where("carts", "uid", "3").size());
	}

	/** Logs in as the supplier, taps the dashboard tile and starts the screen it opens. */
	static Activity openFromDashboard(int tile) throws Exception {
		MainActivity main = (MainActivity) start(login(SUPPLIER, PASSWORD));
		MainTabsTest.shown(main).getView().findViewById(tile).performClick();
		return start(nextStarted(main));
	}

	/** The retailer's detail page of goods 1, spec 2, opened with the Bundle the purchase hall sends, once loaded. */
	static PurchaseActivityItmes detail() throws Exception {
		// The keys aid and sid select goods 1 and spec 2, the same standid the shared link
		// carries.
		login(RETAILER, RETAILER_PASSWORD);
		Bundle b = new Bundle();
		b.putString("aid", "1");
		b.putString("sid", "2");
		ActivityController<PurchaseActivityItmes> c = Robolectric.buildActivity(PurchaseActivityItmes.class, new Intent().putExtras(b));
		c.get().isLoop = false; // the album carousel thread would flood the paused main looper
		PurchaseActivityItmes detail = c.setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !loading();
			}
		});
		return detail;
	}

	/** Checks the latest dialog is an MAdialog asking the question, taps the button and returns it. */
	static Dialog confirm(String question, int button) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof MAdialog && d.isShowing());
		assertEquals(question, ((TextView) d.findViewById(R.id.message)).getText().toString());
		d.findViewById(button).performClick();
		// Idling runs the button's callbacks before the caller checks what they did.
		ShadowLooper.idleMainLooper();
		return d;
	}

	static boolean loading() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Only a dialog still showing counts, since the shown-dialog list also keeps dismissed
			// ones.
			if (d instanceof LoadingDialog && d.isShowing()) {
				return true;
			}
		}
		return false;
	}
}
