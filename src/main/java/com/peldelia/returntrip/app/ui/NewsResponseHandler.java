/*
 * Builds news rows from an information-list response. Each parsed InformationModel becomes an
 * item_information view with its title and a relative time, and each row is tagged with its model
 * and opens its detail on tap. Rows are appended and never cleared, so every successful load adds
 * to those already shown.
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

import java.util.List;

class NewsResponseHandler extends CustomAsyncResponehandler
{
    final NewsLoader loader;

    NewsResponseHandler(NewsLoader loader)
    {
        this.loader = loader;
    }

    public void onSuccess(ResponeModel message)
    {
        if (message.isStatus())
        {
            List<InformationModel> informationModels = JsonUtils.parseArray(message.getResultData(), InformationModel.class);
            if (informationModels != null && !informationModels.isEmpty())
            {
                for (InformationModel info : informationModels)
                {
                    // Inflated without a parent, so the root's layout attributes are dropped and
                    // the row takes the container's default parameters in addView.
                    final View itemView = LayoutInflater.from(loader.activity).inflate(R.layout.item_information, null, false);
                    TextView title = (TextView) itemView.findViewById(R.id.tv_title);
                    title.setText(info.getTitle());
                    // createDate must hold a whole number as text; otherwise Long.parseLong throws
                    // and the remaining rows are not added.
                    long d = Long.parseLong(info.getCreateDate());
                    TextView time = (TextView) itemView.findViewById(R.id.tv_time);
                    time.setText(DateUtils.formatRelativeTime(d));
                    itemView.setTag(info);
                    itemView.setOnClickListener(new NewsItemClickListener2(this, info));
                    loader.newsContainer.addView(itemView);
                }
            }
        }
    }

    public void onFailure(Throwable error, String content)
    {
        // Failures only go to standard output; no rows are added.
        System.out.println("failed:" + content);
    }
}
