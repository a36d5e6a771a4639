package com.peldelia.returntrip.http.otherhttp;

import com.loopj.android.http.RequestParams;

/**
 * One request: address, parameters, whether to show the loading dialog and the class the data is parsed into
 */
public class RequestModel {

    private String url;
    private RequestParams params;
    private boolean showDialog;
    private Class cls;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RequestParams getParams() {
        return params;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }
}
