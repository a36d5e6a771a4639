/*
 * LinearLayout holding a single TextView; setText forwards to that inner view, which
 * DictResponseHandler uses for its no-data message.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyHintView extends LinearLayout {
    private TextView hintView;

    public EmptyHintView(Context context) {
        super(context, null);
        hintView = new TextView(context);
        addView(hintView);
    }

    public void setText(CharSequence text){
       hintView.setText(text);
    }
}
