package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

/**
 * ResultHandler 提交评价任务
 */
class GradeResultHandler extends CustomAsyncResponehandler {

  final GradeActivity activity;

  GradeResultHandler(GradeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Throwable error, String content) {
    activity.showToast(content);
  }

  @Override
  public void onSuccess(ResponeModel o) {
    // A success response with a false status shows a failure toast and the screen stays
    // open.
    if (o.isStatus()) {
      activity.showToast("评价成功！");
      activity.finish();
    } else {
      activity.showToast("评价失败！");
    }
  }
}
