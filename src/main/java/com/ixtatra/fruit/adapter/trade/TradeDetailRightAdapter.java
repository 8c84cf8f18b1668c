/*
 * Fills order-detail goods rows like TradeDetailAdapter, but also shows the evaluate button and
 * wires it by the goods' status. For status "0" the button opens CommodityPingJiaActivity with a
 * Bundle of order id, goods id, spec id and goods name under the extra key "pjsend". For "1" it
 * only shows a toast.
 */
package com.ixtatra.fruit.adapter.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.commodity.CommodityPingJiaActivity;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.trade.TradeDetailBean;
import com.ixtatra.fruit.utils.ToastUtil;

import java.util.List;

/**
 * 交易订单轴适配器
 *
 */
public class TradeDetailRightAdapter extends CommonAdapter<TradeDetailBean.goods> {
    /**
     * Order id put into every review request; it stays null when the three-argument constructor is
     * used, and the bundle then carries a null orderid.
     */
    private String orderid;

    public TradeDetailRightAdapter(Context context, List<TradeDetailBean.goods> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public TradeDetailRightAdapter(Context context, List<TradeDetailBean.goods> datas, int layoutId,String orderid) {
        super(context, datas, layoutId);
        this.orderid = orderid;
    }

    @Override
    public void convert(ViewHolder holder, final TradeDetailBean.goods bean) {
        holder.setText(R.id.commpdity_namehint, bean.getGoods_name());
        holder.setText(R.id.commpdity_sizehint, bean.getStdname());
        holder.setText(R.id.commpdity_sumhint, bean.getNum());
        holder.setText(R.id.commpdity_yuanjiahint, bean.getPrice());
        holder.setText(R.id.commpdity_jyjiagehint, bean.getNowprice());
        holder.setText(R.id.commpdity_sumpricehint, bean.getAllprice());
        holder.getView(R.id.evaluate_state_bt).setVisibility(View.VISIBLE);
        final Button pingjia = holder.getView(R.id.evaluate_state_bt);
        // A switch on a null String throws NullPointerException, so getStatus must not be null.
        // Statuses other than "0" and "1" leave the button's text and click listener as they were
        // before this bind.
        switch (bean.getStatus()) {
            case "0":
                holder.setText(R.id.evaluate_state_bt, "未评价");
                // bean is final so the listener captures it and sends this row's ids, not those of
                // a later bind.
                pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("orderid", orderid);
                        bundle.putString("goodsid", bean.getGoodsid());
                        bundle.putString("standid", bean.getStandid());
                        bundle.putString("goodname",bean.getGoods_name());
                        intent.putExtra("pjsend",bundle);
                        intent.setClass(mContext, CommodityPingJiaActivity.class);
                        mContext.startActivity(intent);

                    }
                });
                break;
            case "1":
                holder.setText(R.id.evaluate_state_bt, "已评价");
                pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShortToastMessage(mContext, "该商品已评价");
                    }
                });
                break;
        }

    }
}
