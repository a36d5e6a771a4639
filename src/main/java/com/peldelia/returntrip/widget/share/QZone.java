/*
 * Sends a title and link to QZone through the Tencent SDK. The share call is posted to the handler
 * from ThreadManager.getMainHandler rather than made directly. The outcome goes to a
 * QZoneShareListener, which reads this object's context and shareType.
 */
package com.peldelia.returntrip.widget.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QZone implements IShared {
    Context mContext;
    int shareType = 1;
    IUiListener qqShareListener = new QZoneShareListener(this);

    @Override
    public void share(Context context, String title, String url, String path) {
        String QQKey = "YOUR_QQ_APP_ID";
        final Tencent tencent = Tencent.createInstance(QQKey, context);
        // Must be set before posting, because the Runnable casts mContext to Activity (not the
        // context parameter) and the listener also uses it for toasts.
        mContext = context;
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title); // 标题
        bundle.putString("targetUrl", url); // 跳转的链接
        // share returns before the request is made; tencent and bundle are final so the Runnable
        // can capture them.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {

                if (tencent != null) {
                    tencent.shareToQzone((Activity)mContext, bundle, qqShareListener);
                }
            }
        });
    }
}
