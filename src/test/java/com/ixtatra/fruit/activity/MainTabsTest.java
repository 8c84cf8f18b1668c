/*
 * Logs in and drives MainActivity's bottom tabs. The supplier cycles all five tabs twice, checking
 * that each click shows its own fragment, then answers the Back dialog both ways. The retailer
 * account gets a toast on every tab but the last (index) tab, and each tab still opens.
 */
package com.ixtatra.fruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.fragment.client.ClientFragment;
import com.ixtatra.fruit.fragment.commodity.CommodityMainFragment;
import com.ixtatra.fruit.fragment.index.IndexFragment;
import com.ixtatra.fruit.fragment.shop.ShopMianFragment;
import com.ixtatra.fruit.fragment.trade.TradeMainFragment;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The five tabs of MainActivity and the exit question on Back. */
public class MainTabsTest extends AppTest {
	/**
	 * TABS[i] must open FRAGMENTS[i]; the retailer test skips the final entry, the index tab.
	 */
	static final int[] TABS = {R.id.mainfragment_client, R.id.mainfragment_trade, R.id.mainfragment_commodity,
			R.id.mainfragment_shop, R.id.mainfragment_index};
	static final Class<?>[] FRAGMENTS = {ClientFragment.class, TradeMainFragment.class, CommodityMainFragment.class,
			ShopMianFragment.class, IndexFragment.class};

	@Test
	public void supplierSwitchesTabsAndBackAsksBeforeExiting() throws Exception {
		MainActivity main = (MainActivity) start(login(SUPPLIER, PASSWORD));
		// Right after login, the index fragment is the visible one.
		assertEquals(IndexFragment.class, shown(main).getClass());
		// The second round revisits tabs whose fragments already exist, which the count check
		// below relies on.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < TABS.length; i++) {
				main.findViewById(TABS[i]).performClick();
				settle();
				assertEquals(FRAGMENTS[i], shown(main).getClass());
			}
		}
		assertEquals(5, main.getSupportFragmentManager().getFragments().size()); // one instance a tab
		assertFalse(ShadowToast.showedToast("请先开启店铺"));
		// Keys other than Back are left unhandled, so onKeyDown returns false.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗?", shadowOf(exit).getMessage());
		// Cancel must close the dialog without killing the process.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(exit.isShowing() || ShadowProcess.wasKilled(Process.myPid()));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Confirming ends the app; ShadowProcess records the kill of this process id.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void retailerWithoutShopIsToldToOpenOneButEachTabStillOpens() throws Exception {
		MainActivity main = (MainActivity) start(login(RETAILER, RETAILER_PASSWORD));
		for (int i = 0; i < TABS.length - 1; i++) {
			// Cleared each time so a toast from the previous tab can't satisfy the check.
			ShadowToast.reset();
			main.findViewById(TABS[i]).performClick();
			settle();
			assertTrue(ShadowToast.showedToast("请先开启店铺"));
			assertEquals(FRAGMENTS[i], shown(main).getClass());
		}
	}

	/** The one tab fragment that is added and not hidden. */
	public static Fragment shown(MainActivity main) {
		Fragment out = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f != null && f.isAdded() && !f.isHidden()) {
				// Fails if more than one tab fragment is visible; the method returns null when
				// none is.
				assertTrue(out == null);
				out = f;
			}
		}
		return out;
	}

	/** Lets the transaction and the network answers of the tab just shown be applied. */
	public static void settle() throws Exception {
		// A fixed 30 rounds of about 10 ms each, so the tab's work must finish within that time.
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
