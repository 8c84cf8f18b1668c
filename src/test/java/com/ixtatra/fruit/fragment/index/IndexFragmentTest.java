/*
 * Robolectric tests of the home dashboard fragment for three logins: a supplier with an open shop,
 * a retailer, and a supplier with no open shop. Each test starts the main activity from a login,
 * takes the view of the fragment that MainTabsTest.shown returns, and clicks ids on it through
 * click. They check texts, the shop_open background colour read by colour, the screen and extras
 * each tile starts, the tab some tiles switch to, the toasts gated tiles raise instead, and the
 * share flow, where pick walks the platform list and send dialog that both the dashboard and the
 * shop tab open.
 */
package com.ixtatra.fruit.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.MainTabsTest;
import com.ixtatra.fruit.activity.commodity.BusinessCommodityActivity;
import com.ixtatra.fruit.activity.commodity.EvaluatorActivity;
import com.ixtatra.fruit.activity.index.AboutmeActivity;
import com.ixtatra.fruit.activity.index.PurchaseActivity;
import com.ixtatra.fruit.activity.index.ShopStatisticsActivity;
import com.ixtatra.fruit.activity.shop.Create_shopActivity;
import com.ixtatra.fruit.activity.shop.MoneyManagerActivity;
import com.ixtatra.fruit.activity.trade.WaitBuyerMoneyActivity;
import com.ixtatra.fruit.activity.trade.WaitSendTradeActivity;
import com.ixtatra.fruit.fragment.shop.ShopMianFragment;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard as the supplier with an open shop, the retailer and a supplier without an open shop see it. */
public class IndexFragmentTest extends AppTest {
	/**
	 * Expected default colours of the shop_open background as colour returns them: OPEN for the
	 * supplier whose shop is open, NOT_OPEN for the other two logins.
	 */
	static final int OPEN = 0xFF66BB6A, NOT_OPEN = 0xFF9E9E9E;
	/**
	 * Tiles that toast for the retailer; iv4_2, refund and shop_open are left out because for that
	 * login they start screens.
	 */
	static final int[] GATED = {R.id.attention, R.id.client, R.id.track, R.id.iv4_3, R.id.wait_send, R.id.today_order,
			R.id.marketing};

