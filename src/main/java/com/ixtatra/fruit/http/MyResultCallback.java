/*
 * Wraps an OkHttp result callback with a loading dialog that appears when a request starts and
 * goes away when it ends. Subclasses still supply the result handling. The constructors only
 * choose the context, an optional ready-made dialog, whether a dialog built here can be cancelled,
 * its message, and whether it shows at all. onBefore shows the dialog when enabled, and onAfter
 * dismisses it if it is showing.
 */
package com.ixtatra.fruit.http;

import android.content.Context;
import android.content.DialogInterface;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.utils.LoadingDialog;

public abstract class MyResultCallback<T> extends  OkHttpClientManager.ResultCallback<T>{
    private Context context;
    private LoadingDialog progressDialog;
    /**
     * Applies only to a dialog this class builds itself. A dialog passed to the constructor keeps
     * its own setting.
     */
    private boolean cancelable = true;
    private String message = "加载中...";

    private boolean isShowProgressDialog = true;


    public MyResultCallback(Context context){
        this.context = context;
    }

    /**
     * The given dialog is used as is. The cancelable flag and message are only applied in
     * showDialog when no dialog was supplied.
     */
    public MyResultCallback(Context context,LoadingDialog progressDialog){
        this.context = context;
        this.progressDialog = progressDialog;
    }

    public MyResultCallback(Context context,boolean cancelable){
        this.context = context;
        this.cancelable = cancelable;
    }

    public MyResultCallback(Context context,String msg){
        this.context = context;
        this.message = msg;
    }

    public MyResultCallback(Context context,boolean cancelable,String msg){
        this.context = context;
        this.cancelable = cancelable;
        this.message = msg;
    }


    public MyResultCallback(Context context,String msg,boolean isShowProgressDialog){
        this.context = context;
        this.isShowProgressDialog = isShowProgressDialog;
        this.message = msg;
    }

    public MyResultCallback(boolean isShowProgressDialog,Context context){
        this.context = context;
        this.isShowProgressDialog = isShowProgressDialog;
    }

    @Override
    public void onBefore(Request request)
    {
        super.onBefore(request);
        if(isShowProgressDialog){
            showDialog();
        }
    }

    @Override
    public void onAfter()
    {
        dismissDialog();
    }

    private void dismissDialog(){
        // Dismisses only a dialog that exists and is on screen, so onAfter does nothing when no
        // dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing() && context != null)
        {
            progressDialog.dismiss();
        }
    }

    private void showDialog(){
        // The dialog is built once and then reused for every later request made with this
        // callback.
        if(progressDialog == null){
            progressDialog = new LoadingDialog(context, message);
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Any exception from show() is caught and dropped, for example when the context can no
        // longer host a window, so the request goes on without a dialog.
        try{
            progressDialog.show();
        }catch (Exception e){

        }

    }
}
