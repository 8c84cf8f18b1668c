/*
 * Lists delivery addresses, showing the area, consignee and phone. When given a selection map, it
 * keeps each row's check box in step with that map. The map is keyed by row position and held by
 * reference, so ticks made in the list show up for the caller that passed it in or reads it
 * through getIsChecked. The position-aware convert first fills the text through the two-argument
 * convert, then rewires the box.
 */
package com.ixtatra.fruit.adapter.commodity;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.shopbus.SubmitOrdersBean.AreaList;

import java.util.HashMap;
import java.util.List;

public class SubmitOrdersAdapter extends CommonAdapter<AreaList> {
	private CheckBox checkBox;
	/**
	 * Maps row position to checked state. It stays null after the short constructor unless
	 * setIsChecked is called, and while it is null no box gets a listener.
	 */
	private HashMap<Integer, Boolean> isChecked;

	public SubmitOrdersAdapter(Context context, List<AreaList> datas,
			int layoutId, List beSelectedData,
			HashMap<Integer, Boolean> isChecked) {
		super(context, datas, layoutId);
		this.isChecked=isChecked;
	}
	public SubmitOrdersAdapter(Context context, List<AreaList> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}
	
	
	public HashMap<Integer, Boolean> getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(HashMap<Integer, Boolean> isChecked) {
		this.isChecked = isChecked;
	}

	@Override
	public void convert(ViewHolder holder, AreaList bean) {
		holder.setText(R.id.orders_adresstx, bean.getArea());
		holder.setText(R.id.orders_name, "收货人:"+bean.getConsignee());
		holder.setText(R.id.orders_phone,"电话："+ bean.getMobile());
		CheckBox view = holder.getView(R.id.orders_adress_check);
	}

	/** Binds the row, then its box to the row's entry in the selection map, when one was supplied. */
	@Override
	public void convert(ViewHolder holder, AreaList bean, final int position) {
		convert(holder, bean);
		CheckBox view = holder.getView(R.id.orders_adress_check);
		// The old listener must be detached first. Otherwise setChecked below could fire a
		// listener left from an earlier bind of this view, which would store this row's state
		// under that earlier row's position.
		view.setOnCheckedChangeListener(null);
		if (isChecked != null) {
			// A position missing from the map counts as unchecked. With an empty map every box
			// shows clear, and ticking row 2 stores 2 mapped to true.
			view.setChecked(Boolean.TRUE.equals(isChecked.get(position)));
			view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
					isChecked.put(position, checked);
				}
			});
		}
	}

}
