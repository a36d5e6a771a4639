/*
 * Returns the tapped contact to the caller. It reads the item from the list adapter, puts the name
 * and phone into a result intent with RESULT_OK, and closes the picker.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.peldelia.returntrip.widget.contact.model.ContactInfo;

class ContactItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final ContactActivity activity;

    ContactItemClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ContactInfo info = (ContactInfo)parent.getAdapter().getItem(position);
        final Intent data = new Intent();
        data.putExtra("contact_name", info.getName());
        // Spaces are stripped, so "138 0000 0000" comes back as "13800000000"; getPhone must not
        // return null.
        data.putExtra("contact_phone", info.getPhone().replace(" ", ""));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
