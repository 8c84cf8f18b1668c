/*
 * Feeds an ExpandableListView with five fixed category headers and, under each header, one child
 * row that shows four products. Group labels and child counts come from lists built in the
 * constructor. The products come from the PurchasingTheHallBean stored by convert(), so convert()
 * must be called before any child row is drawn. Headers after the first show a "more" link that
 * opens ListOfGoodsActivity with a typeIn extra chosen by group position. Each product image opens
 * PurchaseActivityItmes with that product's goods id and stand id.
 */
package com.ixtatra.fruit.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.activity.commodity.ListOfGoodsActivity;
import com.ixtatra.fruit.activity.index.PurchaseActivityItmes;
import com.ixtatra.fruit.domain.index.PurchasingTheHallBean;
import com.ixtatra.fruit.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    protected List<List<Object>> MyData;
    /**
     * Holds one list per group: its sizes give getChildrenCount and its entries give getChild. The
     * constructor puts the same one-element comm_itemName list object in every slot, so each group
     * has exactly one child row, and a change to that shared list shows in all groups.
     */
    protected List<List<String>> comm_additem;
    protected List<String> comm_itemName;
    protected List<List<Integer>> comm_addimg;
    protected List<Integer> comm_img;
    protected List<List<String>> comm_addMoney;
    protected List<String> comm_itemMoney;

    /**
     * Header labels in display order; its size is the group count, and index 0 is the label shown
     * in the plain title view.
     */
    protected List<String> comm_group;

    protected Context mContext;

    /**
     * A field rather than a local, so it is overwritten on every getChildView call and holds the
     * views of the row bound most recently.
     */
    protected ItemHolder itemHolder = null;

    /**
     * Set only by convert(); getChildView reads response.getList().get(groupPosition), so it must
     * be non-null and hold a list for every group index before children are bound.
     */
    private PurchasingTheHallBean response;

    /**
     * The group labels are built first because every later loop sizes its per-group list from
     * comm_group.size().
     */
    public MyExpandableListViewAdapter(Context context) {
        mContext = context;
        comm_group = new ArrayList<String>();
        comm_group.add("推荐单品");
        comm_group.add("进口水果");
        comm_group.add("干货干果");
        comm_group.add("国产水果");
        comm_group.add("高档礼盒");

        comm_itemName = new ArrayList<String>();
        comm_itemName.add("攀枝花一级凯特芒果箱净重8斤");

        comm_additem = new ArrayList<List<String>>();
        // Adds the same list object five times, not five copies.
        for (int i = 0; i < comm_group.size(); i++) {
            comm_additem.add(comm_itemName);
        }

        comm_img = new ArrayList<Integer>();
        for (int j = 0; j < 2; j++) {
            comm_img.add(R.drawable.furit);
        }
        comm_addimg = new ArrayList<List<Integer>>();
        for (int k = 0; k < comm_group.size(); k++) {
            comm_addimg.add(comm_img);
        }

        comm_itemMoney = new ArrayList<String>();
        comm_itemMoney.add("￥117.11/盒");
        comm_itemMoney.add("￥117.11/盒");

        comm_addMoney = new ArrayList<List<String>>();
        for (int m = 0; m < comm_group.size(); m++) {
            comm_addMoney.add(comm_itemMoney);
        }
    }
    public List<List<String>> getComm_additem() {
        return comm_additem;
    }

    /**
     * The new list must hold one entry per group, because getChildrenCount and getChild index it
     * by group position; no notifyDataSetChanged call is made here.
     */
    public void setComm_additem(List<List<String>> comm_additem) {
        this.comm_additem = comm_additem;
    }


    @Override
    public int getGroupCount() {
        return comm_group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return comm_additem.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return comm_group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return comm_additem.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, and with one child per group every child reports id 0, so child ids
     * repeat across groups even though hasStableIds returns true.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A recycled header is reused through the holder stored as its tag. Inflating with a null
        // parent means the layout root's own layout params are not applied.
        GroupHolder groupHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.activity_index_purchase_parent, null);
            groupHolder = new GroupHolder();
            groupHolder.txt = (TextView) convertView.findViewById(R.id.txt);
            groupHolder.txt_vi = (TextView) convertView.findViewById(R.id.txt_vi);
            groupHolder.moretxt = (TextView) convertView.findViewById(R.id.txt2);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        //点击更多进入新的activity界面
        // Set on every bind, so a recycled header opens its own group's list.
        groupHolder.moretxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("TAG",groupPosition+"groupPosition");
                // Maps the group to the typeIn extra: 0 gives "2", 2 gives "", and 3 gives "1".
                // Groups 1 and 4 reach the last branch, which sends the four-letter text "null",
                // not a null value. Group 0's link is set to GONE below, so its branch cannot be
                // clicked as the code stands.
                if (groupPosition == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("typeIn","2");
                    intent.setClass(mContext, ListOfGoodsActivity.class);
                    mContext.startActivity(intent);
                } else if (groupPosition == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("typeIn","");
                    intent.setClass(mContext, ListOfGoodsActivity.class);
                    mContext.startActivity(intent);
                }else if (groupPosition == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("typeIn","1");
                    intent.setClass(mContext, ListOfGoodsActivity.class);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("typeIn","null");
                    intent.setClass(mContext, ListOfGoodsActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });
        // Every bind first resets the header to the group-0 style, so a recycled header from a
        // later group loses its label view and link. The block below then switches groups 1 and up
        // to txt_vi with the link shown; for example, group 3 shows its own label in txt_vi with a
        // visible link.
        groupHolder.txt.setText(comm_group.get(0));
        groupHolder.txt.setVisibility(View.VISIBLE);
        groupHolder.txt_vi.setVisibility(View.GONE);
        groupHolder.moretxt.setVisibility(View.GONE);
        if (groupPosition > 0) {
            groupHolder.txt_vi.setText(comm_group.get(groupPosition));
            groupHolder.txt_vi.setVisibility(View.VISIBLE);
            groupHolder.txt.setVisibility(View.GONE);
            groupHolder.moretxt.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row inflates the four-product layout and caches its twelve views in an ItemHolder
        // set as the tag; recycled rows reuse those views.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.activity_index_purchase_childrentwo, null);
            itemHolder = new ItemHolder();
            itemHolder.imgleft = (ImageView) convertView
                    .findViewById(R.id.purchase_imgleft);
            itemHolder.imgright = (ImageView) convertView
                    .findViewById(R.id.purchase_imgRight);
            itemHolder.nameleft = (TextView) convertView
                    .findViewById(R.id.purchase_nameleft);
            itemHolder.nameright = (TextView) convertView
                    .findViewById(R.id.purchase_nameRight);
            itemHolder.moneyleft = (TextView) convertView
                    .findViewById(R.id.purchase_moneyleft);
            itemHolder.moenyright = (TextView) convertView
                    .findViewById(R.id.purchase_moneyRight);
            itemHolder.imgleftnext = (ImageView) convertView
                    .findViewById(R.id.purchase_imgleftnext);
            itemHolder.imgrightnext = (ImageView) convertView
                    .findViewById(R.id.purchase_imgRightnext);
            itemHolder.nameleftnext = (TextView) convertView
                    .findViewById(R.id.purchase_nameleftnext);
            itemHolder.namerightnext = (TextView) convertView
                    .findViewById(R.id.purchase_nameRightnext);
            itemHolder.moneyleftnext = (TextView) convertView
                    .findViewById(R.id.purchase_moneyleftnext);
            itemHolder.moenyrightnext = (TextView) convertView
                    .findViewById(R.id.purchase_moneyRightnext);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // 添加数据到ListView子项
        MyData = new ArrayList<List<Object>>();
        // Products come from the group's list in response, not from childPosition. The row fills
        // exactly four slots from indexes 0 to 3, so each group's list needs at least four entries
        // or get() throws IndexOutOfBoundsException, and entries after the fourth are not shown.
        final List<PurchasingTheHallBean.ListItem> list = response.getList().get(groupPosition);
        itemHolder.nameleft.setText(list.get(0).getGoodsname());
        // Price text joins combination and unit name with a slash; for example, combination
        // "117.11" and unit "盒" give "117.11/盒".
        itemHolder.moneyleft.setText(list.get(0).getCombination()+"/"+list.get(0).getUnit_name());
        // The thumb path is appended to a fixed host prefix to form the image URL, with
        // R.color.white passed alongside.
        ImageUtils.setImageFromUrl(itemHolder.imgleft, "http://shop.example"+list.get(0).getThumb(),R.color.white);
        // The listener captures the final list, so a tap opens PurchaseActivityItmes with this
        // product's goods id as "aid" and stand id as "sid". Listeners are replaced on each bind,
        // so a recycled row opens the products it currently shows.
        itemHolder.imgleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PurchaseActivityItmes.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid",list.get(0).getGoodsid());
                bundle.putString("sid",list.get(0).getStandid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        itemHolder.nameright.setText(list.get(1).getGoodsname());
        itemHolder.moenyright.setText(list.get(1).getCombination()+"/"+list.get(1).getUnit_name());
        ImageUtils.setImageFromUrl(itemHolder.imgright,"http://shop.example"+list.get(1).getThumb(),R.color.white);
        itemHolder.imgright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PurchaseActivityItmes.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid",list.get(1).getGoodsid());
                bundle.putString("sid",list.get(1).getStandid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        // The second-row slots use indexes 2 and 3 with the same text, image and click steps as
        // the first row.
        itemHolder.nameleftnext.setText(list.get(2).getGoodsname());
        itemHolder.moneyleftnext.setText(list.get(2).getCombination()+"/"+list.get(2).getUnit_name());
        ImageUtils.setImageFromUrl(itemHolder.imgleftnext, "http://shop.example"+list.get(2).getThumb(),R.color.white);
        itemHolder.imgleftnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PurchaseActivityItmes.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid",list.get(2).getGoodsid());
                bundle.putString("sid",list.get(2).getStandid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        itemHolder.namerightnext.setText(list.get(3).getGoodsname());
        itemHolder.moenyrightnext.setText(list.get(3).getCombination()+"/"+list.get(3).getUnit_name());
        ImageUtils.setImageFromUrl(itemHolder.imgrightnext,"http://shop.example"+list.get(3).getThumb(),R.color.white);
        itemHolder.imgrightnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PurchaseActivityItmes.class);
                Bundle bundle = new Bundle();
                bundle.putString("aid",list.get(3).getGoodsid());
                bundle.putString("sid",list.get(3).getStandid());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only stores the bean and calls no notifyDataSetChanged, so rows already drawn keep their old
     * products until the list rebinds them.
     */
    public void convert(PurchasingTheHallBean response) {
        this.response = response;
    }

}
