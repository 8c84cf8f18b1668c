package com.ixtatra.fruit.activity.shop;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.MainActivity;
import com.ixtatra.fruit.fragment.shop.ShopMianFragment;
import com.ixtatra.fruit.utils.DataUtils;

/** Shop tests: reach the shop tab, answer photo picks and the area picker, read texts and list rows. */
public abstract class ShopTest extends AppTest {

	/** The gallery: content://gallery.test/<name> is the file <name> in the app's cache folder. */
	public static class Gallery extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
			c.addRow(new Object[] {new File(getContext().getCacheDir(), uri.getLastPathSegment()).getPath()});
			return c;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	public static MainActivity shopTab(String mobile) throws Exception {
		MainActivity main = (MainActivity) start(login(mobile, PASSWORD));
		main.findViewById(R.id.mainfragment_shop).performClick();
		ShadowLooper.idleMainLooper();
		return main;
	}

	public static View shopView(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof ShopMianFragment) {
				return f.getView();
			}
		}
		return null;
	}

	/** Clicks the view in the root and returns the screen that click starts. */
	public static Activity open(Activity from, View root, int id) throws Exception {
		root.findViewById(id).performClick();
		return start(nextStarted(from));
	}

	/** A gallery file of this name, then a content Uri for it. */
	public static Uri photo(String name) throws Exception {
		Robolectric.setupContentProvider(Gallery.class, "gallery.test");
		FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
		out.write(name.getBytes("UTF-8"));
		out.close();
		return Uri.parse("content://gallery.test/" + name);
	}

	/** Answers the pending pick (gallery) with the photo, and the crop that follows, if any, with a bitmap. */
	public static void answerPick(Activity a, String name) throws Exception {
		ShadowActivity s = shadowOf(a);
		s.getNextStartedActivity(); // the same intent sits in both started lists
		s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo(name)));
		ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
		if (crop != null) {
			s.getNextStartedActivity();
			s.receiveResult(crop.intent, Activity.RESULT_OK,
					new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		}
	}

	/** Opens the photo sheet's item (0 camera, 1 gallery), cancels it, and checks that no crop follows. */
	public static void cancelPick(Activity a, View button, int item) {
		ShadowActivity s = shadowOf(a);
		while (s.getNextStartedActivityForResult() != null) { // what was started before
		}
		button.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		s.getNextStartedActivity();
		s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(s.getNextStartedActivityForResult());
	}

	/** Clicks the view that opens the photo sheet, picks 从相册中选择 and answers with the photo. */
	public static void pickPhoto(Activity a, View button, String name) throws Exception {
		button.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		answerPick(a, name);
	}

	/** Clicks the view that opens a dialog and waits for a new one to show. */
	public static AlertDialog awaitDialog(View opener) throws Exception {
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		opener.performClick();
		return await(new Callable<AlertDialog>() {
			public AlertDialog call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != before && d != null && d.isShowing() ? d : null;
			}
		});
	}

	/** Opens the area picker, waits until the first county is chosen and confirms (浙江 杭州 西湖区). */
	public static void pickArea(View opener) throws Exception {
		final AlertDialog d = awaitDialog(opener);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ((Spinner) d.findViewById(R.id.spinner_county)).getCount() > 0;
			}
		});
		ShadowLooper.idleMainLooper();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** What the range pickDates picks is sent as: start|finish in milliseconds. */
	static final String DATES = DataUtils.getStringToDate("2016年1月1日") + "|" + DataUtils.getStringToDate("2019年12月31日");

	/** Opens the date-range dialog, picks 2016-01-01 .. 2019-12-31 and confirms. */
	public static void pickDates(View opener) throws Exception {
		AlertDialog d = awaitDialog(opener);
		((DatePicker) d.findViewById(R.id.datePicker_start)).updateDate(2016, 0, 1);
		((DatePicker) d.findViewById(R.id.datePicker_end)).updateDate(2019, 11, 31);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	public static Map<String, Object> user(String mobile) {
		return server.state.find("users", "mobile", mobile);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static void awaitText(final View root, final int id, final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(text(root, id));
			}
		});
	}

	/** The texts of each row of the list, "|" after each text, "\n" after each row. */
	public static String rows(View list) {
		ListView lv = list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (ListView) list;
		ListAdapter ad = lv.getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = ad == null ? 0 : lv.getHeaderViewsCount(); ad != null && i < ad.getCount() - lv.getFooterViewsCount(); i++) {
			texts(ad.getView(i, null, lv), b);
			b.append('\n');
		}
		return b.toString();
	}

	static void texts(View v, StringBuilder b) {
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append('|');
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			texts(((ViewGroup) v).getChildAt(i), b);
		}
	}

	public static String awaitRows(final View root, final int id, final int count) throws Exception {
		return await(new Callable<String>() {
			public String call() {
				String r = rows(root.findViewById(id));
				return r.split("\n", -1).length - 1 == count ? r : null;
			}
		});
	}
}
