/*
 * Fills and submits the enterprise authentication form, reached from the shop tab through the
 * authentication hub's second button. It enters the text fields, a company type, a date range, an
 * area and three photos, then checks the toasts and the server row. The submit uploads each photo
 * before sending the form. The row must hold the inputs, the three upload paths, the date range in
 * milliseconds and status "0". The user's prise_status must also become "0".
 */
package com.ixtatra.fruit.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixtatra.fruit.R;

public class ShopEnterpriseTest extends ShopTest {

	@Test
	public void enterpriseAuthenticationUploadsThreePhotosAndIsSubmitted() throws Exception {
		View tab = shopView(shopTab(NO_SHOP));
		Activity hub = open((Activity) tab.getContext(), tab, R.id.shopfragment_state);
		Activity form = open(hub, hub.getWindow().getDecorView(), R.id.ap_bt2);
		View v = form.getWindow().getDecorView();
		// An empty submit stops at the first missing field, the company name.
		form.findViewById(R.id.fisend_msg).performClick();
		awaitToast("企业名称不能为空");
		// fields and values pair by index.
		int[] fields = {R.id.firm_nameet, R.id.firm_scopeet, R.id.firm_moneyet, R.id.entity_firm_gsidet, R.id.firm_legal_personet,
				R.id.firm_phoneet, R.id.address_deltx, R.id.person_idNum};
		String[] values = {"鲜果贸易有限公司", "水果批发", "100万", "330100000012345", "王小店", "057188880002", "文三路1号",
				"330106199001011234"};
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		form.findViewById(R.id.firm_typesp).performClick();
		// Item 1 of the type dialog is the limited company type shown below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("有限责任公司", text(v, R.id.firm_typesp));
		pickDates(form.findViewById(R.id.firm_age_limittx));
		assertEquals("2016年1月1日至2019年12月31日", text(v, R.id.firm_age_limittx));
		pickArea(form.findViewById(R.id.firm_areabt));
		pickPhoto(form, form.findViewById(R.id.firm_imgbtz), "idz.jpg");
		pickPhoto(form, form.findViewById(R.id.firm_imgbtf), "idf.jpg");
		pickPhoto(form, form.findViewById(R.id.firm_imgyy), "licence.jpg");
		String licence = ((EnterpriseCertificationActivity) form).ImageRpath;
		// The gallery file holds only its name's bytes, so a longer file shows the crop's bitmap
		// was saved.
		assertTrue(licence, new File(licence).length() > "licence.jpg".length()); // the cropped image, not the pick
		form.findViewById(R.id.fisend_msg).performClick();
		// The three uploads report in this order before the form submission.
		for (String t : new String[] {"上传身份证正面成功", "上传身份证反面成功", "上传企业认证成功", "您的信息已经提交至服务器,请耐心等待审核"}) {
			awaitToast(t);
		}
		assertTrue(form.isFinishing());
		Map<String, Object> row = server.state.find("enterprise_auth", "uid", "2");
		// The area codes come from pickArea's confirmed province, city and county.
		assertEquals("鲜果贸易有限公司|有限责任公司|330000|330100|330106|330106199001011234|0", row.get("name") + "|" + row.get("type")
				+ "|" + row.get("sheng") + "|" + row.get("shi") + "|" + row.get("xian") + "|" + row.get("identity") + "|"
				+ row.get("status"));
		String logos = row.get("identity_logo_z") + "," + row.get("identity_logo_f") + "," + row.get("license_logo");
		// Three upload paths are joined by commas.
		assertTrue(logos, logos.matches("(/upload/\\d+\\.jpg,){2}/upload/\\d+\\.jpg"));
		assertEquals("0", user(NO_SHOP).get("prise_status"));
		assertEquals(DATES, row.get("start") + "|" + row.get("finish"));
	}
}
