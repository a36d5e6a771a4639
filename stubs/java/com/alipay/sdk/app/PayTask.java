// Stand-in for the Alipay SDK (billing): no payment is taken. pay() answers resultStatus 6001 (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo; answers in Alipay's form resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    /** The order behind an Alipay H5 pay page address; empty (not an Alipay order) for any other address. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        if (url != null && url.contains("alipay.com") && url.contains("?")) {
            return url.substring(url.indexOf('?') + 1);
        }
        return "";
    }

    /** Pays the H5 order: unpaid, so there is no merchant page to return to. */
    public H5PayResultModel h5Pay(String orderInfo, boolean showPayLoading) {
        return new H5PayResultModel("");
    }
}
