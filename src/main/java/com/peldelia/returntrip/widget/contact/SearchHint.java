/*
 * Shows a hint string as a centred toast whose view is large white text on translucent black.
 * setHintVisibility with VISIBLE shows the toast, and any other value cancels it.
 */
package com.peldelia.returntrip.widget.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Large text shown in the middle of the screen over the contact list: the search text or the
 * touched index letter.
 */
class SearchHint {
    private final Toast toast;
    private final TextView hintText;

    SearchHint(Context context) {
        hintText = new TextView(context);
        hintText.setTextSize(32);
        hintText.setTextColor(Color.WHITE);
        // ARGB with alpha 0x99, so the list stays visible behind the text.
        hintText.setBackgroundColor(0x99000000);
        hintText.setGravity(Gravity.CENTER);
        // 16 dp of padding, converted to pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        hintText.setPadding(padding, padding, padding, padding);
        toast = new Toast(context);
        toast.setView(hintText);
        // A short toast hides itself again even when nobody cancels it.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    void setHintText(String text) {
        hintText.setText(text);
    }

    String getHintText() {
        return hintText.getText().toString();
    }

    void setHintVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            toast.show();
        } else {
            toast.cancel();
        }
    }
}
