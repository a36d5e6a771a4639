/*
 * Caches the name, letter and header views of one contact row, so ContactAdapter.getView need not
 * look them up again.
 */
package com.peldelia.returntrip.widget.contact;

import android.widget.FrameLayout;
import android.widget.TextView;

class ContactViewHolder {
    TextView nameText;
    TextView letterText;
    FrameLayout headerLayout;
    final ContactAdapter owner;

    ContactViewHolder(ContactAdapter owner) {
        this.owner = owner;
    }
}
