/*
 * Fills a review row from a CommodityEvaluatorActivityBean.Comments entry: user name, content and
 * time go into text views and the score into a rating bar, using the same view ids as the other
 * review adapters.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.commodity.CommodityEvaluatorActivityBean;

import java.util.List;

public class PurchaseActivityItmesAdapterBFB extends CommonAdapter<CommodityEvaluatorActivityBean.Comments> {

    private Context context;
    public PurchaseActivityItmesAdapterBFB(Context context, List<CommodityEvaluatorActivityBean.Comments> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    /**
     * Float.valueOf converts the score before it reaches the rating bar; if getScore returns text,
     * non-numeric text throws NumberFormatException and stops the bind.
     */
    @Override
    public void convert(final ViewHolder holder, CommodityEvaluatorActivityBean.Comments bean) {
        holder.setText(R.id.evaluate_name, bean.getUsername());
        holder.setText(R.id.evaluate_description, bean.getContent());
        holder.setText(R.id.evaluate_time, bean.getTime());
        holder.setRatingBar(R.id.evaluate_ratingbar,Float.valueOf(bean.getScore()));
    }
}
