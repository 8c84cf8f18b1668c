/*
 * Exercises the publish form after a supplier login. Both image views open an action sheet. Item 0
 * starts a camera capture whose result is held back. Item 1 starts a gallery pick, which the test
 * answers with a registered PNG stream and a PathCursor for its content URI, checking that only
 * the tapped view changes. The held camera result is then delivered and lands in the last view
 * tapped. After that the tags are checked as a single choice by text colour, the category button
 * starts the browser, and publish shows a toast.
 */
package com.ixtatra.fruit.activity.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import com.ixtatra.fruit.AppTest;
import com.ixtatra.fruit.R;

/** The publish form: image action sheet (camera, gallery pick shown), tag buttons, category browser, publish. */
public class PublishCommodityTest extends AppTest {

	/** A gallery row: the DATA column (file path) of the picked image. */
	static class PathCursor extends BaseCursor {
		/**
		 * Every column name maps to index 0 and getString ignores the index, so any column the
		 * activity asks for yields the fixed path.
		 */
		public int getColumnIndexOrThrow(String column) {
			return 0;
		}

		public boolean moveToFirst() {
			// Reports one row, so the activity reads the path without moving further.
			return true;
		}

		public String getString(int column) {
			return "/sdcard/DCIM/pick.png";
		}

		/**
		 * close and deactivate do nothing, so the activity can release the cursor.
		 */
		public void close() {
		}

		public void deactivate() {
		}
	}

	@Test
	public void imagesFromCameraOrGalleryTagsCategoryAndPublish() throws Exception {
		login(SUPPLIER, PASSWORD);
		Activity a = start(PublishCommodityActivity.class, new Intent());
		ShadowActivity sa = shadowOf(a);
		a.findViewById(R.id.add_img).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Kept until after the gallery loop, when its result is finally delivered.
		ShadowActivity.IntentForResult camera = sa.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		int[] views = {R.id.add_img, R.id.add_img_xq};
		for (int i = 0; i < views.length; i++) {
			// Both drawables are captured so the test can check that the untapped view keeps the
			// very same instance.
			Drawable[] before = {((ImageView) a.findViewById(R.id.add_img)).getDrawable(),
					((ImageView) a.findViewById(R.id.add_img_xq)).getDrawable()};
			a.findViewById(views[i]).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
			assertEquals("image/*", pick.intent.getType());
			Uri uri = Uri.parse("content://pick.gallery/" + (i + 1));
			final ByteArrayOutputStream png = new ByteArrayOutputStream();
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
			// The supplier builds a new stream on each call, so the image bytes can be read more
			// than once.
			shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, new Supplier<InputStream>() {
				public InputStream get() {
					return new ByteArrayInputStream(png.toByteArray());
				}
			});
			shadowOf(a.getContentResolver()).setCursor(uri, new PathCursor());
			sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
			Drawable shown = ((ImageView) a.findViewById(views[i])).getDrawable();
			assertTrue(shown instanceof BitmapDrawable);
			assertFalse(before[i] instanceof BitmapDrawable);
			// With i=0 the other view is add_img_xq; with i=1 it is add_img.
			assertSame(before[1 - i], ((ImageView) a.findViewById(views[1 - i])).getDrawable());
		}
		Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888); // the camera's, in the last slot tapped
		sa.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// assertSame proves the bitmap from the "data" extra is shown as is; the slot is
		// add_img_xq because views[1] was tapped last in the loop.
		assertSame(photo, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.add_img_xq)).getDrawable()).getBitmap());
		int[] tags = {R.id.label_rx, R.id.label_cx, R.id.label_zj, R.id.label_cz, R.id.label_zx, R.id.label_th};
		for (int tag : tags) {
			a.findViewById(tag).performClick();
			for (int other : tags) {
				// After each click only that tag is white (0xFFFFFFFF) and every other is
				// 0xFF333333.
				assertEquals(other == tag ? 0xFFFFFFFF : 0xFF333333, ((Button) a.findViewById(other)).getCurrentTextColor());
			}
		}
		a.findViewById(R.id.selection_sort).performClick();
		assertEquals(CommodityClassifyActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.commodity_publish).performClick();
		awaitToast("发布");
		assertEquals(0xFFFFFFFF, ((Button) a.findViewById(R.id.label_th)).getCurrentTextColor()); // the chosen label stays
	}
}
