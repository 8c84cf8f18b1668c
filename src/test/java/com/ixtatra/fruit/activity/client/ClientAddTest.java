/*
 * Follows a supplier adding a follower as a customer. It opens the followers screen from the main
 * screen and taps the add label on uid 5's row. It checks the prefilled details and saves with a
 * remark. Then it verifies the server's stored rows, the follower's relabelled row and the new
 * entry in the client tab's list.
 */
package com.ixtatra.fruit.activity.client;

import static com.ixtatra.fruit.fragment.client.ClientTest.clientTab;
import static com.ixtatra.fruit.fragment.client.ClientTest.customers;
import static com.ixtatra.fruit.fragment.client.ClientTest.text;
import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.index.AboutmeActivity;

/** A follower becomes a customer: followers list → add-customer screen → followers list and all customers. */
public class ClientAddTest extends AppTest {

	@Test
	public void followerIsAddedAsCustomerWithRemarks() throws Exception {
		Activity main = start(login(SUPPLIER, PASSWORD));
		main.findViewById(R.id.attention).performClick();
		AboutmeActivity followers = (AboutmeActivity) start(nextStarted(main));
		// The row must be present with its not-yet-added label before it is tapped.
		follower(followers, "5", "添加").findViewById(R.id.about_add).performClick();
		Intent open = nextStarted(followers);
		assertEquals("5", open.getStringExtra("about_uid"));
		final ClientAddActivity add = (ClientAddActivity) start(open);
		final View v = add.getWindow().getDecorView();
		// The add screen fills its fields asynchronously, and a non-empty id field marks the load
		// as done.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text(v, R.id.client_add_id).length() > 0;
			}
		});
		// Parallel arrays: each view id is compared with the text at the same index, and the tag
		// field starts empty.
		int[] ids = {R.id.add_usernametx, R.id.client_add_id, R.id.client_add_phonenum, R.id.addresstx, R.id.addtagtx};
		String[] want = {"王五", "5", "13800000005", "浙江宁波海曙区", ""};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(want[i], text(v, ids[i]));
		}
		((EditText) add.findViewById(R.id.add_remarks)).setText("小王");
		add.findViewById(R.id.add_bt).performClick();
		awaitToast("添加用户成功");
		// Read from the server's own state: the new row belongs to uid 1 with the typed remark,
		// and uid 1's customer total becomes 4.
		Map<String, Object> row = server.state.find("customers", "cus_id", "5");
		assertEquals("1", row.get("uid"));
		assertEquals("小王", row.get("remarks"));
		assertEquals("4", server.state.find("users", "uid", "1").get("customer_totol"));

		// A freshly started followers screen must now show the added label for uid 5.
		follower(start(AboutmeActivity.class, new Intent()), "5", "已添加");
		ListView list = customers(clientTab(SUPPLIER), 4);
		View w = list.getAdapter().getView(2, null, list);
		// The new customer sits third, at index 2, under its catalog letter.
		assertEquals("W", text(w, R.id.catalog));
		assertEquals("王五", text(w, R.id.cltag_nickname));
	}

	/** The followers-list row of this uid once loaded, its add label showing the given text. */
	static View follower(AboutmeActivity screen, final String uid, final String label) throws Exception {
		final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.aboutme_lv)).getRefreshableView();
		return await(new Callable<View>() {
			public View call() {
				// The pull-to-refresh list wraps the real adapter in a HeaderViewListAdapter, and
				// unwrapping it skips the header rows.
				ListAdapter a = list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
				for (int i = 0; a != null && i < a.getCount(); i++) {
					View row = a.getView(i, null, list);
					if (uid.equals(text(row, R.id.about_id)) && label.equals(text(row, R.id.about_add))) {
						return row;
					}
				}
				// With no match yet, await idles the looper and calls again.
				return null;
			}
		});
	}
}
