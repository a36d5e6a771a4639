package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

/**
 * ResultHandler 发送邀请任务
 */
class InviteSendHandler extends CustomAsyncResponehandler {

  final InviteActivity activity;

  InviteSendHandler(InviteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Throwable error, String content) {
    activity.showToast(content);
  }

  @Override
  public void onSuccess(ResponeModel o) {
    // Only a true status shows the toast and closes the screen. A false status is routed
    // to onFailure.
    if (o.isStatus()) {
      activity.showToast("已经发出邀请！");
      activity.finish();
    } else {
      onFailure(null, "发送邀请失败！");
    }
  }
}
