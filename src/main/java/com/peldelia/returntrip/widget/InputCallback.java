/*
 * Receives the trimmed input text from InputPopup when its confirm button is clicked.
 */
package com.peldelia.returntrip.widget;

public interface InputCallback {
    public void callback(String txt);
}
