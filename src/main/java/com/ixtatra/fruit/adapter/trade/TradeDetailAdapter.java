/*
 * Fills each order-detail goods row with name, spec, quantity, original price, deal price and line
 * total, taken straight from TradeDetailBean.goods.
 */
package com.ixtatra.fruit.adapter.trade;

import android.content.Context;
import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.trade.TradeDetailBean;

import java.util.List;

/**
 * 交易订单轴适配器
 *
 */
public class TradeDetailAdapter extends CommonAdapter<TradeDetailBean.goods> {
    public TradeDetailAdapter(Context context, List<TradeDetailBean.goods> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TradeDetailBean.goods bean) {
        holder.setText(R.id.commpdity_namehint, bean.getGoods_name());
        holder.setText(R.id.commpdity_sizehint, bean.getStdname());
        holder.setText(R.id.commpdity_sumhint, bean.getNum());
        holder.setText(R.id.commpdity_yuanjiahint, bean.getPrice());
        holder.setText(R.id.commpdity_jyjiagehint, bean.getNowprice());
        holder.setText(R.id.commpdity_sumpricehint, bean.getAllprice());
        // The row carries an evaluate button that this adapter always hides, while
        // TradeDetailRightAdapter shows the button with the same view id.
        holder.getView(R.id.evaluate_state_bt).setVisibility(View.GONE);
    }
}
