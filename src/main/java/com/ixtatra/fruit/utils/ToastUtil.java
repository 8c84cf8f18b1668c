/*
 * Shows a one-off toast with the given text on the given context, for the platform's short or long
 * duration.
 */
package com.ixtatra.fruit.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	public static void showShortToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
