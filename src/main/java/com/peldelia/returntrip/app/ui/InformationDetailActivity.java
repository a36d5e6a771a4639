/*
 * Displays one information item passed in as a serialized InformationModel. onCreate binds the
 * views first, then loadInformation fills in the title, a relative creation time, the HTML body
 * rendered through RichText, and an optional picture loaded by Picasso. Before rendering, image
 * sources in the body are prefixed with the web host.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.InformationModel;
import com.peldelia.returntrip.utils.DateUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.squareup.picasso.Picasso;
import com.peldelia.returntrip.app.ApiUrls;

/**
 * 首页 资讯
 */
public class InformationDetailActivity extends BaseActivity {

    TextView tvTitle;

    TextView tvCreateTime;

    TextView tvContent;

    ImageView ivPic;

    /**
     * 图片路径补全 静态资源
     */
    private String fixImageUrls(String input) {
        String prefix = "<img alt=\"\" src=\"";
        // Cuts exactly one character off the end of WEB_HOST before it is spliced in front of each
        // image src.
        String postFix = ApiUrls.WEB_HOST.substring(0, ApiUrls.WEB_HOST.length() - 1);
        // replaceAll reads its first argument as a regex, but this pattern has no special
        // characters, so it matches literally. Only tags written exactly as <img alt="" src=" are
        // rewritten; other attribute orders keep their paths.
        input = input.replaceAll("<img alt=\"\" src=\"", prefix+postFix);
        return input;
    }

    /**
     * 查找相关控件
     */
    private void initViews() {
        tvTitle = findView(R.id.tv_title);
        tvCreateTime = findView(R.id.tv_creat_time);
        tvContent = findView(R.id.tv_content);
        ivPic = findView(R.id.iv_pic);
    }

    /**
     * 加载详情数据
     */
    private void loadInformation() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title", "详情");
            showTitle(title);
            InformationModel model = (InformationModel) bundle.getSerializable("action");
            tvTitle.setText(model.getTitle());
            // createDate must be numeric text for formatRelativeTime; any parse error is
            // swallowed, leaving the time label as the layout set it.
            try {
                long time = Long.parseLong(model.getCreateDate());
                tvCreateTime.setText(DateUtils.formatRelativeTime(time));
            } catch (Exception e) {

            }
            // The rewritten HTML is stored back on the model, then read again for rendering.
            model.setContext(fixImageUrls(model.getContext()));
            com.zzhoujay.richtext.RichText.fromHtml(model.getContext()).into(tvContent);
            // The picture is requested only when the image path ends in jpg or png; otherwise
            // ivPic keeps its layout content.
            if (model.getImg().endsWith("jpg") || model.getImg().endsWith("png")) {
                Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getImg()))
                        .placeholder(R.mipmap.default_img_normal)
                        .error(R.mipmap.default_img_normal)
                        .into(ivPic);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // initViews must run before loadInformation, which writes into the views it finds.
        initViews();
        loadInformation();
    }
}
