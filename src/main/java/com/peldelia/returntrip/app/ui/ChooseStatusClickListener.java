/*
 * Drives the role-selection screen. Tapping one of three role rows either registers that role with
 * the stored phone number and password, or, if the activity already holds a user for it, marks its
 * icon and makes it currentUser. The enter button needs a currentUser with a user type. It then
 * sets the push alias to that user's app user id, stores the user in AppContext and finishes with
 * RESULT_OK. The tapped view is kept in selectedView so that RegisterResponseHandler can click it
 * again after registering.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.jpush.JPushManager;
import com.peldelia.returntrip.utils.UserPrefs;

class ChooseStatusClickListener implements OnClickListener {
	final ChooseStatusActivity activity;

	ChooseStatusClickListener(ChooseStatusActivity chooseactivity) {
		activity = chooseactivity;
	}

	public void onClick(View layout) {
		// This is recorded before any branch runs, so a later performClick replays exactly this
		// tap.
		activity.selectedView = layout;
		if (layout == activity.lyGoodsowner) {
			// Register codes "1", "2" and "3" pair with the goods-owner, car-owner and ship-owner
			// rows; the result arrives through the activity's userInfoResponseHandler.
			if (activity.goodsownerUser == null)
				activity.httpRequest.register(
						UserPrefs.getInstance(activity).getPhoneNumber(), "1",
						UserPrefs.getInstance(activity).getPassword(),
						activity.userInfoResponseHandler);
			else {
				// Exactly one of the three icons ends up pressed and the other two are reset,
				// which keeps the selection exclusive.
				activity.ivCarowner
						.setImageResource(R.mipmap.select_icon_normal);
				activity.ivShipowner
						.setImageResource(R.mipmap.select_icon_normal);
				activity.ivGoodsowner
						.setImageResource(R.mipmap.select_icon_pressed);
				activity.currentUser = activity.goodsownerUser;
			}
		} else if (layout == activity.lyCarowner) {
			if (activity.carownerUser == null)
				activity.httpRequest.register(
						UserPrefs.getInstance(activity).getPhoneNumber(), "2",
						UserPrefs.getInstance(activity).getPassword(),
						activity.userInfoResponseHandler);
			else {
				activity.ivCarowner
						.setImageResource(R.mipmap.select_icon_pressed);
				activity.ivShipowner
						.setImageResource(R.mipmap.select_icon_normal);
				activity.ivGoodsowner
						.setImageResource(R.mipmap.select_icon_normal);
				activity.currentUser = activity.carownerUser;
			}
		} else if (layout == activity.lyShipowner) {
			if (activity.shipownerUser == null)
				activity.httpRequest.register(
						UserPrefs.getInstance(activity).getPhoneNumber(), "3",
						UserPrefs.getInstance(activity).getPassword(),
						activity.userInfoResponseHandler);
			else {
				activity.ivCarowner
						.setImageResource(R.mipmap.select_icon_normal);
				activity.ivShipowner
						.setImageResource(R.mipmap.select_icon_pressed);
				activity.ivGoodsowner
						.setImageResource(R.mipmap.select_icon_normal);
				activity.currentUser = activity.shipownerUser;
			}
		} else if (layout == activity.btnEnter) if (activity.currentUser == null
				|| activity.currentUser.getUserType() == null) {
			// This runs when no role is chosen yet, or when the chosen user has a null type;
			// nothing is stored or finished.
			activity.showToast("\u8BF7\u9009\u62E9\u8EAB\u4EFD");
		} else {
			String userId = activity.currentUser.getAppUserId();
			// The push alias takes this role's app user id before the user becomes the app-wide
			// current user.
			JPushManager.getInstance(activity).setAlias(userId);
			AppContext.getInstance().setUserInfo(activity.currentUser);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
