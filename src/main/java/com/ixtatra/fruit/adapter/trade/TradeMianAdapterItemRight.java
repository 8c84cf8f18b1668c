/*
 * Binds one goods entry of a purchase order to a row using the right-side view ids: name, a
 * quantity line and an image from a URL built on the bean's image path. Unlike the seller-side
 * item adapter, it sets no price. Image taps go to this adapter's onClick.
 */
package com.ixtatra.fruit.adapter.trade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.trade.PurchaseOrderBean;
import com.ixtatra.fruit.utils.ImageUtils;

import java.util.List;

/**
 * 采购订单中商品item的适配器
 *
 */
public class TradeMianAdapterItemRight extends CommonAdapter<PurchaseOrderBean.order> implements View.OnClickListener {


    public TradeMianAdapterItemRight(Context context, List<PurchaseOrderBean.order> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PurchaseOrderBean.order bean) {
        holder.setText(R.id.order_name_right,bean.getGoodsname());
        // A num of 2 yields 数量：2盒, since the value is concatenated as it comes.
        holder.setText(R.id.order_num_right, "数量："+ bean.getNum() + "盒");
        ImageView view = holder.getView(R.id.order_iv_right);
        ImageUtils.setImageFromUrl(view, "http://fruit.example" + bean.getImg(), R.color.white);
        registEvent(holder, bean);
    }

    private void registEvent(ViewHolder holder, final PurchaseOrderBean.order  bean) {

        holder.getView(R.id.order_iv_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
