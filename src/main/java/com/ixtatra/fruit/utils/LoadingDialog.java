/*
 * Shows a modal waiting dialog built from a fixed layout, with the given message placed in its
 * text view.
 */
package com.ixtatra.fruit.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixtatra.fruit.R;

/**
 * Waiting dialog: a spinner with a message.
 */
public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context, String message) {
		// The style is fixed here, so every loading dialog looks the same.
		super(context, R.style.DialogStyle);
		// The content has to be set first, or the lookup of the message view would return null.
		setContentView(R.layout.dialog_tips_loading);
		((TextView) findViewById(R.id.message)).setText(message);
	}
}
