/*
 * Binds each PurchaseActivityItmesBean to a review row, writing the user name, review text and
 * time into three text views and the score into a rating bar, through the convert hook overridden
 * from CommonAdapter.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBean;

import java.util.List;

public class PurchaseActivityItmesAdapter extends CommonAdapter<PurchaseActivityItmesBean> {

    private Context context;
    public PurchaseActivityItmesAdapter(Context context, List<PurchaseActivityItmesBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    /**
     * The score goes to the rating bar exactly as the bean returns it, without the Float.valueOf
     * step used by the other review adapters here.
     */
    @Override
    public void convert(final ViewHolder holder, PurchaseActivityItmesBean bean) {
        holder.setText(R.id.evaluate_name, bean.getUsername());
        holder.setText(R.id.evaluate_description, bean.getContent());
        holder.setText(R.id.evaluate_time, bean.getTime());
        holder.setRatingBar(R.id.evaluate_ratingbar,bean.getScore());

    }
}
