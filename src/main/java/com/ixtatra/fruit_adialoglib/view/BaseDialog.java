/*
 * Base dialog that applies the library's DialogStyle theme and makes subclasses supply a setup
 * hook and a listener-wiring hook.
 */
package com.ixtatra.fruit_adialoglib.view;

import android.app.Dialog;
import android.content.Context;

import com.ixtatra.fruit_adialoglib.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    protected abstract void init();

    protected abstract void addListener();
}
