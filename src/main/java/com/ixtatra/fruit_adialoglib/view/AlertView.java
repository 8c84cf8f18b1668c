package com.ixtatra.fruit_adialoglib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixtatra.fruit_adialoglib.interfacecallback.OnItemClickListener;

/**
 * Action sheet: a list of the "others" items and a cancel button. Picking an item calls the
 * listener with this view and the item's index in "others"; cancel only closes.
 */
public class AlertView {

	public enum Style {
		ActionSheet
	}

	private final String title;
	private final String cancel;
	private final String[] others;
	private final Context context;
	private final OnItemClickListener onItemClickListener;

	public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
			Context context, Style style, OnItemClickListener onItemClickListener) {
		this.title = title;
		this.cancel = cancel;
		this.others = others;
		this.context = context;
		this.onItemClickListener = onItemClickListener;
	}

	public void show() {
		new AlertDialog.Builder(context).setTitle(title)
				.setItems(others, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (onItemClickListener != null) {
							onItemClickListener.onItemClick(AlertView.this, which);
						}
					}
				}).setNegativeButton(cancel, null).show();
	}
}
