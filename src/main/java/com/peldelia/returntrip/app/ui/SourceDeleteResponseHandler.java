/*
 * Shows the outcome of deleting a source post and closes the details screen on success.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class SourceDeleteResponseHandler extends CustomAsyncResponehandler {

    final SourceDeleteClickListener parentListener;

    SourceDeleteResponseHandler(SourceDeleteClickListener parentListener) {
        super();
        this.parentListener = parentListener;
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // Only the message text "success" counts; a different message and a transport failure give
        // the same error toast, and no broadcast is sent before finishing.
        if (response.getResultMessage().equals("success")) {
            parentListener.details.showToast("删除成功");
            parentListener.details.finish();
        } else {
            parentListener.details.showToast("请求失败");
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        parentListener.details.showToast("请求失败");
    }
    
}