	@Test
	public void supplierSeesTheShopAndEveryTileRoutes() throws Exception {
		final MainActivity main = (MainActivity) start(login(SUPPLIER, PASSWORD));
		// The welcome toast is awaited before any dashboard text is read.
		awaitToast("欢迎您,尊敬的供应商");
		final View v = MainTabsTest.shown(main).getView();
		// texts[i] is the expected text of ids[i], so both arrays must keep the same length and
		// order.
		String[] texts = {"1", "鲜果批发行", "2", "3", "4", "资金管理", "干鲜水果平台供应商"};
		int[] ids = {R.id.index_id, R.id.index_Name, R.id.attention, R.id.client, R.id.track, R.id.tv4_2, R.id.title_centertextview};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(texts[i], ((TextView) v.findViewById(ids[i])).getText().toString());
		}
		assertEquals(OPEN, colour(v));
		// The head image is waited for until it holds a BitmapDrawable, not whatever drawable it
		// shows at first.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) v.findViewById(R.id.index_head)).getDrawable() instanceof BitmapDrawable;
			}
		});
		click(v, R.id.shop_open);
		awaitToast("店铺已开启");
		click(v, R.id.iv4_1);
		awaitToast("该功能暂未开放");
		// opening[i] must start screens[i]; index 4 (wait_send) must also carry a daifahuo extra
		// of "2" and index 5 (refund) a daifukuan extra of "0", and every other index must carry
		// neither.
		int[] opening = {R.id.attention, R.id.track, R.id.iv4_2, R.id.iv4_3, R.id.wait_send, R.id.refund, R.id.marketing};
		Class<?>[] screens = {AboutmeActivity.class, EvaluatorActivity.class, MoneyManagerActivity.class,
				ShopStatisticsActivity.class, WaitSendTradeActivity.class, WaitBuyerMoneyActivity.class, BusinessCommodityActivity.class};
		for (int i = 0; i < opening.length; i++) {
			click(v, opening[i]);
			Intent next = nextStarted(main);
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(i == 4 ? "2" : null, next.getStringExtra("daifahuo"));
			assertEquals(i == 5 ? "0" : null, next.getStringExtra("daifukuan"));
		}
		// These tiles switch tabs instead of starting screens: tiles[i] must leave tabs[i]
		// checked, and the last, index_headrl, ends on the shop tab, which the assertion after the
		// loop confirms by fragment class.
		int[] tiles = {R.id.client, R.id.today_order, R.id.index_headrl};
		int[] tabs = {R.id.mainfragment_client, R.id.mainfragment_trade, R.id.mainfragment_shop};
		for (int i = 0; i < tiles.length; i++) {
			click(v, tiles[i]);
			MainTabsTest.settle();
			assertTrue(((RadioButton) main.findViewById(tabs[i])).isChecked());
		}
		assertEquals(ShopMianFragment.class, MainTabsTest.shown(main).getClass());
	}

	@Test
	public void retailerGetsThePurchaseHallAndTheOpenShopGates() throws Exception {
		MainActivity main = (MainActivity) start(login(RETAILER, RETAILER_PASSWORD));
		awaitToast("欢迎您,尊敬的零售商");
		View v = MainTabsTest.shown(main).getView();
		assertEquals("采购大厅", ((TextView) v.findViewById(R.id.tv4_2)).getText().toString());
		assertEquals("干鲜水果平台批发商", ((TextView) v.findViewById(R.id.title_centertextview)).getText().toString());
		assertEquals(NOT_OPEN, colour(v));
		// Each toast is reset first so every gated click must raise its own.
		for (int id : GATED) {
			ShadowToast.reset();
			click(v, id);
			awaitToast("请先开启店铺");
		}
		click(v, R.id.iv4_4);
		awaitToast("您未开启店铺,所以无法享用店铺分享");
		// With the looper drained, none of the gated tiles nor the share tile may have started a
		// screen, and the home tab must still be checked.
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(((RadioButton) main.findViewById(R.id.mainfragment_index)).isChecked());
		int[] opening = {R.id.iv4_2, R.id.refund, R.id.shop_open};
		Class<?>[] screens = {PurchaseActivity.class, WaitBuyerMoneyActivity.class, Create_shopActivity.class};
		for (int i = 0; i < opening.length; i++) {
			click(v, opening[i]);
			assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
		}
	}

	@Test
	public void supplierWithoutOpenShopSeesItsReviewState() throws Exception {
		// The user record is changed in the test server's state directly, so the finally block
		// puts storestatus back to "-1" even when an assertion fails.
		Map<String, Object> user = server.state.find("users", "mobile", NO_SHOP);
		View v = MainTabsTest.shown((MainActivity) start(login(NO_SHOP, PASSWORD))).getView();
		click(v, R.id.iv4_2);
		awaitToast("请先开启店铺");
		// Each row pairs a storestatus value with the toast shop_open must then raise; the user
		// logs in again after each change so the dashboard reads the new status.
		String[][] states = {{"0", "店铺正在审核"}, {"2", "店铺审核未通过"}};
		try {
			for (String[] s : states) {
				user.put("storestatus", s[0]);
				v = MainTabsTest.shown((MainActivity) start(login(NO_SHOP, PASSWORD))).getView();
				assertEquals(NOT_OPEN, colour(v));
				click(v, R.id.shop_open);
				awaitToast(s[1]);
			}
		} finally {
			user.put("storestatus", "-1");
		}
	}

	@Test
	public void shopIsSharedFromTheDashboardAndTheShopTab() throws Exception {
		MainActivity main = (MainActivity) start(login(SUPPLIER, PASSWORD));
		// The share tile opens the share board; pick(2) chooses the third platform, and its send
		// dialog must list the shop name, its description and address, the shop link and the logo
		// link, one per line.
		click(MainTabsTest.shown(main).getView(), R.id.iv4_4);
		AlertDialog send = pick(2);
		assertEquals("鲜果批发行\n主营进口水果、国产水果、干货 浙江杭州余杭区水果批发市场A区12号\nhttp://shop.example/shop/1\n"
				+ "http://shop.example/upload/logo1.png", shadowOf(send).getMessage().toString());
		// The positive button confirms the share here, while the shop tab's share below presses
		// the negative button to cancel it.
		send.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitToast("WEIXIN 分享成功啦");

		main.findViewById(R.id.mainfragment_shop).performClick();
		MainTabsTest.settle();
		click(MainTabsTest.shown(main).getView(), R.id.title_righttextview);
		pick(1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		awaitToast("QQ 分享取消了");
	}

	/** Waits for the share board, checks its platforms, picks one and returns that platform's send dialog. */
	public static AlertDialog pick(int platform) throws Exception {
		// The condition yields the newest alert dialog only once it is showing and has items, so a
		// plain dialog or one not yet shown is passed over.
		final AlertDialog board = await(new Callable<AlertDialog>() {
			public AlertDialog call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != null && d.isShowing() && shadowOf(d).getItems() != null ? d : null;
			}
		});
		// Each item is followed by a comma, so the expected string ends with a comma too.
		String items = "";
		for (CharSequence c : shadowOf(board).getItems()) {
			items += c + ",";
		}
		assertEquals("新浪微博,QQ,微信,微信朋友圈,邮件,短信,", items);
		shadowOf(board).clickOnItem(platform);
		ShadowLooper.idleMainLooper();
		AlertDialog send = ShadowAlertDialog.getLatestAlertDialog();
		// The send dialog is the newest dialog after the item click, and its title must equal the
		// picked item, tying it to that platform.
		assertEquals(shadowOf(board).getItems()[platform], shadowOf(send).getTitle());
		return send;
	}

	static void click(View root, int id) {
		root.findViewById(id).performClick();
	}

	static int colour(View v) {
		// Reads the default colour of the shop_open button's GradientDrawable background; any
		// other background type throws ClassCastException.
		return ((GradientDrawable) v.findViewById(R.id.shop_open).getBackground()).getColor().getDefaultColor();
	}
}
