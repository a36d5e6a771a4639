// Stand-in for the Alipay SDK: the outcome of paying an Alipay H5 page.
package com.alipay.sdk.util;

public class H5PayResultModel {

    private final String returnUrl;

    public H5PayResultModel(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /** The page to show after paying; empty when there is none. */
    public String getReturnUrl() {
        return returnUrl;
    }
}
