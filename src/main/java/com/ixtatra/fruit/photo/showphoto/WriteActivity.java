/*
 * Shows a grid of the photos picked so far, followed by one extra cell that opens the system
 * picker. A subclass calls setGridViewForListView with its grid. onActivityResult turns a returned
 * uri into a file path, appends it to imgPath, and refreshes the grid. The list only grows, and
 * getImgPath returns that same live list.
 */
package com.ixtatra.fruit.photo.showphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtatra.fruit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with a grid of picked photos: one cell per picked file, and a last cell that opens the
 * gallery to add one more. getImgPath gives the files' paths in pick order.
 */
public class WriteActivity extends FragmentActivity {

	// Apart from the 1..3 a subclass may use for camera, gallery and crop.
	private static final int PHOTO_REQUEST_ADD = 100;
	/**
	 * Paths in pick order; the adapter, the click handler and getImgPath all read this one list.
	 */
	private final List<String> imgPath = new ArrayList<String>();
	/**
	 * null until setGridViewForListView runs, so the grid must be set up before any pick result
	 * can arrive.
	 */
	private BaseAdapter gridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before any content is set, so a subclass calls
		// setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setGridViewForListView(final Context context, GridViewForListView gridView) {
		gridAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				// One more cell than there are paths: with 2 photos there are 3 cells, and the
				// cell at position 2 is the add cell.
				return imgPath.size() + 1;
			}

			@Override
			public Object getItem(int position) {
				// null marks the add cell, which has no path behind it.
				return position < imgPath.size() ? imgPath.get(position) : null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.griditem_addpic, parent, false);
				}
				ImageView img = (ImageView) convertView.findViewById(R.id.imageView1);
				if (position < imgPath.size()) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes at 1/4 of the width and 1/4 of the height, for example 4000x3000
					// becomes 1000x750, which is 1/16 of the pixels. This keeps grid thumbnails
					// small in memory.
					options.inSampleSize = 4;
					img.setImageBitmap(BitmapFactory.decodeFile(imgPath.get(position), options));
				} else {
					// A recycled view may still show a photo, so the add cell's image is always
					// reset here.
					img.setImageResource(R.drawable.jiahaohuise);
				}
				return convertView;
			}
		};
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the add cell reacts to a tap; tapping a photo cell does nothing.
				if (position == imgPath.size()) {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("image/*");
					startActivityForResult(intent, PHOTO_REQUEST_ADD);
				}
			}
		});
	}

	public List<String> getImgPath() {
		return imgPath;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes, a cancelled pick, or a missing intent are all ignored
		// here; super has already been given them.
		if (requestCode == PHOTO_REQUEST_ADD && resultCode == RESULT_OK && data != null) {
			String path = pickedPath(data.getData());
			if (path != null) {
				// Duplicates are not checked, so picking the same image twice shows it twice.
				imgPath.add(path);
				gridAdapter.notifyDataSetChanged();
			}
		}
	}

	/** File path of a picked image: the path of a file: uri, the DATA column of a content: uri. */
	private String pickedPath(Uri uri) {
		if (uri == null) {
			return null;
		}
		String scheme = uri.getScheme();
		// A uri with no scheme is treated as a bare file path, just like a file: uri.
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
			return uri.getPath();
		}
		String data = null;
		// A scheme other than file or content makes this return null, so the pick is dropped.
		if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = getContentResolver().query(uri,
					new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						data = cursor.getString(index);
					}
				}
				// Closed on every path once the query returned a cursor, even when the cursor was
				// empty.
				cursor.close();
			}
		}
		return data;
	}
}
