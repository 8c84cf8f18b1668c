/*
 * Sends two broadcasts that carry the app's package as their category, idling the main looper
 * after each so the receiver runs. The notification action must produce no toast. JPush's message
 * action must toast its EXTRA_MESSAGE prefixed with "value=".
 */
package com.ixtatra.fruit.activity.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.app.Application;
import android.content.Intent;

import com.ixtatra.fruit.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** A JPush custom message broadcast reaches the manifest's receiver and is shown; other actions are not. */
public class SmsReceiverTest extends AppTest {

	@Test
	public void pushMessageIsShownAndOtherActionsIgnored() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_MESSAGE, "不显示"));
		ShadowLooper.idleMainLooper();
		// Checked before the second broadcast, so the toast asserted next can only come from the
		// message action.
		assertEquals(0, ShadowToast.shownToastCount());
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_MESSAGE, "今日苹果到货"));
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowToast.showedToast("value=今日苹果到货"));
	}
}
