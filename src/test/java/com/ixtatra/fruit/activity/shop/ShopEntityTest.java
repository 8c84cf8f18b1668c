/*
 * Fills and submits the entity authentication form, reached through the hub's first button. Along
 * the way, it checks that a missing address and a cancelled photo pick both stop the submit. Then
 * it adds a proof photo and three store photos in the grid, submits, and checks the toasts in
 * order and the stored row. The second test sets both saved statuses to each value and checks that
 * each hub button shows a status message or opens its form.
 */
package com.ixtatra.fruit.activity.shop;

import static com.ixtatra.fruit.activity.AreaPickerTest.pickCityWithoutCounties;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ixtatra.fruit.R;

public class ShopEntityTest extends ShopTest {

	@Test
	public void entityAuthenticationFromTheBadgeUploadsThePhotosAndIsSubmitted() throws Exception {
		View tab = shopView(shopTab(NO_SHOP));
		Activity hub = open((Activity) tab.getContext(), tab, R.id.shopfragment_state);
		Activity form = open(hub, hub.getWindow().getDecorView(), R.id.ap_bt);
		View v = form.getWindow().getDecorView();
		// An empty submit stops at the name first.
		form.findViewById(R.id.ensend_msg).performClick();
		awaitToast("姓名不能为空");
		int[] fields = {R.id.entityrz_name, R.id.entity_addresset, R.id.entity_store_nameet, R.id.entity_store_idet,
				R.id.entity_store_phoneet, R.id.entity_store_areaet};
		String[] values = {"王小店", "文三路1号", "小店", "A12", "057188880002", "120"};
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		// This choice is stored as type "1" in the row below.
		form.findViewById(R.id.type1zl).performClick();
		form.findViewById(R.id.ensend_msg).performClick();
		awaitToast("请选择地址");
		// A city without counties is chosen, so the row's county column is empty.
		assertEquals("广东省东莞市", pickCityWithoutCounties(form.findViewById(R.id.entity_sortbt), form.findViewById(R.id.entity_sortbt)));
		pickDates(form.findViewById(R.id.entity_store_timeet));
		assertEquals("2016年1月1日至2019年12月31日", text(v, R.id.entity_store_timeet));
		// Cancelling the camera (item 0) and then the gallery (item 1) leaves no photo, so the
		// next submit asks for one.
		cancelPick(form, form.findViewById(R.id.en_imgbt), 0);
		cancelPick(form, form.findViewById(R.id.en_imgbt), 1);
		// Cleared so the photo toast cannot be matched by an earlier message.
		ShadowToast.reset();
		form.findViewById(R.id.ensend_msg).performClick();
		awaitToast("请上传照片");
		pickPhoto(form, form.findViewById(R.id.en_imgbt), "proof.jpg");
		GridView grid = (GridView) form.findViewById(R.id.gridView_img);
		for (String name : new String[] {"store1.jpg", "store2.jpg", "store3.jpg"}) {
			// The last cell of the grid is clicked each time; after three answered picks the
			// adapter holds four items.
			grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
			answerPick(form, name);
		}
		assertEquals(4, grid.getAdapter().getCount());
		form.findViewById(R.id.ensend_msg).performClick();
		// The proof photo uploads first, then the store photos, then the form is sent.
		awaitToast("上传凭证照片成功");
		awaitToast("上传图片成功");
		awaitToast("店铺实体认证信息已经提交,请等待审核");
		assertTrue(form.isFinishing());
		Map<String, Object> row = server.state.find("entity_auth", "uid", "2");
		assertEquals("王小店|440000|441900||文三路1号|小店|A12|057188880002|120|1|0", row.get("name") + "|" + row.get("sheng")
				+ "|" + row.get("shi") + "|" + row.get("xian") + "|" + row.get("address") + "|" + row.get("shop_name") + "|"
				+ row.get("shop_number") + "|" + row.get("phone") + "|" + row.get("scope") + "|" + row.get("type") + "|"
				+ row.get("status"));
		assertTrue(String.valueOf(row.get("logo")).matches("/upload/\\d+\\.jpg"));
		// The three store photos are stored as one comma-joined list.
		assertTrue(String.valueOf(row.get("shop_logo")).matches("(/upload/\\d+\\.jpg,){2}/upload/\\d+\\.jpg"));
		assertEquals(DATES, row.get("start") + "|" + row.get("finish"));
		assertEquals("0", user(NO_SHOP).get("entity_status"));
	}

	@Test
	public void theHubRoutesEachAuthenticationBySavedStatus() throws Exception {
		// For each saved status, the message that follows "您的…认证" is listed; -1 shows none.
		String[][] cases = {{"-1", null}, {"0", "已提交,请耐心等待审核"}, {"1", "已通过审核,谢谢您的使用"}, {"2", "未通过,请重新申请审核"}};
		String[] kinds = {"实体", "企业"};
		int[] buttons = {R.id.ap_bt, R.id.ap_bt2};
		Class<?>[] forms = {EntityAuthenticationActivity.class, EnterpriseCertificationActivity.class};
		for (String[] c : cases) {
			// Both statuses are set to the same value so both buttons are checked under it.
			user(NO_SHOP).put("entity_status", c[0]);
			user(NO_SHOP).put("prise_status", c[0]);
			// Logging in again loads the changed statuses before the hub is opened.
			login(NO_SHOP, PASSWORD);
			Activity hub = start(MerchantAuthenticationActivity.class, new Intent());
			for (int k = 0; k < 2; k++) {
				ShadowToast.reset();
				hub.findViewById(buttons[k]).performClick();
				if (c[1] != null) {
					awaitToast("您的" + kinds[k] + "认证" + c[1]);
				}
				// Idling lets any pending start run before it is read.
				ShadowLooper.idleMainLooper();
				Intent next = shadowOf(hub).getNextStartedActivity();
				// Only statuses -1 and 2 open the form; 0 and 1 stay on the hub.
				assertEquals(c[0].equals("-1") || c[0].equals("2") ? forms[k].getName() : null,
						next == null ? null : next.getComponent().getClassName());
			}
		}
	}
}
