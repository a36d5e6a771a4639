package com.peldelia.returntrip.widget.contact;

import android.view.View;

import com.peldelia.returntrip.widget.contact.model.ContactInfo;

import java.util.List;

/**
 * Runs once the search text has rested: hides the hint and shows the contacts matching the text.
 */
class FilterTask implements Runnable {
    final ContactView contactView;

    FilterTask(ContactView contactView) {
        this.contactView = contactView;
    }

    @Override
    public void run() {
        contactView.searchHintView.setHintVisibility(View.GONE);
        // Nothing to filter until the contacts have been loaded.
        if (contactView.contacts == null) {
            return;
        }
        List<ContactInfo> found = contactView.filterContacts(contactView.searchHintView.getHintText());
        contactView.searchCount = found.size();
        contactView.contactAdapter.setContacts(found);
    }
}
