package com.ixtatra.fruit.activity.commodity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;

/** The supplier's on-sale and off-shelf goods: sorts, keyword search, paging by pulls in both directions. */
public class BusinessCommodityTest extends AppTest {

	@Test
	public void onSaleGoodsFromTheHomeTileSortSearchAndPageBothWays() throws Exception {
		Activity main = start(login(SUPPLIER, PASSWORD));
		main.findViewById(R.id.marketing).performClick();
		Activity a = start(nextStarted(main));
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.Commodity_main_listview);
		String[] page1 = {"精品水果礼盒", "吐鲁番葡萄干", "新疆核桃", "智利车厘子", "泰国山竹"};
		awaitRows(list, R.id.business_desc, page1);
		pull(list, false);
		awaitRows(list, R.id.business_desc, "凯特芒果", "赣南脐橙", "海南香蕉", "红富士苹果");
		pull(list, true); // a second pull only comes through once the first one has completed
		awaitRows(list, R.id.business_desc, page1);
		pull(list, true); // page 1 is the top: it stays, and the next pull up is page 2 again
		awaitRows(list, R.id.business_desc, page1);
		pull(list, false);
		awaitRows(list, R.id.business_desc, "凯特芒果", "赣南脐橙", "海南香蕉", "红富士苹果");
		a.findViewById(R.id.commodity_SerachorderJG).performClick();
		awaitRows(list, R.id.business_pricesale, "售价：18.00", "售价：39.00", "售价：45.00", "售价：58.00", "售价：88.00");
		a.findViewById(R.id.commodity_SerachorderXL).performClick();
		awaitRows(list, R.id.business_numsale, "已售：500斤", "已售：320箱", "已售：210箱", "已售：150箱", "已售：95箱");
		pull(list, false);
		awaitRows(list, R.id.business_desc, "新疆核桃", "泰国山竹", "智利车厘子", "精品水果礼盒");
		a.findViewById(R.id.commodity_SerachorderMR).performClick(); // a new sort starts at page 1
		awaitRows(list, R.id.business_desc, page1);
		pull(list, false);
		awaitRows(list, R.id.business_desc, "凯特芒果", "赣南脐橙", "海南香蕉", "红富士苹果");
		((EditText) a.findViewById(R.id.business_search)).setText("芒果");
		a.findViewById(R.id.business_search_img).performClick();
		awaitRows(list, R.id.business_shopnum, "货号：A004");
		assertEquals("2016-05-23 09:00:00", rows(list, R.id.business_time).get(0));
		pull(list, false); // the pulls page through the search
		awaitRows(list, R.id.business_desc);
		pull(list, true);
		awaitRows(list, R.id.business_shopnum, "货号：A004");
	}

	@Test
	public void offShelfGoodsFromTheGoodsTab() throws Exception {
		Activity main = start(login(SUPPLIER, PASSWORD));
		main.findViewById(R.id.mainfragment_commodity).performClick();
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.next_goods).performClick();
		Activity a;
		synchronized (server) { // the server answers nothing while the screen starts
			a = start(nextStarted(main));
		}
		for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10); // the first reply waits on the main looper, so it runs before the sort's
		}
		a.findViewById(R.id.commodity_SerachorderXL).performClick(); // a sort before the first reply runs
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.Commodity_main_listview);
		awaitRows(list, R.id.business_desc, "黄金梨", "越南火龙果");
		a.findViewById(R.id.commodity_SerachorderMR).performClick();
		awaitRows(list, R.id.business_desc, "越南火龙果", "黄金梨");
		pull(list, false);
		awaitRows(list, R.id.business_desc);
		pull(list, true);
		awaitRows(list, R.id.business_desc, "越南火龙果", "黄金梨");
		a.findViewById(R.id.commodity_SerachorderJG).performClick();
		awaitRows(list, R.id.business_desc, "黄金梨", "越南火龙果");
		assertEquals("已下架的商品", ((TextView) a.findViewById(R.id.title_centertextview)).getText().toString());
		pull(list, true);
		awaitRows(list, R.id.business_desc, "黄金梨", "越南火龙果");
	}

	/** The text of view id in each row the list's adapter gives (headers left out). */
	static List<String> rows(PullToRefreshListView list, int id) {
		ListView lv = list.getRefreshableView();
		ListAdapter a = lv.getAdapter();
		List<String> out = new ArrayList<String>();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			TextView t = (TextView) a.getView(i, null, lv).findViewById(id);
			if (t != null) {
				out.add(t.getText().toString());
			}
		}
		return out;
	}

	static void awaitRows(final PullToRefreshListView list, final int id, final String... texts) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getRefreshableView().getAdapter() != null && rows(list, id).equals(Arrays.asList(texts))
						&& !list.isRefreshing();
			}
		});
	}

	/** Scrolls to the end to drag up (or to the top to drag down) far enough to refresh, and lets go. */
	public static void pull(PullToRefreshListView list, boolean down) {
		ListView lv = list.getRefreshableView();
		lv.setSelection(down ? 0 : lv.getCount() - 2);
		ShadowLooper.idleMainLooper();
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f, y = list.getHeight() / 2f, step = (down ? 1 : -1) * list.getHeight() / 20f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 20; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + 20 * step, 0));
	}
}
