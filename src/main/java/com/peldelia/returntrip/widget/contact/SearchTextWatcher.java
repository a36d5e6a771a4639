/*
 * Forwards the whole search text to ContactView.onSearchChanged after each edit. The before and
 * during callbacks do nothing.
 */
package com.peldelia.returntrip.widget.contact;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the search field to the ContactView.
 */
class SearchTextWatcher implements TextWatcher {
    final ContactView contactView;

    SearchTextWatcher(ContactView contactView) {
        this.contactView = contactView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per change and passes the full current text, not just the changed part.
        contactView.onSearchChanged(s.toString());
    }
}
