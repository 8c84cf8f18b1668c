/*
 * Drives the three password-recovery screens through their views: the first takes the phone
 * number, the second sends and checks an SMS code that is read back from the test server, and the
 * third sets the new password. The first test follows the whole path from the login screen. It
 * then checks that a second submit from the same reset screen fails and that only the new password
 * logs in. The second test checks each refusal on its own screen. The static helpers only fill
 * fields and click, so each caller checks the outcome itself.
 */
package com.ixtatra.fruit.activity.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

public class FindPasswordTest extends AppTest {

	@Test
	public void resetInThreeStepsThenOnlyTheNewPasswordLogsIn() throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		login.findViewById(R.id.forget_tx).performClick();
		// Each step is started from the intent the previous screen launched, so the extras it
		// passed along, such as the phone number, carry over.
		Login_findpasswordActivity1 step1 = (Login_findpasswordActivity1) start(nextStarted(login));
		((EditText) step1.findViewById(R.id.et_find)).setText(NO_SHOP);
		step1.findViewById(R.id.logo_findmmbt).performClick();
		Login_findpasswordActivity2 step2 = (Login_findpasswordActivity2) start(nextStarted(step1));
		// The masked number keeps the first two and last two of eleven digits, with seven stars
		// between them.
		assertEquals("13*******02", ((TextView) step2.findViewById(R.id.sendnum)).getText().toString());
		verify(step2, sendCode(step2));
		Login_findpasswordActivity3 step3 = (Login_findpasswordActivity3) start(nextStarted(step2));
		reset(step3, "apple123", "apple123");
		awaitToast("修改密码成功 ,请妥善保存您的密码");
		assertEquals(LoginActivity.class.getName(), nextStarted(step3).getComponent().getClassName());
		// Pressing reset again on the same screen is expected to fail, not to change the password
		// a second time.
		step3.findViewById(R.id.logo_resetbt).performClick();
		awaitToast("修改密码失败");
		// After the reset, the new password reaches the main screen and the old PASSWORD gets the
		// wrong-password toast.
		assertEquals(MainActivity.class.getName(), login(NO_SHOP, "apple123").getComponent().getClassName());
		((EditText) login.findViewById(R.id.editUser)).setText(NO_SHOP);
		((EditText) login.findViewById(R.id.editpassword)).setText(PASSWORD);
		login.findViewById(R.id.logo_bt).performClick();
		awaitToast("密码错误");
	}

	@Test
	public void unknownPhoneWrongCodeAndMismatchedPasswordsStop() throws Exception {
		Login_findpasswordActivity1 step1 = start(Login_findpasswordActivity1.class, new Intent());
		// Ten digits, an unregistered eleven-digit number and a number with a letter each get
		// their own message.
		String[][] phones = {{"1380000000", "您输入的手机号不正确,请正确输入11位的手机号"}, {"13900000009", "失败 （该手机未被注册，请注册）"},
				{"1380000000x", "手机号码格式不正确"}};
		for (String[] c : phones) {
			((EditText) step1.findViewById(R.id.et_find)).setText(c[0]);
			step1.findViewById(R.id.logo_findmmbt).performClick();
			awaitToast(c[1]);
		}
		Login_findpasswordActivity2 step2 = start(Login_findpasswordActivity2.class,
				new Intent().putExtra("Etphone", NO_SHOP));
		// Five digits are refused at once, so the latest toast is read straight away without
		// waiting.
		verify(step2, "12345");
		assertEquals("验证码为6位数字.", ShadowToast.getTextOfLatestToast());
		String code = sendCode(step2);
		// The wrong code must differ from the real one: 000000, or 111111 when 000000 is what was
		// sent.
		verify(step2, code.equals("000000") ? "111111" : "000000");
		awaitToast("验证失败");
		Login_findpasswordActivity3 step3 = start(Login_findpasswordActivity3.class,
				new Intent().putExtra("phone2", NO_SHOP));
		// Empty, mismatched and too-short pairs are each stopped on the screen, so the latest
		// toast is read directly after the click.
		String[][] pwds = {{"", "", "密码不能为空."}, {"apple123", "apple124", "俩次密码输入不一致...."},
				{"apple", "apple", "密码不能小于5位数且不能大于16位"}};
		for (String[] c : pwds) {
			reset(step3, c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * Presses send, waits for the sent toast and returns the code the server last recorded for
	 * NO_SHOP, so it only fits a screen opened for that number.
	 */
	static String sendCode(Login_findpasswordActivity2 step2) throws Exception {
		step2.findViewById(R.id.note_next).performClick();
		awaitToast("验证码已发送到您的手机上请注意查收.");
		return server.lastSmsCode(NO_SHOP);
	}

	/**
	 * Types the code and presses the check button without waiting for any result.
	 */
	static void verify(Login_findpasswordActivity2 step2, String code) {
		((EditText) step2.findViewById(R.id.note_et)).setText(code);
		step2.findViewById(R.id.logo_msbt).performClick();
	}

	/**
	 * Fills both password fields and presses reset; the caller waits for or reads the toast.
	 */
	static void reset(Login_findpasswordActivity3 step3, String pwd, String pwd2) {
		((EditText) step3.findViewById(R.id.resete_et)).setText(pwd);
		((EditText) step3.findViewById(R.id.resete_et2)).setText(pwd2);
		step3.findViewById(R.id.logo_resetbt).performClick();
	}
}
