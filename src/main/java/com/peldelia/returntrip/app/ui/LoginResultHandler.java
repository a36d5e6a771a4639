/*
 * Handles the login response by parsing the returned user list. If the login screen was opened
 * with extras, the int "action" names the wanted user type. A user of that type is stored and the
 * same extras go back to the caller as the result; with no such user, a toast asks the user to
 * register. With no extras, the list is stored with no current user and the role chooser opens.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.List;

/**
 * ResultHandler 登陆任务
 */
class LoginResultHandler extends CustomAsyncResponehandler {

  final LoginActivity activity;

  LoginResultHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Throwable error, String content) {
    activity.showToast(content);
  }

  /**
   * Hides the loading indicator before the base finish handling.
   */
  @Override
  public void onFinish() {
    activity.dismissLoading();
    super.onFinish();
  }

  @Override
  public void onSuccess(ResponeModel o) {
    if (o.isStatus()) {
      List<UserInfoModel> list = JsonUtils.parseArray(o.getResultData(),
          UserInfoModel.class);

      Bundle bundle = activity.getIntent().getExtras();
      if (bundle != null) {

        int action = bundle.getInt("action");
        for (UserInfoModel userInfoModel : list) {
          // Compares the decimal text of action with each user type; for example, action 2 matches
          // type "2". The first match wins and the loop returns.
          if (("" + action).equals(userInfoModel.getUserType())) {
            AppContext.getInstance().setUserList(list);
            activity.saveCredentials();
            AppContext.getInstance().setUserInfo(userInfoModel);
            Intent data = new Intent();
            data.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            return;
          }
        }
        activity.showToast("您还没有该身份，请先注册！");

      } else {
        AppContext.getInstance().setUserList(list);
        AppContext.getInstance().setUserInfo(null);
        activity.saveCredentials();
        Intent intent = new Intent(activity, ChooseStatusActivity.class);
        activity.startActivityForResult(intent, 100);
      }

    } else {
      activity.postToast(o.getResultMessage());
    }
  }
}
