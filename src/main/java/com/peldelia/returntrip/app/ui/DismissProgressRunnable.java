/*
 * Unregisters the progress listener from its lifecycle source and dismisses the dialog only while
 * it still has a window.
 */
package com.peldelia.returntrip.app.ui;

class DismissProgressRunnable implements Runnable {

    final ProgressTaskListener owner;

    DismissProgressRunnable(ProgressTaskListener progresstasklistener) {
        owner = progresstasklistener;
    }

    @Override
    public void run() {
        owner.task.removeListener(owner);
        if (owner.progressDialog.getWindow() != null)
            owner.progressDialog.dismiss();
    }
}
