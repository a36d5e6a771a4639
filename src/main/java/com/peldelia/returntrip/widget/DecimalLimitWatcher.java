/*
 * Limits an InputPopup edit field to two digits after the first dot by trimming the text after
 * every change.
 */
package com.peldelia.returntrip.widget;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalLimitWatcher implements TextWatcher {
    final InputPopup input;

    DecimalLimitWatcher(InputPopup input) {
        this.input = input;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputText = s.toString();
        String s1 = inputText;
        int i = s1.indexOf(".");
        if (i > 0) {
            if (inputText.length() - i - 1 > 2) {
                // Removes the third decimal, so "12.345" becomes "12.34". Deleting re-runs this
                // watcher, so a pasted "1.2345" shrinks one digit per pass until two decimals
                // remain.
                s.delete(i + 3, i + 4);// 只能输入2位小数
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
