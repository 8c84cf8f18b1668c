/*
 * Binds each goods entry of an order search result to one list row: name, a quantity line, price
 * and an image loaded from a URL built from the bean's image path. Taps on the image are routed to
 * this adapter's own onClick.
 */
package com.ixtatra.fruit.adapter.trade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.trade.TradeSearchOrderBean;
import com.ixtatra.fruit.utils.ImageUtils;

import java.util.List;

/**
 * 订单搜索结果中商品item的适配器
 *
 */
public class SerachOrderItemActivityAdapter extends CommonAdapter<TradeSearchOrderBean.goods> implements View.OnClickListener {


    public SerachOrderItemActivityAdapter(Context context, List<TradeSearchOrderBean.goods> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TradeSearchOrderBean.goods bean) {
        holder.setText(R.id.order_name,bean.getGoodsname());
        // Quantity sits between a fixed prefix and a unit suffix, so a num of 3 shows as 数量：3盒.
        holder.setText(R.id.order_num, "数量："+ bean.getNum() + "盒");
        holder.setText(R.id.order_money_num, bean.getPrice());
        ImageView view = holder.getView(R.id.order_iv);
        ImageUtils.setImageFromUrl(view, "http://fruit.example" + bean.getImg(), R.color.white);
        registEvent(holder, bean);
    }

    private void registEvent(ViewHolder holder, final TradeSearchOrderBean.goods bean) {

        // One adapter instance listens for every row's image, so onClick gets only the tapped view
        // and not the bean.
        holder.getView(R.id.order_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
