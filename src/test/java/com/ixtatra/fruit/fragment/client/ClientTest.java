/*
 * Drives the client tab of the main screen under Robolectric against the test server. Each test
 * starts from clientTab, which logs a user in and waits until the tab fragment has a view.
 * customers waits for the all-customers list to reach a size. labels waits for the labels list to
 * match both the server's labels for uid 1 and the count in the header text. child picks a
 * sub-fragment of the tab by type, and pull and touch feed raw motion events for pull-to-refresh,
 * the letter side bar and long presses. The tests cover the customer list, its filter and side
 * bar, the details screen with its SMS intent, and adding, opening and deleting labels.
 */
package com.ixtatra.fruit.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.AreaPickerTest;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.activity.client.ClientAddTagActivity;
import com.ixtatra.fruit.activity.client.ClientDetailsActivity;
import com.ixtatra.fruit.activity.client.ClientTagActivity;
import com.ixtatra.fruit.activity.client.TAGChooseAddActivity;
import com.ixtatra.fruit.sortlistview.SideBar;

/** The client tab: all customers (pinyin list, filter, side bar), details and SMS, labels. */
public class ClientTest extends AppTest {

	@Test
	public void tabShowsAllCustomersFirstThenLabelsAndTheAddLabelForm() throws Exception {
		ClientFragment tab = clientTab(SUPPLIER);
		View title = tab.getView().findViewById(R.id.title_righttextview);
		// The all-customers half is the default: the left button is checked, its fragment is
		// visible and the title's right text is hidden.
		assertTrue(((RadioButton) tab.getView().findViewById(R.id.client_radio_left)).isChecked());
		assertTrue(child(tab, ClientAllFragment.class).isVisible());
		assertEquals(View.GONE, title.getVisibility());
		synchronized (server) { // the labels are pulled before their first load answers
			tab.getView().findViewById(R.id.client_radio_right).performClick();
			ShadowLooper.idleMainLooper();
			pull((PullToRefreshListView) tab.getView().findViewById(R.id.clienttag_lv));
			// Runs a second of queued main-thread work while the monitor on server is still held.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		labels(tab);
		assertTrue(child(tab, ClientTagFragments.class).isVisible());
		assertFalse(child(tab, ClientAllFragment.class).isVisible());
		// On the labels half the title's right text appears as the add-label action, and pressing
		// it swaps in the add-label form.
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals("新增标签", ((TextView) title).getText().toString());
		title.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(child(tab, ClientAddTagFragments.class).isVisible());
		assertFalse(child(tab, ClientTagFragments.class).isVisible());
	}

	@Test
	public void allCustomersAreListedUnderTheirPinyinInitialOrAMessageWhenNone() throws Exception {
		// Three customers, each listed under the capital initial of its name's pinyin, in initial
		// order C, Q, Z.
		ListView list = customers(clientTab(SUPPLIER), 3);
		String[][] rows = {{"C", "陈小梅", "13800000003"}, {"Q", "钱七", "13800000007"}, {"Z", "赵六", "13800000006"}};
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], text(row, R.id.catalog));
			assertEquals(rows[i][1], text(row, R.id.cltag_nickname));
			assertEquals(rows[i][2], text(row, R.id.client_phone));
		}
		// A user with no customers gets a toast instead of rows.
		clientTab(NO_SHOP);
		awaitToast("暂时无客户数据");
	}

	@Test
	public void filterByPinyinOrNameOpensTheCustomerShownAndClearingReloads() throws Exception {
		ClientFragment tab = clientTab(SUPPLIER);
		ListView list = customers(tab, 3);
		EditText filter = (EditText) tab.getView().findViewById(R.id.filter_edit);
		// Filtering by a pinyin letter leaves one row, and clicking it opens the details with that
		// customer's id, 6.
		filter.setText("z");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("赵六", text(list.getAdapter().getView(0, null, list), R.id.cltag_nickname));
		list.performItemClick(null, 0, 0);
		assertEquals("6", nextStarted(tab.getActivity()).getStringExtra("detalis_cus_id"));
		// A Chinese name character filters too, here down to the customer with id 7.
		filter.setText("钱");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("7", nextStarted(tab.getActivity()).getStringExtra("detalis_cus_id"));
		// Neither h nor hk matches a customer, so the list is empty both times.
		filter.setText("h");
		assertEquals(0, list.getAdapter().getCount());
		filter.setText("hk");
		AreaPickerTest.settle();
		assertEquals(0, list.getAdapter().getCount());
		// Clearing the filter brings all three customers back.
		filter.setText("");
		customers(tab, 3);
	}

	@Test
	public void touchingALetterOnTheSideBarSelectsItsSection() throws Exception {
		ClientFragment tab = clientTab(SUPPLIER);
		ListView list = customers(tab, 3);
		SideBar bar = (SideBar) tab.getView().findViewById(R.id.sidrbar);
		TextView dialog = (TextView) tab.getView().findViewById(R.id.dialog);
		// The bar must be laid out, because touch positions are computed from its height.
		assertTrue(bar.getHeight() > 0);
		String[] letters = {"Z", "A", "Q"};
		int[] selected = {2, 2, 1};
		for (int i = 0; i < letters.length; i++) {
			// The bar is split into 27 equal bands, with A in the first. y = height × (index +
			// 0.5) / 27 hits the middle of a band; for example, Q is index 16, at 16.5/27 of the
			// height.
			int index = letters[i].charAt(0) - 'A';
			touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() * (index + 0.5f) / 27);
			assertEquals(letters[i], dialog.getText().toString());
			assertEquals(View.VISIBLE, dialog.getVisibility());
			// Z selects position 2 and Q position 1. No customer starts with A, so the selection
			// left by Z is expected to stay at 2.
			assertEquals(selected[i], list.getSelectedItemPosition());
			touch(bar, MotionEvent.ACTION_UP, 0);
			// Lifting the finger hides the letter overlay.
			assertEquals(View.INVISIBLE, dialog.getVisibility());
		}
	}

	@Test
	public void detailsShowEveryFieldAndThePortraitAndSendAnSms() throws Exception {
		ClientFragment tab = clientTab(SUPPLIER);
		// Position 2 is the third row, the customer with id 6.
		customers(tab, 3).performItemClick(null, 2, 2);
		final ClientDetailsActivity details = (ClientDetailsActivity) start(nextStarted(tab.getActivity()));
		// Waits for both the text fields and the portrait, which must arrive as a bitmap.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text(details.getWindow().getDecorView(), R.id.detalis_Name).length() > 0
						&& ((ImageView) details.findViewById(R.id.detalis_img)).getDrawable() instanceof BitmapDrawable;
			}
		});
		View v = details.getWindow().getDecorView();
		int[] ids = {R.id.detalis_Name, R.id.detalis_id, R.id.clientfrom, R.id.details_phonenum, R.id.detailsresstx,
				R.id.detailsrecordtx, R.id.detailstagtx};
		String[] want = {"赵六", "6", "订单", "13800000006", "广东广州天河区", "1", "老客户"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(want[i], text(v, ids[i]));
		}
		// Sending a message starts a SENDTO intent to the customer's phone with a fixed body text.
		details.findViewById(R.id.details_sendmsg).performClick();
		Intent sms = nextStarted(details);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13800000006", sms.getDataString());
		assertEquals("测试发送短信", sms.getStringExtra("sms_body"));
	}

	@Test
	public void labelsListCountsAndOpensItsCustomersAndTheirDetails() throws Exception {
		ClientFragment tab = clientTab(SUPPLIER);
		final ListView list = labels(tab);
		HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
		View first = a.getWrappedAdapter().getView(0, null, list);
		assertEquals("老客户", text(first, R.id.tagname));
		// The first label counts 2 customers.
		assertEquals("2", text(first, R.id.tagnum));
		// Position 1 is used because the header takes position 0. It opens the first label, whose
		// id 1 is passed in a bundle.
		list.performItemClick(null, 1, 1);
		Intent open = nextStarted(tab.getActivity());
		assertEquals("1", open.getBundleExtra("bundle").getString("ClientId"));
		final ClientTagActivity label = (ClientTagActivity) start(open);
		assertEquals("老客户", text(label.getWindow().getDecorView(), R.id.title_centertextview));
		final ListView people = ((PullToRefreshListView) label.findViewById(R.id.tag_lv)).getRefreshableView();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return people.getAdapter() != null && ((HeaderViewListAdapter) people.getAdapter()).getWrappedAdapter().getCount() == 2;
			}
		});
		ListAdapter rows = ((HeaderViewListAdapter) people.getAdapter()).getWrappedAdapter();
		assertEquals("赵老板", text(rows.getView(1, null, people), R.id.cltag_nickname));
		assertEquals("13800000006", text(rows.getView(1, null, people), R.id.cltag_phone));
		// Position 2 again skips the header and opens the second customer's details.
		people.performItemClick(null, 2, 2);
		assertEquals(ClientDetailsActivity.class.getName(), nextStarted(label).getComponent().getClassName());
	}

	@Test
	public void addLabelChecksTheNameAndShowsTheAnswersAndTheNewLabelAtTheNextLoad() throws Exception {
		ClientFragment tab = clientTab(SUPPLIER);
		ListView list = labels(tab);
		tab.getView().findViewById(R.id.title_righttextview).performClick();
		ShadowLooper.idleMainLooper();
		EditText name = (EditText) tab.getView().findViewById(R.id.et_tag);
		View send = tab.getView().findViewById(R.id.tag_send);
		send.performClick();
		awaitToast("标签不能为空");
		name.setText("散户");
		send.performClick();
		// A first toast confirms the send at once, and the server's answer then shows its own
		// toast.
		assertTrue(ShadowToast.showedToast("提交成功"));
		awaitToast("增加标签成功");
		ShadowToast.reset();
		// Sending the same name a second time fails.
		send.performClick();
		awaitToast("增加失败");
		tab.getView().findViewById(R.id.client_radio_right).performClick();
		ShadowLooper.idleMainLooper();
		// The new label shows only after a pull reloads the list, as the last row with no
		// customers.
		pull((PullToRefreshListView) tab.getView().findViewById(R.id.clienttag_lv));
		labels(tab);
		ListAdapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals("散户", text(a.getView(a.getCount() - 1, null, list), R.id.tagname));
		assertEquals("0", text(a.getView(a.getCount() - 1, null, list), R.id.tagnum));

		// Labels can also be added from two standalone screens, and both must end up in the
		// server's labels table.
		ClientAddTagActivity form = start(ClientAddTagActivity.class, new Intent());
		((EditText) form.findViewById(R.id.et_tag)).setText("零售");
		form.findViewById(R.id.tag_send).performClick();
		awaitToast("增加标签成功");
		ShadowToast.reset();
		TAGChooseAddActivity choose = start(TAGChooseAddActivity.class, new Intent());
		((EditText) choose.findViewById(R.id.addtag_et)).setText("团购");
		choose.findViewById(R.id.title_righttextview).performClick();
		// This screen also confirms at once and then shows the server's answer.
		assertTrue(ShadowToast.showedToast("添加客户标签成功"));
		awaitToast("增加标签成功");
		assertNotNull(server.state.find("labels", "name", "零售"));
		assertNotNull(server.state.find("labels", "name", "团购"));
	}

	@Test
	public void aLongPressOnALabelDeletesItAndItsLinksAndReloads() throws Exception {
		ClientFragment tab = clientTab(SUPPLIER);
		final ListView list = labels(tab);
		final int before = list.getAdapter().getCount();
		View row = list.getChildAt(2); // after the header and 老客户
		assertEquals("批发大户", text(row, R.id.tagname));
		// Holding the press for a second of looper time turns it into a long press on that row
		// before it is released.
		touch(list, MotionEvent.ACTION_DOWN, row.getTop() + row.getHeight() / 2f);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		touch(list, MotionEvent.ACTION_UP, row.getTop() + row.getHeight() / 2f);
		awaitToast("删除标签成功");
		// The list reloads one row shorter.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == before - 1;
			}
		});
		// Deleting the label removes its links to customers as well.
		assertNull(server.state.find("customer_labels", "label_id", "2"));
		// Deleting the same id again fails, since that label no longer exists.
		child(tab, ClientTagFragments.class).DeletelTag("2");
		awaitToast("删除标签失败");
	}

	/** Logs in, opens the main screen and its client tab; returns the tab once it shows. */
	public static ClientFragment clientTab(String mobile) throws Exception {
		final MainActivity main = (MainActivity) start(login(mobile, PASSWORD));
		main.findViewById(R.id.mainfragment_client).performClick();
		return await(new Callable<ClientFragment>() {
			public ClientFragment call() {
				// The fragments are scanned on each poll. Returning null while no client fragment
				// has a view keeps await polling.
				for (Fragment f : main.getSupportFragmentManager().getFragments()) {
					if (f instanceof ClientFragment && f.getView() != null) {
						return (ClientFragment) f;
					}
				}
				return null;
			}
		});
	}

	/**
	 * Returns the first child fragment of the given type, or null if the tab holds none.
	 */
	static <F extends Fragment> F child(ClientFragment tab, Class<F> type) {
		for (Fragment f : tab.getChildFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	/** The all-customers list once it holds n rows. */
	public static ListView customers(ClientFragment tab, final int n) throws Exception {
		final ListView list = (ListView) tab.getView().findViewById(R.id.country_lvcountry);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter is null until the first load, so it is checked before its count.
				return list.getAdapter() != null && list.getAdapter().getCount() == n;
			}
		});
		return list;
	}

	/** Opens the labels tab and returns its list once it shows the supplier's labels. */
	static ListView labels(final ClientFragment tab) throws Exception {
		tab.getView().findViewById(R.id.client_radio_right).performClick();
		ShadowLooper.idleMainLooper();
		final ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.clienttag_lv)).getRefreshableView();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The expected count is read from the server's labels for uid 1 on each poll, so
				// labels a test added or deleted are included. The header text must agree with it.
				int n = server.state.where("labels", "uid", "1").size();
				return list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == n
						&& text(tab.getView(), R.id.itemsum).equals("所有标签" + n + "个");
			}
		});
		return list;
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Drags the list down well past its header and lets go. */
	static void pull(View v) {
		// Down at 0, small moves to 100 and 110, then a move to 100 plus twice the view's height,
		// where the finger is released. For a 500 px list the release is at y = 1100.
		float[] ys = {0, 100, 110, 100 + 2 * v.getHeight()};
		for (int i = 0; i < ys.length; i++) {
			touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, ys[i]);
		}
		touch(v, MotionEvent.ACTION_UP, ys[3]);
	}

	static void touch(View v, int action, float y) {
		// Down time and event time are both now, x is fixed at 5 and meta state is 0. Each call
		// sends one event, so a gesture is a sequence of calls.
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
	}
}
