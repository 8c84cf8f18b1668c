/*
 * Base list adapter that counts and indexes a list, gets a ViewHolder for each row (reusing the
 * holder of a recycled convertView) and lets the subclass fill it through convert. Subclasses
 * implement the two-argument convert and override the three-argument one when they need the row
 * position.
 */
package com.ixtatra.fruit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one row layout; subclasses bind a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mDatas;
	protected int mlayoutId;

	public CommonAdapter(Context context, List<T> datas, int layoutId) {
		this.mContext = context;
		this.mDatas = datas;
		this.mlayoutId = layoutId;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no rows from it.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row keeps the cached child views in its holder, so convert must set every field
		// it uses, or old values stay visible.
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mlayoutId, position);
		convert(holder, getItem(position), position);
		return holder.getConvertView();
	}

	public abstract void convert(ViewHolder holder, T t);

	public void convert(ViewHolder holder, T t, int position) {
		convert(holder, t);
	}
}
