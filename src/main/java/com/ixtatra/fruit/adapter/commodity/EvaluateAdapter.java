/*
 * Shows evaluation rows, each with the bean's name text and a rating bar set from the bean's
 * rating value.
 */
package com.ixtatra.fruit.adapter.commodity;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.commodity.EvaluateBean;

import java.util.List;

public class EvaluateAdapter extends CommonAdapter<EvaluateBean>{

	public EvaluateAdapter(Context context, List<EvaluateBean> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, EvaluateBean bean) {
		holder.setText(R.id.evaluate_name, bean.getmName());
		// The rating goes through the holder's setRatingBar helper, so the row layout must contain
		// a rating bar with the evaluate_ratingbar id.
		holder.setRatingBar(R.id.evaluate_ratingbar, bean.getmRatingBar());
		
	}

}
