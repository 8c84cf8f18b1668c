/*
 * Runs a subclass's before step off the main thread, optionally showing a loading dialog, then
 * passes a non-null result to after on the main thread. onPreExecute creates or reuses the dialog,
 * and both onPostExecute and onCancelled dismiss it. If before throws, the stack trace is printed,
 * exception is posted to the UI thread through the Activity context, and the task is cancelled.
 * Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so after is skipped on
 * that path.
 */
package com.ixtatra.fruit.task;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ixtatra.fruit.utils.LoadingDialog;

public abstract class MyAsyncTask<Result> extends AsyncTask<Void, Void, Result> implements ITask<Void, Void, Result> {

    private Context context;//上下文对象
    private boolean cancelable = true;//弹出对话框是否可以取消
    private String message = "加载中...";//弹出对话框显示的文本
    private LoadingDialog  progressDialog;//弹出的对话框
    private boolean isShowProgressDialog = true;//是否显示加载对话框

    public MyAsyncTask(Context context) {
        super();
        this.context = context;
    }

    public MyAsyncTask(Context context, boolean cancelable) {
        super();
        this.context = context;
        this.cancelable = cancelable;
    }


    public MyAsyncTask(Context context, String message) {
        super();
        this.context = context;
        this.message = message;
    }


    public MyAsyncTask(Context context, boolean cancelable, String message) {
        super();
        this.context = context;
        this.cancelable = cancelable;
        this.message = message;
    }

    public MyAsyncTask(Context context, String message, boolean isShowProgressDialog) {
        super();
        this.context = context;
        this.isShowProgressDialog = isShowProgressDialog;
        this.message = message;
    }

    public MyAsyncTask(boolean isShowProgressDialog, Context context) {
        super();
        this.context = context;
        this.isShowProgressDialog = isShowProgressDialog;
    }

    /**
     * Reuses a dialog supplied by the caller; showDialog then skips creating one, so message and
     * cancelable are never applied to it.
     */
    public MyAsyncTask(Context context, LoadingDialog progressDialog) {
        super();
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    protected void onPreExecute() {
        if (isShowProgressDialog) {
            showDialog();
        }
        super.onPreExecute();
    }

    @Override
    protected Result doInBackground(Void... params) {
        Result result = null;
        try {
            result = before(params);
        } catch (Exception e) {
            e.printStackTrace();
            // Requires the context to be an Activity, since the failure hook is posted through
            // runOnUiThread after a cast.
            showUiThreadInfo(this);
            // With cancel(false), AsyncTask routes completion to onCancelled, so the dialog is
            // still dismissed but after is not called.
            cancel(false);
        }
        return result;
    }

    private void showUiThreadInfo(final ITask IAsyncTask) {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IAsyncTask.exception();
            }
        });
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        dismissDialog();
        // A null returned by before skips after; only the dialog is dismissed.
        if (result != null) {
            after(result);
        }
    }

    @Override
    protected void onCancelled(Result result) {
        // Reached both from closeAsynctask and from the failure path in doInBackground; the result
        // is ignored.
        dismissDialog();
    }

    private void showDialog() {
        // A dialog is built only when none was passed in, using the message and cancelable
        // settings.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context, message);
            progressDialog.setCancelable(cancelable);
        }
        // The listener is empty, so cancelling the dialog closes it without cancelling the
        // background work.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Any exception from show is swallowed, so the background work still runs without a
        // dialog.
        try {
            progressDialog.show();
        }catch (Exception e){
        }
    }

    private void dismissDialog() {
        // Covers a dialog that was never created, for example when isShowProgressDialog is false,
        // and one that is already closed.
        if (progressDialog != null &&progressDialog.isShowing()&& context != null ) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only a running task is cancelled, with interruption; null, pending and finished tasks are
     * left alone.
     */
    public static void closeAsynctask(AsyncTask<?, ?, ?> asyncTask) {
        if (asyncTask != null && asyncTask.getStatus() == Status.RUNNING) {
            asyncTask.cancel(true);
        }
    }

}
