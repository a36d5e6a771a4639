/*
 * Tab behavior for a shipper who is not logged in. It styles the bottom bar with the guest shipper
 * style, records that style as the activity's navigator, and sets the extra button's background.
 * Home, route and profile tabs show fragments. Each fragment is built on the first click and kept
 * in the activity's fragment cache under the tab view id, so later clicks reuse it. Publish and
 * orders tabs open the login screen instead.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.fragment.FindCarFragment;
import com.peldelia.returntrip.app.fragment.FindShipFragment;
import com.peldelia.returntrip.app.fragment.HomeFragment;
import com.peldelia.returntrip.enums.TabStyles;

/**
 * 未登录货主用户的tab事件处理实现，需登录的tab跳转登录页
 *
 */
class MainConsignorGuestTabHandler implements MainTabHandler {

  final MainActivity activity;

  MainConsignorGuestTabHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void applyTabStyle() {

    // The three arrays list tabs, labels and icons in the same order, so index i of each array
    // refers to one tab.
    TabStyles.CONSIGNOR_GUEST.apply(activity, new LinearLayout[] { activity.tabTruck,
        activity.tabShip, activity.tabOrders, activity.tabMine }, new TextView[] {
        activity.labelTruck, activity.labelShip, activity.labelOrders,activity.labelMine}, new ImageView[] { activity.iconTruck,
            activity.iconShip, activity.iconOrders, activity.iconMine });
      activity.navigator = TabStyles.CONSIGNOR_GUEST;
      // The extra tab's background is set here, apart from the four tabs styled above.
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
      fragment = new HomeFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }
}
