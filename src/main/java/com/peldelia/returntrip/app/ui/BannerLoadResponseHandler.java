/*
 * Receives the banner response for CenterActivity and replaces the activity's banners with the
 * parsed BannerModel list. Each advert's '|'-separated image field is expanded into one model per
 * image, and the result goes to the banner widget through a BannerHolderCreator. Failures are
 * dropped with no toast or retry, so the banner keeps whatever pages it had.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

class BannerLoadResponseHandler extends CustomAsyncResponehandler
{
    final CenterActivity activity;

    BannerLoadResponseHandler(CenterActivity activity1)
    {
        activity = activity1;
    }

    public void onFailure(Throwable throwable, String s)
    {
    }

    public void onSuccess(ResponeModel responemodel)
    {
        // A response whose status is false leaves the banners list and the widget untouched.
        if (responemodel.isStatus())
        {
            if (activity.banners != null)
                activity.banners.clear();
            // If parsing yields null, the expansion below is skipped and banners stays null.
            activity.banners = JsonUtils.parseArray(responemodel.getResultData(), BannerModel.class);
            if (activity.banners != null)
            {
                // one banner entry per image; an advert may hold several images separated by '|'
                ArrayList arraylist = new ArrayList();
                Iterator iterator = activity.banners.iterator();
                do
                {
                    if (!iterator.hasNext())
                        break;
                    BannerModel bannermodel = (BannerModel)iterator.next();
                    // split takes a regex, so the pipe is escaped. "a.jpg||b.jpg" gives three
                    // parts, and the empty middle one is skipped below. "a.jpg|b.jpg|" gives two
                    // parts, because split drops trailing empty strings.
                    String as[] = bannermodel.getImg().split("\\|");
                    int k = as.length;
                    for (int j = 0; j < k; j++)
                    {
                        String s = as[j];
                        if (!TextUtils.isEmpty(s))
                        {
                            // Each copy carries every field of its source advert except the image,
                            // so a tap on any of the advert's images follows the same link and
                            // link type.
                            BannerModel bannermodel1 = new BannerModel();
                            bannermodel1.setAdvertId(bannermodel.getAdvertId());
                            bannermodel1.setImg(s);
                            bannermodel1.setLink(bannermodel.getLink());
                            bannermodel1.setSort(bannermodel.getSort());
                            bannermodel1.setTitle(bannermodel.getTitle());
                            bannermodel1.setLinkType(bannermodel.getLinkType());
                            arraylist.add(bannermodel1);
                        }
                    }

                    activity.banners = arraylist;
                    activity.banner.setPages(new BannerHolderCreator(this), activity.banners);
                } while (true);
            }
        }
    }

}
