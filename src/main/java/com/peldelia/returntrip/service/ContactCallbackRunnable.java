/*
 * Runs on the service handler's thread after a contact sync and notifies the static ContactService
 * callback when one is registered.
 */
package com.peldelia.returntrip.service;

class ContactCallbackRunnable implements Runnable{
	final ContactSyncRunnable outer;
	
	ContactCallbackRunnable(ContactSyncRunnable contactSyncRunnable) {
		outer = contactSyncRunnable;
	}
	@Override
	public void run() {
		 if(ContactService.callback != null){
             ContactService.callback.onContactsReady();
		 }
	}

}
