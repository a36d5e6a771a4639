/*
 * Dispatches clicks from the centre screen's buttons: it compares the clicked view with the
 * activity's ly1, ly2, ly4 and ly5 fields and calls the matching CenterActivity handler.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CenterButtonClickListener implements OnClickListener
{
    final CenterActivity activity;

    CenterButtonClickListener(CenterActivity centeractivity)
    {
        activity = centeractivity;
    }

    public void onClick(View view)
    {
        // Reference equality is used, so the listener must be attached to those exact view
        // instances; any other view falls through with no action.
        if(view == activity.ly1)
        {
            activity.onFindGoodsClick();
        } else
        {
            if(view == activity.ly2)
            {
                activity.onFindCarClick();
                return;
            }
            if(view == activity.ly4)
            {
                activity.onMyWaybillClick();
                return;
            }
            if(view == activity.ly5)
                activity.onMineClick();
        }
    }
}
