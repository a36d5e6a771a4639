/*
 * One share-target tile. It inflates an icon-and-label layout into itself and stores the title,
 * link and platform given to init. On share it sends them through the Umeng ShareAction with the
 * app logo attached as an image. All three constructors run initView, so the icon and label views
 * exist before init writes to them.
 */
package com.peldelia.returntrip.widget.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharedItemView extends LinearLayout {

    Context mContext;
    String title;
    String url;
    String path;
    TextView tvText;
    ImageView ivIcon;
    SHARE_MEDIA shareMedia;

    public SharedItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SharedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SharedItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * Call only after construction. text and imgId set what the tile shows; title, url and
     * shareMedia are what share later sends.
     */
    public void init(String text, int imgId, String title, String url, String path, SHARE_MEDIA shareMedia) {
        tvText.setText(text);
        ivIcon.setImageResource(imgId);
        this.title = title;
        this.url = url;
        this.shareMedia = shareMedia;
        this.path = path;
    }

    public void initView() {
        // Passing this as the root inflates the layout's views as children of this LinearLayout,
        // so the findViewById calls below search them.
        LayoutInflater.from(mContext).inflate(R.layout.item_share, this);
        ivIcon = (ImageView)findViewById(R.id.iv_icon);
        tvText = (TextView)findViewById(R.id.tv_text);
    }

    public void share() {
        // The logo is decoded from resources again on every call; nothing is cached.
        UMImage image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.app_logo));//资源文件

        // mContext must be an Activity for this cast; it is whatever context the view was created
        // with.
        new ShareAction((Activity)mContext).setPlatform(shareMedia)
                .withText(title)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
    }
}
