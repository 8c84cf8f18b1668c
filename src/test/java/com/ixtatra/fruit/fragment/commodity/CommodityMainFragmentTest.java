/*
 * Robolectric tests for the goods tab of the main screen, logged in as a supplier with an open
 * shop or as a user without one. goodsTab logs in, starts the main activity, clicks the goods
 * radio and drains the main looper, so each test begins on that tab. The tests check the counts
 * the tab shows, the screen each entry starts, the toasts raised instead when no shop is open, and
 * the URL the freight page's web view loads.
 */
package com.ixtatra.fruit.fragment.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.commodity.BusinessCommodityActivity;
import com.ixtatra.fruit.activity.commodity.BusinessCommodityXiaJiaActivity;
import com.ixtatra.fruit.activity.commodity.FreightGoodsActivity;
import com.ixtatra.fruit.activity.commodity.MyCommodityClassifyActivity;

/** The goods tab: counts by status, its entries gated on an open shop, and the freight page. */
public class CommodityMainFragmentTest extends AppTest {
	/**
	 * Entry ids in the same order as the screens array in the first test, since index i of one
	 * must match index i of the other.
	 */
	static final int[] ENTRIES = {R.id.goodsing, R.id.next_goods, R.id.freight_goods, R.id.fenlei_goods};

	static Activity goodsTab(String mobile) throws Exception {
		Activity main = start(login(mobile, PASSWORD));
		main.findViewById(R.id.mainfragment_commodity).performClick();
		// Drains posted work so the tab switch has taken effect before the caller looks up views
		// on it.
		ShadowLooper.idleMainLooper();
		return main;
	}

	@Test
	public void countsFromTheServerAndEachEntryOpensItsScreen() throws Exception {
		final Activity main = goodsTab(SUPPLIER);
		// The first count is waited for until it reads "9"; only after that is the second count
		// read, once and without waiting.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) main.findViewById(R.id.shoppingMain_nums)).getText().toString().equals("9");
			}
		});
		assertEquals("2", ((TextView) main.findViewById(R.id.shoppingMain_yxiaj)).getText().toString());
		Class<?>[] screens = {BusinessCommodityActivity.class, BusinessCommodityXiaJiaActivity.class,
				FreightGoodsActivity.class, MyCommodityClassifyActivity.class};
		for (int i = 0; i < ENTRIES.length; i++) {
			main.findViewById(ENTRIES[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
		}
		main.findViewById(R.id.fast_goods).performClick();
		awaitToast("该功能暂未开放");
		// fast_goods only raises a toast, and a null next started intent shows that no screen was
		// launched.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void withoutAnOpenShopTheEntriesAskForIt() throws Exception {
		Activity main = goodsTab(NO_SHOP);
		for (int id : ENTRIES) {
			// Toasts are reset on each pass so every click must raise its own toast rather than
			// match the one left by the previous click.
			ShadowToast.reset();
			main.findViewById(id).performClick();
			awaitToast("请先开启店铺");
		}
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void freightPageLoadsThePageItNames() throws Exception {
		Activity main = goodsTab(SUPPLIER);
		main.findViewById(R.id.freight_goods).performClick();
		// The intent fired by the freight entry is started as an activity so its web view performs
		// the load being checked.
		Activity freight = start(nextStarted(main));
		assertEquals("http://www.baidu.com", shadowOf((WebView) freight.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
