/*
 * Callback run when a dialog closes, given an object the caller chooses.
 */
package com.ixtatra.fruit_adialoglib.interfacecallback;

/**
 * 对话框退出接口<br>
 */
public interface OnDismissListener {
    void onDismiss(Object object);
}
