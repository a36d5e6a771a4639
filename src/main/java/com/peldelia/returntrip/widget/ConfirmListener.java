/*
 * Receives the confirmed, trimmed input text together with InputPopup's rootView field.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

public interface ConfirmListener {
    public void onConfirm(String content, View rootView);
}
