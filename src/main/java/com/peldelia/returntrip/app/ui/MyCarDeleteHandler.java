/*
 * Handles the reply to a car deletion. It shows a success toast and reloads the list through the
 * refresh frame when the result message is success. Otherwise it shows a failure toast.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class MyCarDeleteHandler extends CustomAsyncResponehandler {
    final MyCarActivity activity;

    MyCarDeleteHandler(MyCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        activity.showToast("请求失败");
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // Success is judged by the result message text equaling success exactly, not by the status
        // flag.
        if (response.getResultMessage().equals("success")) {
            activity.showToast("删除成功");
            activity.refreshFrame.autoRefresh(true);
        } else {
            activity.showToast("请求失败");
        }
    }
}
