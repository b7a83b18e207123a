/*
 * Wraps a request with a ProgressDialog. onBefore opens the dialog before the request runs, and
 * onAfter closes it when the request ends with a result or an error; each calls the parent hook
 * first.
 */
package com.bradatec.cunji.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.BaseRequest;

/**
 * A JsonCallback that shows a loading dialog with the message while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private final String message;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity, String message) {
        // The two-argument form always asks for the dialog.
        this(activity, message, true);
    }

    public DialogCallback(Activity activity, String message, boolean showDialog) {
        this.activity = activity;
        this.message = message;
        this.showDialog = showDialog;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // No dialog is shown on a finishing activity, because a new window cannot attach to an
        // activity that is going away.
        if (showDialog && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(message);
            dialog.show();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        // dialog stays null when none was shown, so this check covers both that case and a dialog
        // already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
