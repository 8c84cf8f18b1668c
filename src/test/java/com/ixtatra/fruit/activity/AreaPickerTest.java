/*
 * Drives the area picker dialog that the certification screen's area field opens. The province
 * spinner loads first, and each pick loads the next level. Picking a city without counties shows a
 * toast and leaves the county spinner empty. pickCityWithoutCounties takes the opener and label as
 * plain views, so it can run the same pick for any screen that opens this picker.
 */
package com.ixtatra.fruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.Callable;

import org.junit.Test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.shop.EnterpriseCertificationActivity;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The province / city / county picker (AbstractActivity.PostAdress) as the certification screen opens it. */
public class AreaPickerTest extends AppTest {

	@Test
	public void spinnersFillLevelByLevelAndACityWithoutCountiesClearsTheCounty() throws Exception {
		EnterpriseCertificationActivity screen = start(EnterpriseCertificationActivity.class, new Intent());
		TextView area = (TextView) screen.findViewById(R.id.firm_areabt);
		assertEquals("广东省东莞市", pickCityWithoutCounties(area, area));
	}

	/** Opens the picker, picks 广东 / 东莞 after 广州's counties showed, confirms; returns the label's text. */
	public static String pickCityWithoutCounties(View opener, View label) throws Exception {
		// Cleared first so the await below can't return a dialog left from an earlier step.
		ShadowAlertDialog.reset();
		opener.performClick();
		final AlertDialog dialog = await(new Callable<AlertDialog>() {
			public AlertDialog call() {
				return ShadowAlertDialog.getLatestAlertDialog();
			}
		});
		Spinner province = (Spinner) dialog.findViewById(R.id.spinner_province);
		final Spinner city = (Spinner) dialog.findViewById(R.id.spinner_city);
		final Spinner county = (Spinner) dialog.findViewById(R.id.spinner_county);
		// Two provinces are offered; the first province's cities and its first city's counties
		// load without any pick.
		assertEquals(2, province.getCount());
		assertEquals("浙江", province.getItemAtPosition(0));
		awaitItem(city, 1, "宁波");
		awaitItem(county, 1, "余杭区");
		province.setSelection(1);
		awaitItem(city, 1, "东莞");
		// After the province changes, the county list belongs to the new first city and is checked
		// at index 0.
		awaitItem(county, 0, "天河区");
		settle(); // the spinners fire twice: let the repeated answers land before the next pick
		city.setSelection(1);
		awaitToast("占时无县级市");
		settle();
		// No county stays selected, so nothing stale from the earlier city remains.
		assertNull(county.getSelectedItem());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return ((TextView) label).getText().toString();
	}

	/**
	 * Idles a fixed 30 rounds, at least 600 ms, rather than waiting on a condition.
	 */
	public static void settle() throws Exception {
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}

	/**
	 * True only once the spinner has more than i items and item i equals name.
	 */
	static void awaitItem(final Spinner s, final int i, final String name) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return s.getCount() > i && name.equals(s.getItemAtPosition(i));
			}
		});
	}
}
