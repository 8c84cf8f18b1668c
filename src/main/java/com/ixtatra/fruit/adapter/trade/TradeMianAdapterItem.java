/*
 * Binds one goods entry of a seller order to a row inside TradeMianAdapter's nested list: name,
 * quantity line, price and an image loaded from a URL built from the bean's image path. Image taps
 * go to this adapter's onClick.
 */
package com.ixtatra.fruit.adapter.trade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.trade.TradeSaleOrderBean;
import com.ixtatra.fruit.utils.ImageUtils;

import java.util.List;

/**
 * 交易Activity下平台Fragment的item的适配器
 *
 */
public class TradeMianAdapterItem extends CommonAdapter<TradeSaleOrderBean.order> implements View.OnClickListener {


    public TradeMianAdapterItem(Context context, List<TradeSaleOrderBean.order> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TradeSaleOrderBean.order bean) {
        holder.setText(R.id.order_name,bean.getGoodsname());
        // A num of 3 renders as 数量：3盒, the value placed between a fixed prefix and a unit suffix.
        holder.setText(R.id.order_num, "数量："+ bean.getNum() + "盒");
        holder.setText(R.id.order_money_num, bean.getPrice());
        ImageView view = holder.getView(R.id.order_iv);
        ImageUtils.setImageFromUrl(view, "http://fruit.example" + bean.getImg(), R.color.white);
        registEvent(holder, bean);
    }

    private void registEvent(ViewHolder holder, final TradeSaleOrderBean.order bean) {

        // The adapter itself listens for every row's image, so onClick receives only the view.
        holder.getView(R.id.order_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
