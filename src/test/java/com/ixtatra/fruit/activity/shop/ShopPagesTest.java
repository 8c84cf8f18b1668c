/*
 * Covers three pages opened from the shop tab. The praise page shows the shop's scores and then
 * the review tab. The QR page shows the name, the address and a bitmap image. Settings reports a
 * new version from the server's versions table, or the latest one once that row is gone. Logging
 * out opens the login screen and clears the saved uid. A request made after logout is then
 * answered with a user whose uid is null.
 */
package com.ixtatra.fruit.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.login.LoginActivity;
import com.ixtatra.fruit.domain.user.UserMsgBean;
import com.ixtatra.fruit.http.OkHttpClientManager;
import com.ixtatra.fruit.others.Constants;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;

public class ShopPagesTest extends ShopTest {

	@Test
	public void praiseShowsTheShopScoresAndTheReviews() throws Exception {
		MainActivity main = shopTab(SUPPLIER);
		Activity praise = open(main, shopView(main), R.id.mypraise);
		View p = praise.getWindow().getDecorView();
		awaitText(p, R.id.praise_Name, "鲜果批发行");
		// The seven texts are joined with "|" for one assertion.
		int[] ids = {R.id.praise_state, R.id.praisehttp, R.id.praise_people_num, R.id.praise_f, R.id.zlpf_tx, R.id.xjbpf_tx, R.id.cxdpf_tx};
		String shown = "";
		for (int id : ids) {
			shown += text(p, id) + "|";
		}
		assertEquals("已认证|http://shop.example/shop/1|4人|3.8|4.0分|3.5分|3.8分|", shown);
		// The rating bar shows the 3.5 score also shown as text.
		assertEquals(3.5f, ((RatingBar) p.findViewById(R.id.praise_ratingbarxjb)).getRating(), 0.01f);
		p.findViewById(R.id.client_radio_right).performClick();
		// The review tab lists four rows, the first one shown here.
		String rows = awaitRows(p, R.id.review_lv, 4);
		assertTrue(rows, rows.startsWith("赵六|香蕉很甜|2016-06-09 18:05:00|"));
	}

	@Test
	public void theQrCodeShowsTheShopNameAddressAndImage() throws Exception {
		MainActivity main = shopTab(SUPPLIER);
		Activity qr = open(main, shopView(main), R.id.shop_erwei);
		View q = qr.getWindow().getDecorView();
		awaitText(q, R.id.erw_Name, "鲜果批发行");
		assertEquals("浙江杭州余杭区水果批发市场A区12号", text(q, R.id.erwaddres));
		final ImageView image = (ImageView) q.findViewById(R.id.iv_erw);
		// The image is loaded later, so the test waits until it becomes a bitmap.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return image.getDrawable() instanceof BitmapDrawable;
			}
		});
	}

	@Test
	public void settingsCheckTheVersionAndLogOut() throws Exception {
		MainActivity main = shopTab(SUPPLIER);
		Activity settings = open(main, shopView(main), R.id.systemset);
		AlertDialog update = awaitDialog(settings.findViewById(R.id.version_number));
		assertEquals("发现新版本|版本：2\n大小：8.6M", shadowOf(update).getTitle() + "|" + shadowOf(update).getMessage());
		update.dismiss();
		// With row 1 of the versions table gone, the same click reports that the app is current.
		server.state.table("versions").remove(1);
		settings.findViewById(R.id.version_number).performClick();
		awaitToast("已是最新版本");
		settings.findViewById(R.id.logo_bt).performClick();
		Intent next = nextStarted(settings);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Logging out removes the saved uid.
		assertNull(SharedPreferenceUtil.getString(RuntimeEnvironment.getApplication(), "uid"));
		final UserMsgBean[] user = new UserMsgBean[1];
		// After logout, this request gets a user back, and that user's uid must be null.
		OkHttpClientManager.getAsyn(Constants.Urls[11], new OkHttpClientManager.ResultCallback<UserMsgBean>() {
			public void onError(Request request, Exception e) {
			}

			public void onResponse(UserMsgBean response) {
				user[0] = response;
			}
		});
		assertNull(await(new Callable<UserMsgBean>() {
			public UserMsgBean call() {
				return user[0];
			}
		}).getUid());
	}
}
