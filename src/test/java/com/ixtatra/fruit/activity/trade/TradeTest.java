package com.ixtatra.fruit.activity.trade;

import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;

/** Trade tests: reach the trade tab, read list rows as text, the orders table. */
public abstract class TradeTest extends AppTest {

	public static MainActivity tradeTab(String mobile, String password) throws Exception {
		MainActivity main = (MainActivity) start(login(mobile, password));
		main.findViewById(R.id.mainfragment_trade).performClick();
		ShadowLooper.idleMainLooper();
		return main;
	}

	public static Map<String, Object> order(String orderid) {
		return server.state.find("orders", "orderid", orderid);
	}

	public static Intent extra(String key, String value) {
		return new Intent().putExtra(key, value);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The texts of a view and its children (rows of nested lists included), each followed by "|". */
	public static String texts(View v) {
		StringBuilder b = new StringBuilder();
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append('|');
		} else if (v instanceof ListView) {
			ListAdapter ad = ((ListView) v).getAdapter();
			ad = ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
			for (int i = 0; ad != null && i < ad.getCount(); i++) {
				b.append(texts(ad.getView(i, null, (ViewGroup) v))).append('\n');
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				b.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return b.toString();
	}

	public static ListView list(Activity a, int listId) {
		View v = a.findViewById(listId);
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	/** A fresh view of the list's row whose texts hold the text, or null. */
	public static View row(Activity a, int listId, String text) {
		ListView lv = list(a, listId);
		ListAdapter ad = lv.getAdapter();
		ad = ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			View row = ad.getView(i, null, lv);
			if (texts(row).contains(text)) {
				return row;
			}
		}
		return null;
	}

	/** Waits until the list's rows (one a line) hold every part, and none of them "absent"; returns them. */
	public static String awaitRows(final Activity a, final int listId, final String absent, final String... parts)
			throws Exception {
		return await(new Callable<String>() {
			public String call() {
				String rows = list(a, listId).getAdapter() == null ? "" : texts(list(a, listId));
				for (String p : parts) {
					if (!rows.contains(p)) {
						return null;
					}
				}
				return absent != null && rows.contains(absent) ? null : rows;
			}
		});
	}

	/** Waits until the text view shows this text. */
	public static void awaitText(final Activity a, final int id, final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text(a, id).equals(text);
			}
		});
	}
}
