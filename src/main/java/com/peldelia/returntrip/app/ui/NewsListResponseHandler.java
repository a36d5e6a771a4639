/*
 * Turns a successful news-list response into rows under the loader's news layout. Each parsed
 * InformationModel is inflated from item_information and shows its title and a relative time from
 * its creation date. It is also tagged with the model and made clickable through a
 * NewsItemClickListener. Failures are only printed to standard output.
 */
package com.peldelia.returntrip.app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.InformationModel;
import com.peldelia.returntrip.utils.DateUtils;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.Iterator;
import java.util.List;

class NewsListResponseHandler extends CustomAsyncResponehandler
{
    final NewsListLoader loader;

    NewsListResponseHandler(NewsListLoader newslistloader)
    {
        loader = newslistloader;
    }

    public void onFailure(Throwable throwable, String s)
    {
        System.out.println((new StringBuilder("failed:")).append(s).toString());
    }

    public void onSuccess(ResponeModel responemodel)
    {
        if (responemodel.isStatus())
        {
            List list = JsonUtils.parseArray(responemodel.getResultData(), InformationModel.class);
            // A null or empty list adds nothing; rows already in the layout are never removed, so
            // each successful response appends its items.
            if (list != null && !list.isEmpty())
            {
                InformationModel informationmodel;
                View itemView;
                // addView sits in the for-update clause, so each row is added only after its body
                // has filled and wired it.
                for (Iterator iterator = list.iterator(); iterator.hasNext(); loader.newsLayout.addView(itemView))
                {
                    informationmodel = (InformationModel)iterator.next();
                    // With a null root and false, the row stays detached until addView puts it
                    // into the layout.
                    itemView = LayoutInflater.from(loader.activity).inflate(R.layout.item_information, null, false);
                    TextView textview = (TextView)itemView.findViewById(R.id.tv_title);
                    textview.setText(informationmodel.getTitle());
                    // createDate must be a numeric string; Long.parseLong throws
                    // NumberFormatException for anything else, null included.
                    long l = Long.parseLong(informationmodel.getCreateDate());
                    textview = (TextView)itemView.findViewById(R.id.tv_time);
                    textview.setText(DateUtils.formatRelativeTime(l));
                    itemView.setTag(informationmodel);
                    itemView.setOnClickListener(new NewsItemClickListener(this, informationmodel));
                }

            }
        }
    }
}
