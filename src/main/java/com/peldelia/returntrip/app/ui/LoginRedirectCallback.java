/*
 * Left-side action of the login screen: asks the app session to finish all activities, then opens
 * the welcome screen from the login activity.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.widget.OnLeftClickListener;

/**
 * 登陆界面左侧点击事件
 */
class LoginRedirectCallback implements OnLeftClickListener {

  final LoginActivity activity;

  LoginRedirectCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    AppSession.getInstance().finishAllActivities();
    activity.openActivity(null, WellComeActivity.class);
  }
}
