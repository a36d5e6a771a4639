/*
 * Sends a title and link to QQ through the Tencent SDK. The outcome goes to a QQSharedListener,
 * which reads this object's context and shareType.
 */
package com.peldelia.returntrip.widget.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShared implements IShared {
    Context mContext;
    int shareType = 1;
    IUiListener qqShareListener = new QQSharedListener(this);

    @Override
    public void share(Context context, String title, String url, String path) {
        String QQKey = "YOUR_QQ_APP_ID";
        Tencent tencent = Tencent.createInstance(QQKey, context);
        // Set before the share call because the listener shows its toasts with this context.
        mContext = context;
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1); 
        bundle.putString("title", title); 
        bundle.putString("targetUrl", url); 
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException.
        tencent.shareToQQ((Activity)context, bundle, qqShareListener);
    }
}
