/*
 * Binds each ShopDtBean to a row by copying its day, name, id, time and message values into five
 * text views by id, one field per view, with no formatting or conversion between the bean and the
 * view.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.adapter.CommonAdapter;
import com.ixtatra.fruit.adapter.ViewHolder;
import com.ixtatra.fruit.domain.index.ShopDtBean;

import java.util.List;

public class ShopDtAdapter extends CommonAdapter<ShopDtBean> {

    public ShopDtAdapter(Context context, List<ShopDtBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShopDtBean bean) {
        holder.setText(R.id.dt_day, bean.getDtDay());
        holder.setText(R.id.dt_name, bean.getDtName());
        holder.setText(R.id.dt_id, bean.getDtId());
        holder.setText(R.id.dt_time, bean.getDtTime());
        holder.setText(R.id.dt_msg, bean.getDtMsg());
    }
}
