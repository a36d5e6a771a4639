/*
 * Handles taps on the popup's share tiles. The two WeChat tiles go through the app's own IShared
 * classes; every other tile shares itself using the settings given to it by init. The popup closes
 * after any tile tap.
 */
package com.peldelia.returntrip.widget.share;

import android.view.View;

import com.peldelia.returntrip.R;

class SharedPopWindowItemClickListener implements View.OnClickListener {

    final SharedPopWindow popWindow;

    SharedPopWindowItemClickListener(SharedPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    public void onClick(View v) {
        // The timeline tile uses WechatShared and the chat tile uses WechatFriendShared. Any other
        // id falls through to the cast, which needs v to be a SharedItemView, as all five tiles
        // are.
        if (v.getId() == R.id.ly_shared_wechat_circle) {
            popWindow.sharedImp = new WechatShared();
            popWindow.sharedImp.share(popWindow.mContext, popWindow.title, popWindow.url, popWindow.path);
        } else if (v.getId() == R.id.ly_shared_wechat) {
            popWindow.sharedImp = new WechatFriendShared();
            popWindow.sharedImp.share(popWindow.mContext, popWindow.title, popWindow.url, popWindow.path);
        } else {
            ((SharedItemView)v).share();
        }
        // Dismissal comes after the share call, so a share that throws leaves the popup open.
        popWindow.mPopupWindow.dismiss();
    }
}
