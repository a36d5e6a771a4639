/*
 * Parses the goods details reply into the activity's details field and binds it to the views when
 * parsing yields an object.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.utils.JsonUtils;

class GoodsDetailsResponseHandler extends CustomAsyncResponehandler {
    final GoodsDetails activity;

    GoodsDetailsResponseHandler(GoodsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel model) {
        // Assigned before the null check, so a null parse result replaces any earlier details; the
        // status flag is not checked here.
        activity.details = JsonUtils.parseObject(model.getResultData(), GoodsDetailsModel.class);
        if (activity.details != null) {
            activity.bindData(activity.details);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Failures go only to standard output, and the screen shows nothing.
        System.out.println("error:" + content);
    }
}
