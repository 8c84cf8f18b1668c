/*
 * Binds pending-shipment order rows, copying buyer nickname, time, description, order number,
 * counts, payment, freight and status text straight from TradeMianBean. Each row's send button
 * shares this adapter as its click listener, and onClick dispatches on the view id to open
 * SendGoodsActivity.
 */
package com.ixtatra.fruit.adapter.trade;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.trade.SendGoodsActivity;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.trade.TradeMianBean;

import java.util.List;

/**
 * 待发货订单列表的适配器
 *
 */
public class TradeWaitAdapter extends CommonAdapter<TradeMianBean> implements View.OnClickListener {
    /**
     * Kept in its own field so onClick, which receives only the view, can start the activity.
     */
    private Context context;

    public TradeWaitAdapter(Context context, List<TradeMianBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, TradeMianBean bean) {
        holder.setText(R.id.trade_waitid,bean.getNickName());
        holder.setText(R.id.trade_waittime,bean.getTime());
        holder.setText(R.id.trade_waitname, bean.getDesc());
        holder.setText(R.id.trade_waitorder, bean.getOrderNums());
        holder.setText(R.id.trade_waitnum, bean.getNumbers());
        holder.setText(R.id.trade_waitmoney, bean.getOrderPay());
        holder.setText(R.id.trade_waitfreight_num, bean.getFreight());
        holder.setText(R.id.trade_waititme_state,bean.getOrderStatus());
        registEvent(holder, bean);
    }

    private void registEvent(ViewHolder holder, TradeMianBean bean) {

        holder.getView(R.id.trade_waitsend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trade_waitsend:
                // The intent carries no extras, so the send screen is not told which row's order
                // was tapped, and every row launches it the same way.
                context.startActivity(new Intent(context, SendGoodsActivity.class));
                break;
            default:
                break;
        }

    }
}
