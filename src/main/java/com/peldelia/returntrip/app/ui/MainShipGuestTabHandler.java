/*
 * Tab behavior for a ship user who is not logged in. It applies the SHIP style, records it as
 * navigator, and sets the ship image on the extra button. Home and profile tabs show ship
 * fragments that are created once per tab view id and cached in the activity. Route, publish and
 * orders tabs open the login screen.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.fragment.ShipGoodsFragment;
import com.peldelia.returntrip.app.fragment.ShipMineFragment;
import com.peldelia.returntrip.enums.TabStyles;

/**
 * 未登录船运用户的Tab事件处理实现，需登录的tab跳转登录页
 */
class MainShipGuestTabHandler implements MainTabHandler {

  final MainActivity activity;

  MainShipGuestTabHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void applyTabStyle() {
    // The style, navigator and extra image are the same as in the logged-in ship handler, so
    // logging in changes what the tabs do but not how the bar looks.
    TabStyles.SHIP.apply(activity, new LinearLayout[] { activity.tabTruck,
        activity.tabShip, activity.tabOrders, activity.tabMine }, new TextView[] {
        activity.labelTruck, activity.labelShip, activity.labelOrders,
        activity.labelMine }, new ImageView[] { activity.iconTruck,
        activity.iconShip, activity.iconOrders, activity.iconMine });
    activity.navigator = TabStyles.SHIP;
    activity.tabExtra.setBackgroundResource(R.mipmap.ship_btn);
  }

  @Override
  public void onHomeTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {//首页
      fragment = new ShipGoodsFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  /**
   * The login screen opens with no extras, and the current tab is left as it is.
   */
  @Override
  public void onRouteTabClick(View view) {
    activity.openActivity(null, LoginActivity.class);
  }

  @Override
  public void onPublishTabClick(View view) {
    activity.openActivity(null, LoginActivity.class);
  }

  @Override
  public void onOrdersTabClick(View view) {
    activity.openActivity(null, LoginActivity.class);
  }

  @Override
  public void onProfileTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {// 我的
      fragment = new ShipMineFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

}
