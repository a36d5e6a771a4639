/*
 * Shows a short toast for each outcome of a QQ share, using the context stored on the QQShared
 * that created it.
 */
package com.peldelia.returntrip.widget.share;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QQSharedListener implements IUiListener {

    final QQShared shared;

    QQSharedListener(QQShared shared) {
        this.shared = shared;
    }

    public void onCancel() {
        // The cancel toast is skipped only when the owner's shareType equals 5.
        if (shared.shareType != 5) {
            Toast.makeText(shared.mContext, "取消分享", Toast.LENGTH_SHORT).show();
        }
    }

    public void onComplete(Object response) {
        Toast.makeText(shared.mContext, "分享成功", Toast.LENGTH_SHORT).show();

    }

    public void onError(UiError e) {
        Toast.makeText(shared.mContext, "分享错误", Toast.LENGTH_SHORT).show();

    }
}
