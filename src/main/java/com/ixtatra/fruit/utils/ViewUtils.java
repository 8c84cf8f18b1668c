/*
 * Wraps findViewById on an activity or a view so the caller gets the result already typed.
 */
package com.ixtatra.fruit.utils;

import android.app.Activity;
import android.view.View;

/**
 * findViewById without casts at the call site.
 */
public class ViewUtils {
	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewById(Activity activity, int id) {
		// The cast is unchecked, so a wrong type throws ClassCastException at the caller's
		// assignment, not here.
		return (T) activity.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewById(View view, int id) {
		return (T) view.findViewById(id);
	}
}
