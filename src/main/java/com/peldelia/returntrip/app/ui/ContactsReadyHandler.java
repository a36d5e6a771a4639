/*
 * Once contacts are loaded, hands the static contact list to the contact view and then clears the
 * contact service's callback.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.service.ContactService;

class ContactsReadyHandler implements OnContactsReadyListener {
    final ContactActivity activity;

    ContactsReadyHandler(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactsReady() {
        activity.cv_contact.setData(ContactActivity.contacts);
        ContactService.clearCallback();
    }
}
