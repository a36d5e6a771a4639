/*
 * Sends a webpage message to the WeChat timeline. The app is registered with the SDK, the link is
 * wrapped with the title set as the message title, a 100x100 logo thumbnail is attached, and the
 * request is sent. The steps match WechatFriendShared except for the message field the title goes
 * into and the scene.
 */
package com.peldelia.returntrip.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.peldelia.returntrip.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatShared implements IShared {
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;

    /**
     * Appends the current time in milliseconds to type, so "webpage" at time 1234 gives
     * "webpage1234"; a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void share(Context context, String title, String url, String path) {
        // A new API object is created and registered on every call; false turns off the SDK's
        // signature check.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);


        api.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title fills the message's title field, whereas WechatFriendShared puts it into the
        // description.
        msg.title = title;

        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
        // The decoded logo is scaled to 100x100, then the full-size original is recycled; only the
        // scaled copy is converted to thumbnail bytes.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The timeline scene posts to the user's moments feed rather than to one chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }
}
