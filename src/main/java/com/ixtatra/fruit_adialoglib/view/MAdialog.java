/*
 * Builds a confirmation dialog whose layout, message text and size are chosen by a Style value at
 * construction. The constructor runs init to inflate the layout and wire its buttons, then sets
 * that view as content, then sizes the window as fractions of the screen width, then calls
 * addListener. Each button click first dismisses the dialog and then calls a callback registered
 * through the chainable setters. A callback must be set before its button can be tapped, because
 * the click handlers call it directly.
 */
package com.ixtatra.fruit_adialoglib.view;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtatra.fruit_adialoglib.R;

public class MAdialog extends BaseDialog {
    /**
     * The default is replaced by the constructor argument before init reads it.
     */
    private Style style = Style.DeleteCommodity;
    /**
     * Holds the width and height fractions, both relative to screen width, and is assigned per
     * style in init.
     */
    private float[] dialogSize = null;
    private View rootView;
    private LayoutInflater mLayoutInflater;

    /**
     * Set through the chainable setters and read only when a button is clicked.
     */
    private ConfirmCallBack confirmCallBack;
    private CancleCallback cancleCallback;
    private DisMissCallBack disMissCallBack;

    public interface ConfirmCallBack {
        void confirm();
    }

    public interface CancleCallback {
        void cancle();
    }

    public interface DisMissCallBack {
        void dismiss();
    }


    /**
     * The Activity is used both as the dialog's context and to obtain the layout inflater.
     */
    public MAdialog(Activity context, Style style) {
        super(context);
        this.style = style;
        mLayoutInflater = LayoutInflater.from(context);
        dialogInit();
    }

    /**
     * init must run first, since it creates rootView and dialogSize, which the next two calls
     * read.
     */
    private void dialogInit() {
        init();
        setContentView(rootView);
        setDialogWidthAndHeight(dialogSize);
        addListener();
    }

    @Override
    protected void init() {
        // Each case picks a layout, a size, its message text and which callback each button
        // reports to.
        switch (style) {
            case GuestMessage:
                // Inflated with no parent, so the window size comes from setDialogWidthAndHeight
                // rather than the layout's root params.
                rootView = mLayoutInflater.inflate(R.layout.layout_commodity_person, null);
                dialogSize = new float[]{0.8f, 0.6f};
                rootView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the callback runs.
                        dismiss();
                        cancleCallback.cancle();
                    }
                });

                rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        confirmCallBack.confirm();
                    }
                });

                // Only GuestMessage wires a third button, which reports through the dismiss
                // callback.
                rootView.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        disMissCallBack.dismiss();
                    }
                });

                break;

            case DeleteCommodity:
                rootView = mLayoutInflater.inflate(R.layout.layout_commodity, null);
                TextView msgDelete = (TextView) rootView.findViewById(R.id.message);
                // For a 1080-pixel-wide display this gives 864 by 432 pixels.
                dialogSize = new float[]{0.8f, 0.4f};
                msgDelete.setText("你确定要删除该商品吗？");
                rootView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        cancleCallback.cancle();
                    }
                });
                rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        confirmCallBack.confirm();
                    }
                });
                break;

            case AddCommodity:
                rootView = mLayoutInflater.inflate(R.layout.layout_commodity, null);
                TextView msgAdd = (TextView) rootView.findViewById(R.id.message);
                dialogSize = new float[]{0.8f, 0.4f};
                rootView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        cancleCallback.cancle();
                    }
                });
                rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        confirmCallBack.confirm();
                    }
                });
                // Setting the text after wiring the buttons has the same effect as setting it
                // before.
                msgAdd.setText("确认添加该商品到购物车？");
                break;

            case CommodityNull:
                rootView = mLayoutInflater.inflate(R.layout.layout_commodity_null, null);
                TextView msgNull = (TextView) rootView.findViewById(R.id.message);
                dialogSize = new float[]{0.8f, 0.4f};
                // The single button here uses the cancle id but reports through the dismiss
                // callback, not the cancel one.
                rootView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        disMissCallBack.dismiss();
                    }
                });
                msgNull.setText("商品库存不足");
                break;
            // SortSelect and AddSort inflate nothing and set no size or buttons.
            case SortSelect:
                break;
            case AddSort:
                break;
        }
        // Taps outside the window do not close the dialog. A back-key cancel closes it without
        // calling any of these callbacks.
        setCanceledOnTouchOutside(false);
        initEvent();
    }

    private void initEvent() {
    }

    @Override
    protected void addListener() {
    }

    /**
     * Centers the window and scales both dimensions from the display width, so height tracks
     * width: {0.8, 0.6} on a 1080-pixel-wide display gives 864 by 648.
     */
    private void setDialogWidthAndHeight(float[] dialogSize) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = (int) (display.getWidth() * dialogSize[0]);
        lp.height = (int) (display.getWidth() * dialogSize[1]);
        window.setAttributes(lp);
    }

    /**
     * Returns this so the setters can be chained after the constructor.
     */
    public MAdialog setOnDisMissCallBack(DisMissCallBack disMissCallBack) {
        this.disMissCallBack = disMissCallBack;
        return this;
    }

    public MAdialog setOnConfirmCallBack(ConfirmCallBack confirmCallBack) {
        this.confirmCallBack = confirmCallBack;
        return this;
    }

    public MAdialog setOnCancleCallback(CancleCallback cancleCallback) {
        this.cancleCallback = cancleCallback;
        return this;
    }

    /**
     * 自定义对话框样式
     */
    public enum Style {
        /**
         * Each constant selects one case in init.
         */
        GuestMessage, DeleteCommodity, AddCommodity,CommodityNull ,SortSelect, AddSort
    }
}
