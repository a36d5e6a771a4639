/*
 * Sends a RequestModel as GET, POST, PUT or multipart POST through one AsyncHttpClient shared by
 * every instance. Each call first binds the model to the response handler, so the handler can
 * parse the answer into the model's class. It may also open a loading dialog, which the handler
 * closes when the request finishes.
 */
package com.peldelia.returntrip.http.otherhttp.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.peldelia.returntrip.http.otherhttp.RequestModel;
import com.peldelia.returntrip.utils.AppUtils;

/**
 * Sends a RequestModel with android-async-http; shows the loading dialog while it runs when the model asks for it
 */
public class CustomAsyncHttpClient {

    /**
     * Because this is static, every instance shares one client, its thread pool and its settings.
     */
    private static final AsyncHttpClient asyncHttpClient = new AsyncHttpClient();

    private Context context;

    public CustomAsyncHttpClient(Context context) {
        this.context = context;
    }

    public void get(RequestModel model, CustomAsyncResponehandler handler) {
        prepare(model, handler);
        asyncHttpClient.get(context, model.getUrl(), model.getParams(), handler);
    }

    public void post(RequestModel model, CustomAsyncResponehandler handler) {
        prepare(model, handler);
        asyncHttpClient.post(context, model.getUrl(), model.getParams(), handler);
    }

    public void put(RequestModel model, CustomAsyncResponehandler handler) {
        prepare(model, handler);
        asyncHttpClient.put(context, model.getUrl(), model.getParams(), handler);
    }

    /**
     * Upload: the parameters holding a file are sent as multipart/form-data
     */
    public void postUp(RequestModel model, CustomAsyncResponehandler handler) {
        prepare(model, handler);
        if (model.getParams() != null) {
            // Multipart is forced even when no file is attached. A null parameter set is passed on
            // unchanged.
            model.getParams().setForceMultipartEntityContentType(true);
        }
        asyncHttpClient.post(context, model.getUrl(), model.getParams(), handler);
    }

    private void prepare(RequestModel model, CustomAsyncResponehandler handler) {
        handler.setRequestModel(model);
        // The dialog is shown only for an Activity that is not finishing, since a dialog needs an
        // activity window. With any other Context, the request runs without a dialog.
        if (model.isShowDialog() && context instanceof Activity && !((Activity) context).isFinishing()) {
            Dialog loadingDialog = AppUtils.createLoadingDialog(context, "加载中...", true);
            loadingDialog.show();
            handler.setLoadingDialog(loadingDialog);
        }
    }
}
