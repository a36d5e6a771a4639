/*
 * Turns raw android-async-http answers into the app's two callbacks, onSuccess(ResponeModel) and
 * onFailure(Throwable, String), which subclasses override. The client sets the request model and
 * the loading dialog before sending. The model's class drives parsing, and the dialog is dismissed
 * once the library's finish message is handled.
 */
package com.peldelia.returntrip.http.otherhttp.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldelia.returntrip.http.otherhttp.RequestModel;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;

import java.io.UnsupportedEncodingException;

import cz.msebera.android.httpclient.Header;

/**
 * Answer handler: parses the server envelope into a ResponeModel (data parsed into the request's class);
 * callbacks run on the main thread
 */
public class CustomAsyncResponehandler extends AsyncHttpResponseHandler {

    private RequestModel requestModel;
    private Dialog loadingDialog;

    public CustomAsyncResponehandler() {
        // Binding to the main looper makes the library deliver every callback on the UI thread.
        super(Looper.getMainLooper());
    }

    public CustomAsyncResponehandler(Context context) {
        // The context is not kept, so this acts like the no-argument constructor.
        this();
    }

    void setRequestModel(RequestModel requestModel) {
        this.requestModel = requestModel;
    }

    void setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void onSuccess(ResponeModel model) {
    }

    public void onFailure(Throwable error, String content) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String text = toText(responseBody);
        ResponeModel model = new ResponeModel();
        try {
            // Without a request model no class is given, and only the envelope is read. A body
            // that is not a JSON object throws here and goes to onFailure with the raw text. An
            // envelope whose status is false still reaches onSuccess.
            model.parse(text, requestModel == null ? null : requestModel.getCls());
        } catch (Exception e) {
            onFailure(e, text);
            return;
        }
        onSuccess(model);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        String text = toText(responseBody);
        // When there is no body, the error's message is used as the failure text.
        if (text == null && error != null) {
            text = error.getMessage();
        }
        onFailure(error, text);
    }

    /**
     * After the finish callback the loading dialog of the request is closed
     */
    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
        // The dialog is cleared after dismissal, so a repeated finish message finds nothing to
        // close.
        if (message.what == FINISH_MESSAGE && loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    private static String toText(byte[] responseBody) {
        if (responseBody == null) {
            return null;
        }
        try {
            return new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // This falls back to the platform default charset if UTF-8 is not supported.
            return new String(responseBody);
        }
    }
}
