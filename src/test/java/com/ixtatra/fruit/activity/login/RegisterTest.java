/*
 * Registers accounts through the register screen's fields, spinner and agreement box. The SMS code
 * is fetched from the test server after the send button reports success. The first test registers
 * a supplier from the login screen's link and logs in with the new account. The second test walks
 * through each local check, each server refusal and finally a retailer registration. fill only
 * clicks submit, so callers either read the latest toast at once for local checks or wait for
 * server answers.
 */
package com.ixtatra.fruit.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

	@Test
	public void supplierRegistersThenLogsIn() throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		login.findViewById(R.id.regeist_tv).performClick();
		Login_regeisterActivity reg = (Login_regeisterActivity) start(nextStarted(login));
		Spinner type = (Spinner) reg.findViewById(R.id.client_type);
		// Spinner position 0 is the supplier type and position 1 the retailer type; the first test
		// keeps position 0.
		assertEquals("供应商", type.getItemAtPosition(0));
		assertEquals("零售商", type.getItemAtPosition(1));
		String code = sendCode(reg, "13900000001");
		fill(reg, "13900000001", "pear1234", "pear1234", code, true);
		awaitToast("注册成功.");
		// A successful registration finishes the register screen.
		assertTrue(reg.isFinishing());
		assertEquals(MainActivity.class.getName(), login("13900000001", "pear1234").getComponent().getClassName());
		// The supplier choice is saved as user_type "4" after logging in.
		assertEquals("4", SharedPreferenceUtil.getString(RuntimeEnvironment.getApplication(), "user_type"));
	}

	@Test
	public void checksAndServerResults() throws Exception {
		Login_regeisterActivity reg = start(Login_regeisterActivity.class, new Intent());
		// Empty fields, ten digits, mismatched passwords, a four-letter password and a five-digit
		// code are refused locally, so the toast is read right after the click.
		String[][] checks = {{"", "", "", "", "帐号或密码不能为空."}, {"1390000000", "pear1234", "pear1234", "123456", "请输入11位的手机号"},
				{"13900000002", "pear1234", "pear4321", "123456", "俩次密码输入不一致...."},
				{"13900000002", "pear", "pear", "123456", "密码不能小于5位数且不能大于16位"},
				{"13900000002", "pear1234", "pear1234", "12345", "请获取并输入6位数的验证码."}};
		for (String[] c : checks) {
			fill(reg, c[0], c[1], c[2], c[3], true);
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
		}
		// Valid input with the agreement unchecked is still refused.
		fill(reg, "13900000002", "pear1234", "pear1234", "123456", false);
		assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());

		((EditText) reg.findViewById(R.id.et_regeistzh)).setText("1390000");
		reg.findViewById(R.id.bt_auth_code).performClick();
		awaitToast("发送失败.");
		String code = sendCode(reg, "13900000002");
		// A wrong code that surely differs from the sent one: 000000, or 111111 when 000000 was
		// sent.
		String wrong = code.equals("000000") ? "111111" : "000000";
		// Server answers: an already registered number, a wrong code, and a number containing a
		// letter.
		String[][] results = {{SUPPLIER, code, "手机已注册."}, {"13900000002", wrong, "验证码不正确."},
				{"1390000000x", code, "注册失败."}};
		for (String[] c : results) {
			fill(reg, c[0], "pear1234", "pear1234", c[1], true);
			awaitToast(c[2]);
		}
		((Spinner) reg.findViewById(R.id.client_type)).setSelection(1);
		// Idling lets the spinner's selection reach the screen before submit, so the server stores
		// the retailer type "2".
		ShadowLooper.idleMainLooper();
		fill(reg, "13900000002", "pear1234", "pear1234", code, true);
		awaitToast("注册成功.");
		assertEquals("2", server.state.find("users", "mobile", "13900000002").get("user_type"));
	}

	/**
	 * Types the number, sends the code, waits for the sent toast and returns the last code the
	 * server recorded for that number.
	 */
	static String sendCode(Login_regeisterActivity reg, String mobile) throws Exception {
		((EditText) reg.findViewById(R.id.et_regeistzh)).setText(mobile);
		reg.findViewById(R.id.bt_auth_code).performClick();
		awaitToast("验证码已发送到您的手机上请注意查收.");
		return server.lastSmsCode(mobile);
	}

	/**
	 * Sets all five inputs and presses register without waiting.
	 */
	static void fill(Login_regeisterActivity reg, String mobile, String pwd, String pwd2, String code, boolean agree) {
		((EditText) reg.findViewById(R.id.et_regeistzh)).setText(mobile);
		((EditText) reg.findViewById(R.id.et_pwd)).setText(pwd);
		((EditText) reg.findViewById(R.id.et_repeatpwd)).setText(pwd2);
		((EditText) reg.findViewById(R.id.et_auth)).setText(code);
		((CheckBox) reg.findViewById(R.id.regeistagree)).setChecked(agree);
		reg.findViewById(R.id.logo_registerbt).performClick();
	}
}
