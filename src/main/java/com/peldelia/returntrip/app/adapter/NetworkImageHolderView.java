/*
 * Supplies banner pages for a ConvenientBanner: createView builds one center-cropped ImageView per
 * page, and UpdateUI loads that page's BannerModel image into it with Picasso. UpdateUI uses the
 * view stored by createView, so createView must run first on each holder instance.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.squareup.picasso.Picasso;

public class NetworkImageHolderView implements Holder<BannerModel> {
	/**
	 * Set only by createView; each holder instance owns the single view for its page.
	 */
	private ImageView imageView;
	private Context context;

	@Override
	public void UpdateUI(Context context, final int position, final BannerModel data) {
		// The position argument is not used; only the banner's image path, expanded by
		// ImageUrlUtils, decides what is shown, with the banner default image used while loading
		// and on error.
		Picasso.with(context).load(ImageUrlUtils.getImageUrl(data.getImg()))
				.placeholder(R.mipmap.banner_defult)
				.error(R.mipmap.banner_defult)
				.into(imageView);
	}

	@Override
	public View createView(Context context) {
		this.context = context;
		//你可以通过布局文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
		imageView = new ImageView(context);
		// CENTER_CROP fills the whole page and trims the overflow instead of leaving blank bands.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}
}
