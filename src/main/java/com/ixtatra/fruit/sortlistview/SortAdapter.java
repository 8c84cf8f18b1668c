/*
 * Binds SortModel rows to a list that shows a letter header above the first row of each group.
 * getPositionForSection finds that first row by a scan from the top. The adapter keeps the
 * caller's list, not a copy, and updateListView swaps it in.
 */
package com.ixtatra.fruit.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.utils.ImageUtils;

import java.util.List;

/**
 * Customer rows; the first row of each letter group shows the letter above it.
 */
public class SortAdapter extends BaseAdapter {

	private final Context mContext;
	/**
	 * Held by reference, so any change the caller makes shows up at the next refresh.
	 */
	private List<SortModel> list;

	public SortAdapter(Context mContext, List<SortModel> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/** Replaces the rows, for instance with a filtered list. */
	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.fragment_client_all_item, parent, false);
		}
		SortModel model = list.get(position);
		TextView catalog = (TextView) view.findViewById(R.id.catalog);
		String letters = model.getSortLetters();
		// The header shows only when this row is the first one whose letter matches. This relies
		// on the list already being sorted so that each letter's rows sit together.
		if (letters != null && letters.length() > 0 && position == getPositionForSection(letters.charAt(0))) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(letters);
		} else {
			catalog.setVisibility(View.GONE);
		}
		((TextView) view.findViewById(R.id.cltag_nickname)).setText(model.getUser_name());
		((TextView) view.findViewById(R.id.client_phone)).setText(model.getMobile());
		// The portrait value is appended to a fixed host, so it is expected to be a path that
		// begins with a slash.
		ImageUtils.setImageFromUrl((ImageView) view.findViewById(R.id.headiv),
				"http://img.shop.example" + model.getPortrait(), R.drawable.title2);
		return view;
	}

	/** First row whose sort letter starts with the given letter, or -1. */
	public int getPositionForSection(int section) {
		// Each call scans from the top, so binding one row can take up to getCount() comparisons.
		for (int i = 0; i < getCount(); i++) {
			String letters = list.get(i).getSortLetters();
			// Comparison is on the uppercased first character, so "b" and "B" both match section
			// 'B'.
			if (letters != null && letters.length() > 0 && letters.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}
}
