/*
 * Shows a short toast for each outcome of a QZone share, using the context stored on the QZone
 * object that created it.
 */
package com.peldelia.returntrip.widget.share;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QZoneShareListener implements IUiListener {

    final QZone zone;

    QZoneShareListener(QZone zone) {
        this.zone = zone;
    }

    public void onCancel() {
        // The cancel toast is skipped only when the owner's shareType equals 5.
        if (zone.shareType != 5) {
            Toast.makeText(zone.mContext, "取消分享", Toast.LENGTH_SHORT).show();
        }
    }

    public void onComplete(Object response) {
        Toast.makeText(zone.mContext, "分享成功", Toast.LENGTH_SHORT).show();

    }

    public void onError(UiError e) {
        Toast.makeText(zone.mContext, "分享错误", Toast.LENGTH_SHORT).show();

    }
}
