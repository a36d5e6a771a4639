/*
 * Pages through a list of image URLs: each page is a new zoomable PhotoView filled by Picasso,
 * added to the pager and removed when the pager destroys it.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.R;
import com.squareup.picasso.Picasso;

import java.util.List;

class PhotoPagerAdapter extends android.support.v4.view.PagerAdapter {

    final PhotoViewActivity activity;
    /**
     * Must be non-null; its size is the page count, and position i picks the URL for page i.
     */
    List<String> imageUrls = null;
    Context context;

    public PhotoPagerAdapter(PhotoViewActivity photoviewactivity, Context mcontext, List urls) {
        super();
        activity = photoviewactivity;
        imageUrls = urls;
        context = mcontext;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        return createPageView(viewgroup, i);
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page view itself is the key object returned by instantiateItem, so an identity
        // comparison matches a view to its page.
        return view == obj;
    }

    public View createPageView(ViewGroup viewgroup, int i) {
        uk.co.senab.photoview.PhotoView dImageView = new uk.co.senab.photoview.PhotoView(viewgroup.getContext());
        Picasso.with(context)
                .load(imageUrls.get(i))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(dImageView);

        // -1 for both sizes means MATCH_PARENT width and height, so the photo fills the page.
        viewgroup.addView(dImageView, -1, -1);
        return dImageView;
    }
}
