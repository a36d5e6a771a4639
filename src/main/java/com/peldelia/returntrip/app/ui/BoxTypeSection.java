/*
 * Manages the box-type list of the sea publish screen. show() reveals the layout, empties it and
 * requests the box_type base data, and that request's handler adds one counter row per type.
 * getSelectedBoxTypes later turns the counters into a single string for submission. hide() only
 * hides the layout and keeps its rows.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.widget.CountSelected;

class BoxTypeSection {
    final PublishGoodsBySeaActivity activity;
    CustomAsyncResponehandler responseHandler;
    LinearLayout boxTypeLayout;

    public BoxTypeSection(PublishGoodsBySeaActivity publishGoodsBySeaActivity) {
        activity = publishGoodsBySeaActivity;
        responseHandler = new BoxTypeResponseHandler(this);
        boxTypeLayout = (LinearLayout) publishGoodsBySeaActivity.findViewById(R.id.ly_box_type);
    }

    public void show() {
        boxTypeLayout.setVisibility(View.VISIBLE);
        // Emptying the layout first means each show() starts from a blank list rather than adding
        // to rows from an earlier call.
        boxTypeLayout.removeAllViews();
        HttpRequest.getInstance(activity).getBaseDataList("box_type", responseHandler);
    }

    public void hide() {
        boxTypeLayout.setVisibility(View.GONE);
    }

    public String getSelectedBoxTypes() {
        StringBuffer stringBuffer = new StringBuffer();
        if (boxTypeLayout.getChildCount() > 0) {
            for (int i = 0; i < boxTypeLayout.getChildCount(); i++) {
                int count = ((CountSelected) boxTypeLayout.getChildAt(i).findViewById(R.id.cs_box_type)).getCount();
                if (count > 0) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append("|");
                    }
                    // Builds value:count pairs joined by "|" and skips zero counts: rows A=2, B=0,
                    // C=1 give "A:2|C:1", and no positive counts give an empty string.
                    stringBuffer.append((String) boxTypeLayout.getChildAt(i).getTag()).append(":").append(count);
                }
            }
        }
        return stringBuffer.toString();
    }
}
