/*
 * Turns a banner list response into carousel pages. It parses the result data into BannerModel
 * objects and expands each model into one entry per image. It then stores the expanded list on the
 * activity and hands it to the activity's ConvenientBanner. A false status or a null parse leaves
 * the banner as it was, and failures are ignored.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class BannerLoadHandler extends CustomAsyncResponehandler
{
    final NewMainActivity activity;

    BannerLoadHandler(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel respone)
    {
        if (respone.isStatus())
        {
            if (activity.banners != null)
            {
                activity.banners.clear();
            }
            activity.banners = JsonUtils.parseArray(respone.getResultData(), BannerModel.class);
            if (activity.banners != null)
            {
                List<BannerModel> banners = new ArrayList<BannerModel>();

                // The loop keeps walking the parsed list even though the field is reassigned
                // below, because the iterator was taken before the reassignment.
                for (BannerModel model : activity.banners)
                {
                    String images = model.getImg();

                    // 一条广告的多张图片以"|"分隔，每张图片拆成一个轮播项
                    String[] parts = images.split("\\|");
                    for (int n = 0; n < parts.length; n++)
                    {
                        // For example "a.jpg||b.jpg" splits into three parts; the empty middle one
                        // is skipped, giving two pages.
                        if (!TextUtils.isEmpty(parts[n]))
                        {
                            BannerModel m = new BannerModel();
                            m.setAdvertId(model.getAdvertId());
                            m.setImg(parts[n]);
                            m.setLink(model.getLink());
                            m.setSort(model.getSort());
                            m.setTitle(model.getTitle());
                            m.setLinkType(model.getLinkType());
                            banners.add(m);
                        }
                    }

                    activity.banners = banners;

                    // Runs once per source model, each time with the list built so far, so only
                    // the last call holds every image.
                    activity.convenientBanner.setPages(new BannerHolderFactory(this), activity.banners);
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable argO, String arg1)
    {
    }
}
