/*
 * Guards adding a complaint photo: when the activity's photo container already holds nine or more
 * children, a toast replaces the picker dialog.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class AddPhotoClickListener implements OnClickListener
{
    final ComplaintActivity activity;

    AddPhotoClickListener(ComplaintActivity complaintactivity)
    {
        activity = complaintactivity;
    }

    public void onClick(View view)
    {
        // Example: with eight thumbnails, 8 >= 9 is false, so the dialog opens and a ninth photo
        // may be added.
        if (activity.photoes.getChildCount() >= 9)
        {
            activity.showToast("\u6700\u591A9\u5F20\u56FE\u7247");
            return;
        } else
        {
            activity.dialog.show();
            return;
        }
    }
}
