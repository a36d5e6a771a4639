/*
 * Switches the map screen between four modes chosen by the first argument, then runs the chosen
 * mode's onPrimaryAction. Each mode is barred for some user types: 0 and 1 for types 2 and 3, 2
 * for types 1 and 3, 3 for types 1 and 2; a barred choice opens ChooseStatusActivity and finishes
 * the screen instead.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.callbacks.VarargCallback;

// 模式选择回调，用户身份不符时跳转到身份选择页
class StatusSelectCallback implements VarargCallback<Integer> {
    final NearCarMapActivity activity;

    StatusSelectCallback(NearCarMapActivity nearCarMapActivity) {
        activity = nearCarMapActivity;
    }

    @Override
    public void onReceive(Integer[] args) {
        switch (args[0]) {
			case 0:
				if (AppContext.getInstance().getUserType2() == 2
						|| AppContext.getInstance().getUserType2() == 3) {
					activity.openActivity(null, ChooseStatusActivity.class);
					activity.finish();
					// Returning here skips onPrimaryAction, since the activity is closing.
					return;
				}
				activity.currentMode = activity.nearCarMode;
				break;
			case 1:
				if (AppContext.getInstance().getUserType2() == 2
						|| AppContext.getInstance().getUserType2() == 3) {
					activity.openActivity(null, ChooseStatusActivity.class);
					activity.finish();
					return;
				} else {
					activity.currentMode = activity.nearShipMode;
					break;
				}

			case 2:
				if (AppContext.getInstance().getUserType2() == 1
						|| AppContext.getInstance().getUserType2() == 3) {
					activity.openActivity(null, ChooseStatusActivity.class);
					activity.finish();
					return;
				}
				activity.currentMode = activity.carFindGoodsMode;
				break;
			case 3:
				if (AppContext.getInstance().getUserType2() == 2
						|| AppContext.getInstance().getUserType2() == 1) {
					activity.openActivity(null, ChooseStatusActivity.class);
					activity.finish();
					return;
				} else {
					activity.currentMode = activity.shipFindGoodsMode;
				}
				break;
			// Any other index keeps the current mode, which onPrimaryAction then resets.
			default:
				break;
		}
		activity.currentMode.onPrimaryAction();
	}
}
