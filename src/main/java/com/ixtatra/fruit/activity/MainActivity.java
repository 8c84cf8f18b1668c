/*
 * Shows the main screen as five tabs in a RadioGroup, each tab showing one fragment in the
 * R.id.mainfragment container. The home fragment is added and its tab checked when the activity is
 * created. The other fragments are created the first time their tab is chosen, and after that they
 * are only hidden and shown, so each keeps its state while another tab is on screen. Every tab
 * change runs one transaction that hides all created fragments and then adds or shows the chosen
 * one. Pressing back opens a confirmation dialog that ends the process instead of closing the
 * activity.
 */
package com.ixtatra.fruit.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.fragment.client.ClientFragment;
import com.ixtatra.fruit.fragment.commodity.CommodityMainFragment;
import com.ixtatra.fruit.fragment.index.IndexFragment;
import com.ixtatra.fruit.fragment.shop.ShopMianFragment;
import com.ixtatra.fruit.fragment.trade.TradeMainFragment;
import com.ixtatra.fruit.utils.SharedPreferenceUtil;
import com.ixtatra.fruit.utils.ToastUtil;
import com.ixtatra.fruit.utils.ViewUtils;

/**
 * 主页
 */
public class MainActivity extends AbstractActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Looked up in initViews and read by OneFragment, so it must be assigned before onCreate
     * reaches OneFragment, or getChildAt throws a NullPointerException.
     */
    private RadioGroup mainfragmentRadiogroup;
    /**
     * Replaced by a fresh transaction on each tab change, because a transaction is committed once
     * and not reused.
     */
    private FragmentTransaction mFragementTransaction;
    private RadioButton bntOne;
    /**
     * Each fragment field stays null until its tab is first selected, and hideFragments and
     * onCheckedChanged use that null to decide between adding and showing it.
     */
    private IndexFragment indexFragment;
    private FragmentManager fm;
    private ClientFragment clientFragment;
    private TradeMainFragment tradeMainFragment;
    private CommodityMainFragment commodityMainFragment;
    private ShopMianFragment shopMianFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitleVisible(false);
        // Runs after setContentView so the radio group and the R.id.mainfragment container already
        // exist.
        OneFragment();
    }


    /*
       一进入程序就加载首页的碎片
     */
    private void OneFragment() {
        // Assigned before the first tab is checked, so if the checked-change listener is already
        // registered and fires, it finds indexFragment non-null and shows it rather than adding a
        // second copy.
        indexFragment = new IndexFragment();
        fm = getSupportFragmentManager();
        mFragementTransaction = fm.beginTransaction();
        // Takes the first child of the group, replacing the button that initViews looked up by id,
        // so the index tab must be child 0 of the group.
        bntOne = (RadioButton) (mainfragmentRadiogroup).getChildAt(0);
        bntOne.setChecked(true);
        mFragementTransaction.add(R.id.mainfragment, indexFragment);
        mFragementTransaction.commit();
    }

    @Override
    public void initViews() {
        mainfragmentRadiogroup = ViewUtils.findViewById(mActivity, R.id.mainfragment_radiogroup);
        bntOne = ViewUtils.findViewById(mActivity, R.id.mainfragment_index);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void registEvent() {
        mainfragmentRadiogroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void releaseResource() {
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each call starts its own transaction, and the hides and the following add or show are
        // committed together at the end, so the switch happens in one step.
        fm = getSupportFragmentManager();
        mFragementTransaction = fm.beginTransaction();
        hideFragments(mFragementTransaction);
        // Read on every tab change, so a shop state saved elsewhere takes effect on the next
        // switch without recreating the screen.
        String shopstate = SharedPreferenceUtil.getString(mContext, "shop_state");
        switch (checkedId) {
            case R.id.mainfragment_index:
                // The first visit adds the fragment to the container, and later visits only show
                // the instance kept in the field.
                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                    mFragementTransaction.add(R.id.mainfragment, indexFragment);
                } else {
                    mFragementTransaction.show(indexFragment);
                }
                break;
            case R.id.mainfragment_client:
                // With a state other than "1" the toast is shown, but the client fragment is still
                // added or shown exactly as in the other branch, and the trade, commodity and shop
                // tabs below work the same way.
                if (!shopstate.equals("1")) {
                    ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
                    if (clientFragment == null) {
                        clientFragment = new ClientFragment();
                        mFragementTransaction.add(R.id.mainfragment, clientFragment);
                    } else {
                        mFragementTransaction.show(clientFragment);
                    }
                } else {
                    if (clientFragment == null) {
                        clientFragment = new ClientFragment();
                        mFragementTransaction.add(R.id.mainfragment, clientFragment);
                    } else {
                        mFragementTransaction.show(clientFragment);
                    }
                }

                break;
            case R.id.mainfragment_trade:
                if (!shopstate.equals("1")) {
                    ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
                    if (tradeMainFragment == null) {
                        tradeMainFragment = new TradeMainFragment();
                        mFragementTransaction.add(R.id.mainfragment, tradeMainFragment);
                    } else {
                        mFragementTransaction.show(tradeMainFragment);
                    }
                } else {
                    if (tradeMainFragment == null) {
                        tradeMainFragment = new TradeMainFragment();
                        mFragementTransaction.add(R.id.mainfragment, tradeMainFragment);
                    } else {
                        mFragementTransaction.show(tradeMainFragment);
                    }

                }
                break;
            case R.id.mainfragment_commodity:
                if (!shopstate.equals("1")) {
                    ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
                    if (commodityMainFragment == null) {
                        commodityMainFragment = new CommodityMainFragment();
                        mFragementTransaction.add(R.id.mainfragment, commodityMainFragment);
                    } else {
                        mFragementTransaction.show(commodityMainFragment);
                    }
                } else {
                    if (commodityMainFragment == null) {
                        commodityMainFragment = new CommodityMainFragment();
                        mFragementTransaction.add(R.id.mainfragment, commodityMainFragment);
                    } else {
                        mFragementTransaction.show(commodityMainFragment);
                    }
                }
                break;
            case R.id.mainfragment_shop:
                if (!shopstate.equals("1")) {
                    ToastUtil.showShortToastMessage(mContext, "请先开启店铺");
                    if (shopMianFragment == null) {
                        shopMianFragment = new ShopMianFragment();
                        mFragementTransaction.add(R.id.mainfragment, shopMianFragment);
                    } else {
                        mFragementTransaction.show(shopMianFragment);
                    }
                } else {
                    if (shopMianFragment == null) {
                        shopMianFragment = new ShopMianFragment();
                        mFragementTransaction.add(R.id.mainfragment, shopMianFragment);
                    } else {
                        mFragementTransaction.show(shopMianFragment);
                    }
                }
                break;
        }

        // Commits the hides plus the one add or show, and if checkedId matches no tab only the
        // hides are committed, which leaves the container showing nothing.
        mFragementTransaction.commit();
    }

    //隐藏碎片
    public void hideFragments(FragmentTransaction ft) {
        // Hides every fragment created so far, whatever tab is current, so the caller can then
        // show just one, and fragments not yet created are skipped because they are not in the
        // container.
        if (indexFragment != null) {
            ft.hide(indexFragment);
        }
        if (clientFragment != null) {
            ft.hide(clientFragment);
        }
        if (tradeMainFragment != null) {
            ft.hide(tradeMainFragment);
        }
        if (commodityMainFragment != null) {
            ft.hide(commodityMainFragment);
        }
        if (shopMianFragment != null) {
            ft.hide(shopMianFragment);
        }
    }

    /*
     * 退出应用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press opens the dialog, and repeats from holding the
        // key are ignored, so one press gives one dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            dialog();
        }
        // Back is consumed, so it never reaches the default handling that would finish the
        // activity; other keys, such as volume, get their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /*
     * 退出对话框
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Ends the whole process at once, so this activity's lifecycle callbacks are not
                // called after the user confirms.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog and leaves the activity as it was.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


}
