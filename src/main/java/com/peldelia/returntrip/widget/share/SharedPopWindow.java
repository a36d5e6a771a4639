/*
 * Builds a full-screen popup holding five share tiles. Each tile gets the same title, link and
 * path, plus its own label, icon and platform. Taps on tiles go to one item listener, which picks
 * a handler by view id and then dismisses the popup. Taps elsewhere on the root view just dismiss
 * it. The constructor builds everything, so callers only need show, and show needs the context to
 * be an Activity.
 */
package com.peldelia.returntrip.widget.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldelia.returntrip.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharedPopWindow {

    Context mContext;
    String title;
    String url;
    String path;
    private View view;
    PopupWindow mPopupWindow;
    /**
     * Set by the item listener to the handler used for the last WeChat tile tapped.
     */
    IShared sharedImp;
    /**
     * Field initialisers run before the constructor body, so both listeners already exist when
     * initView attaches them.
     */
    View.OnClickListener viewOnClickListener = new SharedPopWindowViewClickListener(this);
    View.OnClickListener onClickListener = new SharedPopWindowItemClickListener(this);

    public SharedPopWindow(Context context, String title, String url, String path) {
        mContext = context;
        this.title = title;
        this.url = url;
        this.path = path;
        // Inflated with no parent; the popup becomes its container.
        view = View.inflate(mContext, R.layout.popwindow_shared, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These repeat the size already passed to the PopupWindow constructor.
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.PopupAlphaAnimation);
        initView();
    }


    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Each lookup is cast to SharedItemView, so the layout must declare these ids with that class.
     * Calling this again re-runs init with the current field values and returns this for chaining.
     */
    public SharedPopWindow initView() {

        SharedItemView item1 = (SharedItemView)view.findViewById(R.id.ly_shared_wechat_circle);
        item1.init("朋友圈", R.mipmap.wechat_circle, title, url, path, SHARE_MEDIA.WEIXIN_CIRCLE);
        item1.setOnClickListener(onClickListener);

        SharedItemView item2 = (SharedItemView)view.findViewById(R.id.ly_shared_wechat);
        item2.init("微信", R.mipmap.wechat, title, url, path, SHARE_MEDIA.WEIXIN);
        item2.setOnClickListener(onClickListener);

        SharedItemView item3 = (SharedItemView)view.findViewById(R.id.ly_shared_qq);
        item3.init("QQ", R.mipmap.qq, title, url, path, SHARE_MEDIA.QQ);
        item3.setOnClickListener(onClickListener);

        SharedItemView item4 = (SharedItemView)view.findViewById(R.id.ly_shared_weibo);
        item4.init("新浪微博", R.mipmap.weibo, title, url, path, SHARE_MEDIA.SINA);
        item4.setOnClickListener(onClickListener);

        SharedItemView item5 = (SharedItemView)view.findViewById(R.id.ly_shared_qzone);
        item5.init("QQ空间", R.mipmap.qzone, title, url, path, SHARE_MEDIA.QZONE);
        item5.setOnClickListener(onClickListener);

         // Taps on the root outside any tile dismiss the popup; tiles have their own click
         // listeners, so their taps stop at the tile.
         view.setOnClickListener(viewOnClickListener);

        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void show() {
        // The decor view supplies the window token the popup needs. The x offset is 0 and the y
        // offset is -100.
        mPopupWindow.showAtLocation(((Activity)mContext).getWindow().getDecorView(), 4, 0, -100);
    }

}
