/*
 * Fills a review row from a PurchaseActivityItmesBeans.Comments entry, writing user name, content
 * and time into text views and the score into a rating bar with the same view ids as the other
 * review adapters.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.index.PurchaseActivityItmesBeans;

import java.util.List;

public class PurchaseActivityItmesAdapterDeatil extends CommonAdapter<PurchaseActivityItmesBeans.Comments> {

    private Context context;
    public PurchaseActivityItmesAdapterDeatil(Context context, List<PurchaseActivityItmesBeans.Comments> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    /**
     * The score passes through Float.valueOf first; if getScore returns text, non-numeric text
     * throws NumberFormatException during the bind.
     */
    @Override
    public void convert(final ViewHolder holder, PurchaseActivityItmesBeans.Comments bean) {
        holder.setText(R.id.evaluate_name, bean.getUsername());
        holder.setText(R.id.evaluate_description, bean.getContent());
        holder.setText(R.id.evaluate_time, bean.getTime());
        holder.setRatingBar(R.id.evaluate_ratingbar,Float.valueOf(bean.getScore()));
    }
}
