/*
 * Android service that starts a background thread running ContactSyncRunnable on every start
 * command; that runnable may call loadContacts and then post a notification back through handler.
 * The static callback is shared with the runnables: setCallback installs a listener, clearCallback
 * removes it, and notification is skipped while it is null. loadContacts queries the contacts
 * table, then runs one phone query per contact and produces one ContactInfo per phone row. A
 * contact with two numbers therefore yields two entries, and one with no numbers yields none.
 */
package com.peldelia.returntrip.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.util.Log;

import com.peldelia.returntrip.app.ui.OnContactsReadyListener;
import com.peldelia.returntrip.widget.contact.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactService extends Service{
	public static OnContactsReadyListener callback;
    /**
     * Bound to the looper of the thread that constructs the service, so runnables posted here from
     * the sync thread run on that thread.
     */
    Handler handler = new Handler();
    /**
     * The same runnable instance is reused, and each onStartCommand starts a new thread with it.
     */
    Runnable syncRunnable = new ContactSyncRunnable(this);
    
	public static void setCallback(OnContactsReadyListener mCallback) {
        callback = mCallback;
    }
    
    public static void clearCallback() {
        callback = null;
    }
    
    public List<ContactInfo> loadContacts(){
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(Contacts.CONTENT_URI,
                null,
                null,        
                null,
                null);
        // The column indexes stay 0 unless the cursor has rows; an empty cursor never enters the
        // loop below.
        int numid = 0;
        int numDisNmae = 0;
        int numPhone = 0;
        
        List<ContactInfo> lists = new ArrayList<ContactInfo>();
        if (cursor.getCount() > 0) {
        	numid = cursor.getColumnIndex(Contacts._ID);
        	numDisNmae = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
        	
        }
        while (cursor.moveToNext()){
            String id = cursor.getString(numid);
            String name = cursor.getString(numDisNmae);
            Log.i("umengsocial", id);
            Log.i("umengsocial", String.valueOf(name));
            
            // The selection appends the contact id directly, so it matches only the phone rows
            // whose CONTACT_ID equals this contact's id.
            Cursor phoneCursor = cr.query(Phone.CONTENT_URI,
                    null,
                    Phone.CONTACT_ID + "=" + id,
                    null, 
                    null );
            
            if( phoneCursor != null ){
            	String phoneNumber = null;
            	
            	if (phoneCursor != null && phoneCursor.getCount() > 0) {
            		numPhone = phoneCursor.getColumnIndex(Phone.NUMBER);

            	}
                // Each phone row becomes its own ContactInfo carrying the contact's display name.
                // For example, numbers A and B give two entries with the same name.
                while (phoneCursor.moveToNext()) {
                	phoneNumber = phoneCursor.getString(numPhone);
                    Log.i("umengsocial", phoneNumber);
                    ContactInfo contact = new ContactInfo();
                    contact.setName(name);
                    contact.setPhone(phoneNumber);
                    lists.add(contact);
                }

                phoneCursor.close();
            }

        }

        // The outer cursor is closed only after every per-contact phone query has finished.
        cursor.close();
        return lists;
    }
	
	   @Override
	    public IBinder onBind(Intent intent) {
	        return null;
	    }
 
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
    	// Returns right after starting the thread, so contacts load off the calling thread.
    	new Thread(syncRunnable).start();
    	
		return super.onStartCommand(intent, flags, startId);
	}
    
}
