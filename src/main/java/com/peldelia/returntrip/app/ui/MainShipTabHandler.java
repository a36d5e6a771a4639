/*
 * Tab behavior for a logged-in ship user. It applies the SHIP style, records it as navigator, and
 * sets the ship image on the extra button. Home, route, orders and profile tabs show fragments
 * that are created on the first click and cached in the activity under the tab view id. The
 * publish tab opens the send-ship screen only for a verified user.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.fragment.CarOrderFragment;
import com.peldelia.returntrip.app.fragment.PushShipGoodsFragment2;
import com.peldelia.returntrip.app.fragment.ShipGoodsFragment;
import com.peldelia.returntrip.app.fragment.ShipMineFragment;
import com.peldelia.returntrip.enums.TabStyles;

/**
 * 船运用户的Tab事件处理实现
 */
class MainShipTabHandler implements MainTabHandler {

  final MainActivity activity;

  MainShipTabHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void applyTabStyle() {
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
    if (fragment == null) {
      fragment = new ShipGoodsFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onRouteTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new PushShipGoodsFragment2();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onPublishTabClick(View view) {
    // Only the exact status "2" counts as verified; null or any other value shows the
    // authentication dialog instead. A current user must be set, because its info is read without
    // a null test.
    if (AppContext.getInstance().getUserInfo().getCheckStatus() == null
        || !"2".equals(AppContext.getInstance().getUserInfo().getCheckStatus())) {
      // This passes 1 where the departure handler passes 0 with the same message.
      activity.showAuthDialog("需认证通过后才可操作", 1);
    } else {
      // Verified users open the send-ship screen with no extras.
      activity.openActivity(null, SendShipActivity.class);
    }
  }

  @Override
  public void onOrdersTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new CarOrderFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

  @Override
  public void onProfileTabClick(View view) {
    Fragment fragment = activity.fragmentCache.get(view.getId());
    if (fragment == null) {
      fragment = new ShipMineFragment();
      activity.fragmentCache.put(view.getId(), fragment);
    }
    activity.switchFragment(fragment, view);
  }

}
