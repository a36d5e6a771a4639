/*
 * Wraps activity.refreshData() as a Runnable so it can be posted or scheduled on a Handler.
 */
package com.peldelia.returntrip.app.ui;

class NearCarRefreshTask implements Runnable
{
    final NearCarMapActivity activity;

    NearCarRefreshTask(NearCarMapActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.refreshData();
    }
}
