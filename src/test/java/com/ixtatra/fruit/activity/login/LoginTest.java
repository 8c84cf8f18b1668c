/*
 * Checks the login screen. A good login returns the intent for the main screen and copies columns
 * of the server's users row into shared preferences under the app's own keys. When the login
 * screen is opened again, the credentials are filled back in. Each bad input or server status
 * shows its message, and none of them leaves the login screen.
 */
package com.ixtatra.fruit.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;

import android.content.Intent;
import android.widget.EditText;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	@Test
	public void loginSavesTheUserOpensMainAndRemembersThePassword() throws Exception {
		Intent main = login(SUPPLIER, PASSWORD);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// keys and columns pair by index: keys[i] is the preference key and columns[i] is the
		// server column it must equal, so "photoUrl" holds store_logo and "id" holds store_id.
		String[] keys = {"photoUrl", "store_name", "uid", "user_type", "id", "aboutme_num", "evaluator_num",
				"client_num", "shop_state", "entity_status", "prise_status"};
		String[] columns = {"store_logo", "store_name", "uid", "user_type", "store_id", "colstore_totol", "comment_totol",
				"customer_totol", "storestatus", "entity_status", "prise_status"};
		Map<String, Object> user = server.state.find("users", "mobile", SUPPLIER);
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], user.get(columns[i]), SharedPreferenceUtil.getString(RuntimeEnvironment.getApplication(), keys[i]));
		}
		start(main);
		LoginActivity again = start(LoginActivity.class, new Intent());
		assertEquals(SUPPLIER, ((EditText) again.findViewById(R.id.editUser)).getText().toString());
		assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.editpassword)).getText().toString());
	}

	@Test
	public void checksAndFailedStatusesStayOnLogin() throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		// Cases cover empty fields, an account equal to its password, passwords of 5 and 19
		// characters, ten digits, an unknown number, a wrong password, a disabled account and an
		// account of spaces only.
		String[][] cases = {{"", "", "帐号或密码不能为空."}, {"fruit1234", "fruit1234", "帐号和密码不能一致."},
				{SUPPLIER, "fruit", "密码不能小于5位数且不能大于16位"}, {SUPPLIER, "fruit12345678901234", "密码不能小于5位数且不能大于16位"},
				{"1380000000", PASSWORD, "帐号既为您的手机号"},
				{"13900000000", PASSWORD, "登录失败"}, {SUPPLIER, "wrong123", "密码错误"},
				{"13800000004", PASSWORD, "后台已禁用"}, {"           ", PASSWORD, "手机号为空"}};
		for (String[] c : cases) {
			// Each case starts with no toasts, so only this click's message can match.
			ShadowToast.reset();
			((EditText) login.findViewById(R.id.editUser)).setText(c[0]);
			((EditText) login.findViewById(R.id.editpassword)).setText(c[1]);
			login.findViewById(R.id.logo_bt).performClick();
			awaitToast(c[2]);
		}
		// Pending main-looper work runs first, so a screen started late by any case would still be
		// seen here.
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
