/*
 * Renders the seller's order list. Each row shows the order number, time and total, sets the
 * action button's label and the price-change button's visibility from the order status, and embeds
 * a nested list of the order's goods through TradeMianAdapterItem. Tapping the order number or any
 * nested goods row opens TradeDetailActivity, and the price-change button opens
 * ChangePriceActivity. The action button shows a toast for each status and opens SendGoodsActivity
 * only for status "2". Every listener is recreated on each bind and captures that row's order id
 * and status.
 */
package com.ixtatra.fruit.adapter.trade;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.trade.ChangePriceActivity;
import com.ixtatra.fruit.activity.trade.SendGoodsActivity;
import com.ixtatra.fruit.activity.trade.TradeDetailActivity;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.trade.TradeSaleOrderBean;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.view.ListViewForScrollView;

import java.util.List;

/**
 * 所有订单Activity下的App适配器
 *
 */
public class TradeMianAdapter extends CommonAdapter<TradeSaleOrderBean> {
    public TradeMianAdapter(Context context, List<TradeSaleOrderBean> response, int layoutId) {
        super(context, response, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TradeSaleOrderBean bean) {
        // Both values are final so the listeners below capture them for each bind. status must not
        // be null, because both switches on it would then throw NullPointerException.
        final String orderid = bean.getOrderid();
        final String status = bean.getStatus();
        holder.setText(R.id.order_id, "订单号:" + orderid);
        holder.setText(R.id.order_time, bean.getTimeline());
        holder.setText(R.id.order_sum, "订单总额:￥" + bean.getOrder_amount());
        //交易列表item
        switch (status) {
            // Only status "0" shows the price-change button. Every other listed status hides it,
            // and statuses outside "0"–"6" leave both buttons untouched.
            case "0":
                // This label and the toast in the action button's handler both depend on the same
                // status string, so a new status needs a case in each switch.
                holder.setText(R.id.trade_send, "催付款");
                holder.setText(R.id.change_price, "修改价格");
                holder.getView(R.id.change_price).setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.setText(R.id.trade_send, "已付款");
                holder.getView(R.id.change_price).setVisibility(View.GONE);
                break;
            case "2":
                holder.setText(R.id.trade_send, "待发货");
                holder.getView(R.id.change_price).setVisibility(View.GONE);
                break;
            case "3":
                holder.setText(R.id.trade_send, "已发货");
                holder.getView(R.id.change_price).setVisibility(View.GONE);
                break;
            case "4":
                holder.setText(R.id.trade_send, "已收货");
                holder.getView(R.id.change_price).setVisibility(View.GONE);
                break;
            case "5":
                holder.setText(R.id.trade_send, "完成");
                holder.getView(R.id.change_price).setVisibility(View.GONE);
                break;
            case "6":
                holder.setText(R.id.trade_send, "取消订单");
                holder.getView(R.id.change_price).setVisibility(View.GONE);
                break;
        }
        //交易列表item中的ItmeListView
        ListViewForScrollView listViewForScrollView = holder.getView(R.id.oder_itmsclv);
        // A fresh nested adapter is built on every bind over this order's goods list, so the
        // nested list matches the bean now bound to the recycled row.
        TradeMianAdapterItem adapter = new TradeMianAdapterItem(mContext, bean.getOrder(), R.layout.fragment_trade_item);
        listViewForScrollView.setAdapter(adapter);
        listViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The clicked position is ignored: any goods row opens the detail for the whole
                // order, passed under the extra key "SendDetailssId".
                Intent intent = new Intent(mContext, TradeDetailActivity.class);
                intent.putExtra("SendDetailssId", orderid);
                mContext.startActivity(intent);
            }
        });
        //调价:修改价格
        holder.getView(R.id.change_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChangePriceActivity.class);
                // Only the order id is passed, and the button is visible only for status "0", as
                // set by the first switch.
                intent.putExtra("ChangePrice", orderid);
                mContext.startActivity(intent);
            }
        });
        //发货按钮
        holder.getView(R.id.trade_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built on every tap but started only in the "2" branch. For the
                // other listed statuses the tap just shows a toast, and unlisted statuses do
                // nothing.
                Intent intent = new Intent(mContext, SendGoodsActivity.class);
                intent.putExtra("SendGoodsId", orderid);
                switch (status) {
                    case "0":
                        ToastUtil.showShortToastMessage(mContext, "已经提示买家付款。");
                        break;
                    case "1":
                        ToastUtil.showShortToastMessage(mContext, "已付款");
                        break;
                    case "2":
                        ToastUtil.showShortToastMessage(mContext, "待发货");
                        mContext.startActivity(intent);
                        break;
                    case "3":
                        ToastUtil.showShortToastMessage(mContext, "已发货");
                        break;
                    case "4":
                        ToastUtil.showShortToastMessage(mContext, "买家已收货");
                        break;
                    case "5":
                        ToastUtil.showShortToastMessage(mContext, "订单已完成");
                        break;
                    case "6":
                        ToastUtil.showShortToastMessage(mContext, "订单取消");
                        break;
                }
            }
        });
        //订单号点击
        holder.getView(R.id.order_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TradeDetailActivity.class);
                // Uses the same activity and extra key as the nested-list click, so both paths
                // land on the same order detail.
                intent.putExtra("SendDetailssId", orderid);
                mContext.startActivity(intent);
            }
        });
    }

    private void registEvent(ViewHolder holder, TradeSaleOrderBean response) {

    }

}
