/*
 * Tests the buyer-side goods screens reached from the purchase hall. These are the goods list with
 * its sorts, keyword search, paging and detail link; the two-level category lists and their search
 * entry points; and a detail's review summary and review list. shown waits for a non-empty adapter
 * other than the one seen before the action. A result is therefore read only after a reload, and
 * its goods names are joined for a single string comparison.
 */
package com.ixtatra.fruit.activity.commodity;

import static com.ixtatra.fruit.activity.index.PurchaseTest.awaitText;
import static com.ixtatra.fruit.activity.index.PurchaseTest.detail;
import static com.ixtatra.fruit.activity.index.PurchaseTest.hall;
import static com.ixtatra.fruit.activity.index.PurchaseTest.rows;
import static com.ixtatra.fruit.activity.index.PurchaseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.index.PurchaseActivity;
import com.ixtatra.fruit.activity.index.PurchaseActivityItmes;
import com.ixtatra.fruit.activity.trade.SerachOrderItemActivity;
import com.ixtatra.fruit.adapter.index.ListOfGoodsXLFragmentAdapter;

public class MallGoodsTest extends AppTest {

	/** Waits for a list other than the old one; returns its goods names joined by ",". */
	static String shown(final ListOfGoodsActivity list, final Object old) throws Exception {
		ListOfGoodsXLFragmentAdapter a = await(new Callable<ListOfGoodsXLFragmentAdapter>() {
			public ListOfGoodsXLFragmentAdapter call() {
				// With old null, the first non-empty adapter counts; an empty one is retried.
				return list.adapter != old && list.adapter.getCount() > 0 ? list.adapter : null;
			}
		});
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < a.getCount(); i++) {
			names.append(i == 0 ? "" : ",").append(a.getItem(i).getGoodsname());
		}
		return names.toString();
	}

	static String click(ListOfGoodsActivity list, View v) throws Exception {
		// Taken before the click so the adapter already on screen can't be returned as the new
		// result.
		Object old = list.adapter;
		v.performClick();
		return shown(list, old);
	}

	@Test
	public void goodsListSortsSearchesPagesAndOpensDetailAndCategories() throws Exception {
		PurchaseActivity hall = hall();
		ExpandableListView groups = (ExpandableListView) hall.findViewById(R.id.main_expandableListview);
		// Clicks the txt2 link in the third group's header view, which opens a goods list holding
		// just two goods.
		groups.getExpandableListAdapter().getGroupView(2, false, null, groups).findViewById(R.id.txt2).performClick();
		ListOfGoodsActivity dried = (ListOfGoodsActivity) start(nextStarted(hall));
		assertEquals("吐鲁番葡萄干,新疆核桃", shown(dried, null));
		// The hall's search icon opens a second goods list, which the rest of the test uses.
		hall.findViewById(R.id.purchase_serachimg).performClick();
		ListOfGoodsActivity list = (ListOfGoodsActivity) start(nextStarted(hall));
		assertEquals("吐鲁番葡萄干,红富士苹果,海南香蕉,赣南脐橙,凯特芒果", shown(list, null));
		// The price, review and time sorts each reload the list, and each expected string is the
		// first page in that order.
		assertEquals("吐鲁番葡萄干,赣南脐橙,海南香蕉,红富士苹果,泰国山竹", click(list, list.listgood_jiage));
		assertEquals("红富士苹果,海南香蕉,赣南脐橙,凯特芒果,泰国山竹", click(list, list.listgood_pinglun));
		assertEquals("精品水果礼盒,吐鲁番葡萄干,新疆核桃,智利车厘子,泰国山竹", click(list, list.listgood_time));
		list.listgoods_et.setText("苹果");
		assertEquals("红富士苹果", click(list, list.listgood_img));
		// While a keyword search is showing, the sort radio group is hidden.
		assertEquals(View.GONE, list.listgood_radiogroup.getVisibility());
		list.listgoods_et.setText("榴莲");
		list.listgood_img.performClick();
		// A keyword with no match gives a toast rather than a new adapter, so the toast is
		// awaited.
		awaitToast("占时无数据");

		PullToRefreshListView pull = list.ListOfGoodsXL_lv;
		// The pull handlers are called directly instead of dragging; pulling down on page 1 only
		// shows a toast.
		list.onPullDownToRefresh(pull);
		awaitToast("已到达顶部");
		list.listgoods_et.setText(""); // every goods, paged in the search's own order
		assertEquals("红富士苹果,海南香蕉,赣南脐橙,凯特芒果,泰国山竹", click(list, list.listgood_img));
		Object old = list.adapter;
		// Pulling up loads page 2 of the empty-keyword search, which has four goods.
		list.onPullUpToRefresh(pull);
		assertEquals("智利车厘子,新疆核桃,吐鲁番葡萄干,精品水果礼盒", shown(list, old));
		// Cleared so only a toast raised by this pull counts.
		ShadowToast.reset();
		// Page 2 is the last page, so a further pull up only shows a toast.
		list.onPullUpToRefresh(pull);
		awaitToast("已超出最大页码");
		// Position 1 is the first goods row after the header; its detail intent carries the goods'
		// aid and sid extras.
		pull.getRefreshableView().performItemClick(null, 1, 0);
		Intent detail = nextStarted(list);
		assertEquals(PurchaseActivityItmes.class.getName(), detail.getComponent().getClassName());
		assertEquals("6", detail.getStringExtra("aid"));
		assertEquals("9", detail.getStringExtra("sid"));
		// Sorting by price again after paging returns to the first page of that sort.
		assertEquals("吐鲁番葡萄干,赣南脐橙,海南香蕉,红富士苹果,泰国山竹", click(list, list.listgood_jiage));
		list.listgoods_sort.performClick();
		assertEquals(CommodityClassifyActivity.class.getName(), nextStarted(list).getComponent().getClassName());
	}

	@Test
	public void categoriesListTopsThenChildrenAndSearchOpensOrderSearch() throws Exception {
		final CommodityClassifyActivity tops = start(CommodityClassifyActivity.class, new Intent());
		// Rows appear once the server answers; returning null makes await retry while the list is
		// empty.
		List<View> rows = await(new Callable<List<View>>() {
			public List<View> call() {
				List<View> r = rows(tops.sort_list.getRefreshableView(), R.id.sort_type);
				return r.isEmpty() ? null : r;
			}
		});
		assertEquals(3, rows.size());
		assertEquals("水果", text(rows.get(0), R.id.sort_type));
		assertEquals("苹果 香蕉 橙子 芒果 进口水果", text(rows.get(0), R.id.sort_name));
		assertEquals("干货干果", text(rows.get(2), R.id.sort_type));
		// Position 3 is the third top category after the header row, and its SortId extra is 39.
		tops.sort_list.getRefreshableView().performItemClick(null, 3, 0);
		Intent next = nextStarted(tops);
		assertEquals("39", next.getStringExtra("SortId"));
		final CommodityClassifyActivity2 children = (CommodityClassifyActivity2) start(next);
		final ListView childList = ((PullToRefreshListView) children.findViewById(R.id.sort_list2)).getRefreshableView();
		rows = await(new Callable<List<View>>() {
			public List<View> call() {
				List<View> r = rows(childList, R.id.sort_type);
				return r.isEmpty() ? null : r;
			}
		});
		assertEquals(2, rows.size());
		assertEquals("坚果", text(rows.get(0), R.id.sort_type));
		// A child category has an empty sort_name line.
		assertEquals("", text(rows.get(0), R.id.sort_name));
		children.findViewById(R.id.srot_serachimg2).performClick();
		assertEquals(SerachOrderItemActivity.class.getName(), nextStarted(children).getComponent().getClassName());
		View field = children.findViewById(R.id.sort_et2);
		// A whole tap on the search field (down, move, up) opens the order search, as the icon
		// does.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		}
		assertEquals(SerachOrderItemActivity.class.getName(), nextStarted(children).getComponent().getClassName());
		// Exactly one start for the whole gesture, not one per touch event.
		assertNull(shadowOf(children).getNextStartedActivity()); // one tap, one search screen
		tops.srot_serachimg.performClick();
		assertEquals(SerachOrderItemActivity.class.getName(), nextStarted(tops).getComponent().getClassName());
	}

	@Test
	public void reviewsFromTheDetailShowRatesAndComments() throws Exception {
		PurchaseActivity hall = hall();
		ExpandableListView groups = (ExpandableListView) hall.findViewById(R.id.main_expandableListview);
		// Child 0 of group 3; its left image opens the detail through PurchaseTest.detail.
		View home = groups.getExpandableListAdapter().getChildView(3, 0, true, null, groups);
		PurchaseActivityItmes d = detail(hall, home.findViewById(R.id.purchase_imgleft));
		assertEquals("红富士苹果", text(d, R.id.item_title));
		// With three reviews, one in each grade, every share comes to 33%.
		assertEquals("好评33%", text(d, R.id.purchase_good));
		assertEquals("共3条评价", text(d, R.id.purchase_good_num));
		d.findViewById(R.id.purchase_good_num).performClick();
		final CommodityEvaluatorActivity rates = (CommodityEvaluatorActivity) start(nextStarted(d));
		// The rate page fills after its load, so the first share is awaited before the rest are
		// read.
		awaitText(rates, R.id.satisfaction_bf, "33%");
		assertEquals("33%", text(rates, R.id.ordinary_bf));
		assertEquals("33%", text(rates, R.id.no_ordinary_bf));
		assertEquals(33, rates.Article_score_nogood.getProgress());
		final ListView comments = ((PullToRefreshListView) rates.findViewById(R.id.evaluate_lv)).getRefreshableView();
		List<View> rows = await(new Callable<List<View>>() {
			public List<View> call() {
				List<View> r = rows(comments, R.id.evaluate_name);
				return r.isEmpty() ? null : r;
			}
		});
		// Header and footer rows are subtracted so only the three review rows are counted.
		assertEquals(3, comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount());
		assertEquals("赵六", text(rows.get(0), R.id.evaluate_name));
		assertEquals("物流太慢", text(rows.get(0), R.id.evaluate_description));
	}
}
