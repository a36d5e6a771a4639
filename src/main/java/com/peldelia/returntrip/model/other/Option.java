/*
 * Collects an image resource id, a text and a click listener. Each setter returns this so calls
 * chain, as in new Option().setText(t).setOnClickListener(l). resId stays 0 and the others null
 * until set.
 */
package com.peldelia.returntrip.model.other;

import android.view.View;

public class Option {
    public int resId;
    public String text;
    public View.OnClickListener onClickListener;

    public Option setImageResId(int res) {
        this.resId = res;
        return this;
    }

    public Option setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public Option setText(String text) {
        this.text = text;
        return this;
    }
}
