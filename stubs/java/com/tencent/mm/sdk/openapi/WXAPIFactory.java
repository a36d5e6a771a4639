// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): no WeChat app is reached. sendReq keeps the request in memory (read it with getLastRequest) and answers false, so no share is made and no payment is taken.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static BaseReq lastRequest;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq request) {
                synchronized (WXAPIFactory.class) {
                    lastRequest = request;
                }
                return false;
            }
        };
    }

    /** The request last handed to sendReq, or null. */
    public static synchronized BaseReq getLastRequest() {
        return lastRequest;
    }
}
