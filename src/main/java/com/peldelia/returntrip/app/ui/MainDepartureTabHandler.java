/*
 * Tab behavior for a logged-in departure user. It applies the DEPARTURE style and records it as
 * navigator. Home, route, orders and profile tabs show fragments, each created on the first click
 * and stored in the activity's fragment cache under the tab view id. The publish tab is gated on
 * the current user's check status.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.fragment.FindGoodsFragment;
import com.peldelia.returntrip.app.fragment.OrderTabsFragment;
import com.peldelia.returntrip.app.fragment.MineFragment;
import com.peldelia.returntrip.app.fragment.PushGoodsFragment2;
import com.peldelia.returntrip.enums.TabStyles;

/**
 * 已登录发车用户的tab事件处理实现
 */
class MainDepartureTabHandler implements MainTabHandler {

  final MainActivity activity;

  MainDepartureTabHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void applyTabStyle() {
    TabStyles.DEPARTURE.apply(activity, new LinearLayout[] { activity.tabTruck,
        activity.tabShip, activity.tabOrders, activity.tabMine }, new TextView[] {
        activity.labelTruck, activity.labelShip, activity.labelOrders,
        activity.labelMine }, new ImageView[] { activity.iconTruck,
        activity.iconShip, activity.iconOrders, activity.iconMine });
    activity.navigator = TabStyles.DEPARTURE;
    activity.tabExtra.setBackgroundResource(R.mipmap.departure_icon);
  }

  @Override
  public void onHomeTabClick(View view) {
    // Once created, a fragment is reused for every later click on the same tab view.
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {// 首页
      fragment = new FindGoodsFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onRouteTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new PushGoodsFragment2();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onPublishTabClick(View view) {
    // Only the exact status "2" passes; null or any other value shows the authentication dialog.
    // User info is read twice, so a current user must be set before this tab is clicked.
    if (AppContext.getInstance().getUserInfo().getCheckStatus() == null
        || !"2".equals(AppContext.getInstance().getUserInfo().getCheckStatus())) {
      // The second argument is 0 here and 1 in the ship handler; that is the only difference
      // between the two calls.
      activity.showAuthDialog("需认证通过后才可操作", 0);
    } else {
      // Verified users go straight to the send-car screen with no extras.
      activity.openActivity(null, SendCarActivity.class);
    }

  }

  @Override
  public void onOrdersTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new OrderTabsFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);

  }

  @Override
  public void onProfileTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {// 我的
      fragment = new MineFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }
}
