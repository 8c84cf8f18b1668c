/*
 * Robolectric tests for the shop tab, built on ShopTest's shopTab, shopView and user helpers. With
 * an open shop the tab shows the shop name and an entity badge, and each entry starts its own
 * screen. Without one the entries toast instead, and the badge's toast and target depend on the
 * entity_status stored for the user.
 */
package com.ixtatra.fruit.fragment.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.shop.MerchantAuthenticationActivity;
import com.ixtatra.fruit.activity.shop.MoneyManagerActivity;
import com.ixtatra.fruit.activity.shop.MyCardActivity;
import com.ixtatra.fruit.activity.shop.PraiseManageActivity;
import com.ixtatra.fruit.activity.shop.ShopErWeiMaActivity;
import com.ixtatra.fruit.activity.shop.ShopTest;
import com.ixtatra.fruit.activity.shop.SysTemSettingActivity;

public class ShopTabTest extends ShopTest {
	/**
	 * ENTRIES[i] must start SCREENS[i]; both tests index the two arrays together.
	 */
	static final int[] ENTRIES = {R.id.systemset, R.id.mypraise, R.id.shopRZ, R.id.money_manage, R.id.shop_card, R.id.shop_erwei};
	static final Class<?>[] SCREENS = {SysTemSettingActivity.class, PraiseManageActivity.class, MerchantAuthenticationActivity.class,
			MoneyManagerActivity.class, MyCardActivity.class, ShopErWeiMaActivity.class};

	@Test
	public void openShopShowsNameAndBadgeAndEachEntryOpensItsScreen() throws Exception {
		MainActivity main = shopTab(SUPPLIER);
		View shop = shopView(main);
		// The shop name is awaited because it fills in after the tab opens; the badge text is then
		// read once.
		awaitText(shop, R.id.shopmain_Name, "鲜果批发行");
		assertEquals("已认证", text(shop, R.id.shopfragment_state));
		for (int i = 0; i < ENTRIES.length; i++) {
			shop.findViewById(ENTRIES[i]).performClick();
			assertEquals(SCREENS[i].getName(), nextStarted(main).getComponent().getClassName());
		}
		shop.findViewById(R.id.shopfragment_state).performClick();
		awaitToast("您的实体认证已通过审核,谢谢您的使用");
	}

	@Test
	public void withoutAShopTheEntriesAreGatedAndTheBadgeRoutesByEntityStatus() throws Exception {
		MainActivity main = shopTab(NO_SHOP);
		awaitToast("请先开启店铺");
		View shop = shopView(main);
		// Index 0 (systemset) is skipped; of the rest only shop_card still starts a screen after
		// its toast, which the assertion expresses as ENTRIES[i] == R.id.shop_card.
		for (int i = 1; i < ENTRIES.length; i++) {
			ShadowToast.reset();
			shop.findViewById(ENTRIES[i]).performClick();
			awaitToast("店铺未开启");
			ShadowLooper.idleMainLooper();
			assertEquals(ENTRIES[i] == R.id.shop_card, shadowOf(main).getNextStartedActivity() != null);
		}
		shop.findViewById(R.id.title_righttextview).performClick();
		awaitToast("您未开启店铺,所以无法享用店铺分享");
		// Each row pairs an entity_status with the badge toast, null meaning none is expected;
		// status "0" starts nothing, while "-1" and "2" start MerchantAuthenticationActivity.
		String[][] badge = {{"-1", null}, {"0", "您的实体认证已提交,请耐心等待审核"}, {"2", "您的实体认证未通过,请重新申请审核"}};
		for (String[] b : badge) {
			user(NO_SHOP).put("entity_status", b[0]);
			// The tab is opened again after each status change so the fragment reads the new
			// value.
			main = shopTab(NO_SHOP);
			shopView(main).findViewById(R.id.shopfragment_state).performClick();
			if (b[1] != null) {
				awaitToast(b[1]);
			}
			ShadowLooper.idleMainLooper();
			if (b[0].equals("0")) {
				assertNull(shadowOf(main).getNextStartedActivity());
			} else {
				assertEquals(MerchantAuthenticationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
			}
		}
	}
}
