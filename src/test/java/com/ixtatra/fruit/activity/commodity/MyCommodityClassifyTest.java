/*
 * Drives the supplier's own category screen through the main screen and the test server. open()
 * taps the category tile, starts the screen that tap launched, and waits until two things are
 * true: the top rows are visible, and the activity's oneListId and twoListId lists are filled.
 * fill() opens the add dialog and types into its two fields without pressing a button. The test
 * views one row's children and checks the toast for each field left empty. It then adds a category
 * with both spinners set and reopens the screen to find it listed.
 */
package com.ixtatra.fruit.activity.commodity;

import static com.ixtatra.fruit.activity.commodity.BusinessCommodityTest.awaitRows;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;

/** The supplier's own categories: top level, a row's children, adding one through the dialog. */
public class MyCommodityClassifyTest extends AppTest {
	static final String[] TOPS = {"热带水果", "温带水果", "干果", "礼盒"};

	/**
	 * Expects main to already show the commodity tab; the test clicks that tab and idles the
	 * looper before calling.
	 */
	static MyCommodityClassifyActivity open(Activity main) throws Exception {
		main.findViewById(R.id.fenlei_goods).performClick();
		final MyCommodityClassifyActivity a = (MyCommodityClassifyActivity) start(nextStarted(main));
		awaitRows((PullToRefreshListView) a.findViewById(R.id.mysort_list), R.id.mysort_item_name, TOPS);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Rows can appear before the id lists finish loading, so both sizes are waited
				// for; twoListId is expected to hold 3 entries.
				return a.oneListId.size() == TOPS.length && a.twoListId.size() == 3;
			}
		});
		return a;
	}

	static AlertDialog fill(Activity a, String name, String rand) {
		a.findViewById(R.id.title_righttextview).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.Sort_Name)).setText(name);
		((EditText) d.findViewById(R.id.Sort_sorting)).setText(rand);
		return d;
	}

	@Test
	public void rowsShowTheirChildrenAndAnAddedCategoryShowsWhenReopened() throws Exception {
		Activity main = start(login(SUPPLIER, PASSWORD));
		main.findViewById(R.id.mainfragment_commodity).performClick();
		ShadowLooper.idleMainLooper();
		MyCommodityClassifyActivity a = open(main);
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.mysort_list);
		ListView lv = list.getRefreshableView();
		lv.performItemClick(null, 1, 0);
		awaitRows(list, R.id.mysort_item_name, "芒果", "香蕉");
		// Each case is a name, a sort value and the toast expected for it.
		String[][] empty = {{"", "3", "分类名不能为空"}, {"葡萄", "", "排序不能为空"}};
		for (String[] c : empty) {
			// Reset before each case, so a toast from the previous case cannot satisfy awaitToast.
			ShadowToast.reset();
			fill(a, c[0], c[1]).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			awaitToast(c[2]);
		}
		AlertDialog d = fill(a, "葡萄", "3");
		((Spinner) d.findViewById(R.id.Sort_fenlei1)).setSelection(1);
		((Spinner) d.findViewById(R.id.Sort_fenlei2)).setSelection(0);
		// Lets the spinners' selection callbacks run before the dialog is submitted.
		ShadowLooper.idleMainLooper();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitToast("添加分类成功");
		// The open child list is unchanged; the new category shows up only once the screen is
		// reopened.
		awaitRows(list, R.id.mysort_item_name, "芒果", "香蕉");
		a.finish();
		a = open(main);
		list = (PullToRefreshListView) a.findViewById(R.id.mysort_list);
		// The added category is listed last among the children of the row at position 2.
		list.getRefreshableView().performItemClick(null, 2, 0);
		awaitRows(list, R.id.mysort_item_name, "苹果", "柑橘", "葡萄");
		list.getRefreshableView().performItemClick(null, 1, 0);
		// With no names given, awaitRows expects the list to be empty after this click.
		awaitRows(list, R.id.mysort_item_name);
	}
}
