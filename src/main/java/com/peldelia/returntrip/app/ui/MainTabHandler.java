/*
 * Contract that every main-screen tab handler fills: one method styles the tab bar, and one
 * callback per tab receives the clicked tab view.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

/**
 * 主页Activity Tab事件处理
 *
 */
interface MainTabHandler {
  void applyTabStyle();
  void onHomeTabClick(View view);
  void onRouteTabClick(View view);
  void onPublishTabClick(View view);
  void onOrdersTabClick(View view);
  void onProfileTabClick(View view);
}
