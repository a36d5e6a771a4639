/*
 * Fills the invite screen's two message views from the invite query response. The invited phone
 * number and the reward score are put into the activity's two format strings.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.InviteModel;
import com.peldelia.returntrip.utils.JsonUtils;

/**
 * ResultHandler 查询邀请好友
 */
class InviteInfoHandler extends CustomAsyncResponehandler {

  final InviteActivity activity;

  InviteInfoHandler(InviteActivity activity) {
    this.activity = activity;
  }

  /**
   * Failures are ignored, so both message views keep their current text.
   */
  @Override
  public void onFailure(Throwable error, String content) {
  }

  @Override
  public void onSuccess(ResponeModel o) {
    // A false status also leaves the views untouched.
    if (o.isStatus()) {
      InviteModel inviteModel = JsonUtils.parseObject(o.getResultData(),
          InviteModel.class);
      activity.tvMessage.setText(String.format(activity.inviteSuccessFormat,
          inviteModel.getPhoneNum()));
      activity.tvMessage2
          .setText(String.format(activity.rewardFormat, inviteModel.getScore()));
    }
  }
}
