/*
 * Tab behavior for a logged-in shipper. It styles the bar with the logged-in shipper style,
 * records that style as navigator, and gives the extra button the same image as the guest variant.
 * Home, route, orders and profile tabs show fragments that are created once per tab view id and
 * cached in the activity. The publish tab opens the platform selection screen only when the
 * current user's check status equals the checked code; otherwise it shows an authentication
 * dialog.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.fragment.FindCarFragment;
import com.peldelia.returntrip.app.fragment.FindShipFragment;
import com.peldelia.returntrip.app.fragment.PublishBroadcastFragment;
import com.peldelia.returntrip.app.fragment.HomeFragment;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.enums.TabStyles;
import com.peldelia.returntrip.model.other.UserInfoModel;

/**
 * 已登录货主用户的tab事件处理实现
 */
class MainConsignorTabHandler implements MainTabHandler {

  final MainActivity activity;

  MainConsignorTabHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void applyTabStyle() {

    // Tabs, labels and icons are passed in matching order. This handler passes the tabs as a View
    // array, where the others pass a LinearLayout array.
    TabStyles.CONSIGNOR.apply(activity, new View[] { activity.tabTruck,
        activity.tabShip, activity.tabOrders, activity.tabMine }, new TextView[] {
        activity.labelTruck, activity.labelShip, activity.labelOrders,
        activity.labelMine }, new ImageView[] { activity.iconTruck,
        activity.iconShip, activity.iconOrders, activity.iconMine });
    activity.navigator = TabStyles.CONSIGNOR;
    activity.tabExtra.setBackgroundResource(R.mipmap.fahuo_btn_normal);
  }

  @Override
  public void onHomeTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new FindCarFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onRouteTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new FindShipFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onPublishTabClick(View view) {
    // Precondition: a current user must be stored in AppContext, because its check status is read
    // without a null test.
    UserInfoModel userInfo = AppContext.getInstance().getUserInfo();
    // The status code is the receiver, so a null check status counts as not checked.
    if (CheckStatus.CHECKED.code.equals(userInfo.getCheckStatus())) {
      Intent intent = new Intent(activity, SelectPathformActivity.class);
      // The screen enters with a top-enter animation while the main screen holds.
      activity.startActivityForResult(intent, 100);
      activity.overridePendingTransition(R.anim.activity_enter_top,
          R.anim.activity_hold);
    } else {
      // The given listener opens the shipper authentication screen.
      activity.showDialogWithListener("需认证通过后才可操作", "暂时不认证", "马上去认证",
          new ConsignorAuthClickListener(this));
    }

  }

  @Override
  public void onOrdersTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new PublishBroadcastFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onProfileTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new HomeFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }
}
