package com.ixtatra.fruit.adapter.index;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Advert carousel pages. With more than one image the pages go on endlessly and page p shows
 * image p % size, so the pager can keep moving forward.
 */
public class PurchaseItemsAdapter extends PagerAdapter {

	private final List<ImageView> list;

	public PurchaseItemsAdapter(List<ImageView> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size() > 1 ? Integer.MAX_VALUE : list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = list.get(position % list.size());
		// With two images the same view also backs a neighbour page, so it moves here.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// With two images the view may already show another page; it is moved, not removed.
		if (list.size() > 2) {
			container.removeView((View) object);
		}
	}
}
