/*
 * Background body of ContactService's sync thread. It loads contacts through the service, hands
 * the list to ContactActivity, then posts ContactCallbackRunnable on the service's handler so the
 * listener fires on that handler's thread.
 */
package com.peldelia.returntrip.service;

import com.peldelia.returntrip.app.ui.ContactActivity;
import com.peldelia.returntrip.widget.contact.model.ContactInfo;

import java.util.List;

class ContactSyncRunnable implements Runnable{
	final ContactService service;
	
	ContactSyncRunnable(ContactService contactService) {
		service = contactService;
	}

	@Override
	public void run() {
		
		// Nothing is loaded or announced unless ContactActivity.hasNoContacts() returns
		// true.
		if(ContactActivity.hasNoContacts()){
			List<ContactInfo> list = service.loadContacts();
			ContactActivity.setContacts(list);
			service.handler.post(new ContactCallbackRunnable(this));
		}
	}
	
}
