/*
 * Runs a unit of work while a progress dialog follows a lifecycle source: the dialog is hidden on
 * stop and shown on start, and it is dismissed once the work ends or the source is destroyed.
 */
package com.peldelia.returntrip.app.ui;

import android.app.ProgressDialog;
import android.os.Handler;

import com.peldelia.returntrip.widget.cropimage.LifecycleActivity;
import com.peldelia.returntrip.widget.cropimage.LifecycleAdapter;

class ProgressTaskListener extends LifecycleAdapter implements Runnable {

    final LifecycleActivity task;
    final ProgressDialog progressDialog;
    private final Runnable work;
    private final Handler handler;
    private final Runnable dismissAction = new DismissProgressRunnable(this);

    public ProgressTaskListener(LifecycleActivity lifecycleactivity, Runnable runnable, ProgressDialog progressdialog, Handler handler) {
        task = lifecycleactivity;
        progressDialog = progressdialog;
        work = runnable;
        // Registration happens in the constructor; DismissProgressRunnable undoes it when it runs.
        task.addListener(this);
        this.handler = handler;
    }

    @Override
    public void onDestroy(LifecycleActivity lifecycleactivity) {
        dismissAction.run();
        // Drops any dismiss already posted by run, since the dismiss has just been done here.
        this.handler.removeCallbacks(this.dismissAction);
    }

    @Override
    public void onStop(LifecycleActivity lifecyleactivity) {
        progressDialog.hide();
    }

    @Override
    public void onStart(LifecycleActivity lifecyleactivity) {
        progressDialog.show();
    }

    @Override
    public void run() {
        try {
            work.run();
        } finally {
            // Posted from finally, so the dialog is dismissed on the handler even when the work
            // throws.
            handler.post(dismissAction);
        }
    }
}
