/*
 * Shows the cargo-volume input popup for the car being edited, creating it on the first click and
 * reusing it afterwards.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.widget.InputPopup;

class CargoVolumeClickListener2 implements OnClickListener
{
    final AddCarActivity activity;

    CargoVolumeClickListener2(AddCarActivity addcaractivity)
    {
        activity = addcaractivity;
    }

    public void onClick(View view)
    {
        // The bound car's volume and volumeSelector are read only when the popup is first built.
        if (activity.widthPopup == null)
            activity.widthPopup = new InputPopup(activity, "\u5BB9\u91CF", activity.bindingCar.getCargoVolume(), activity.volumeSelector);
        activity.widthPopup.show();
    }
}
