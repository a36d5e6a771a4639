/*
 * Shows a contact list in a ContactView, reusing a list held in a static field when one has been
 * set, and otherwise starting ContactService and registering a ContactsReadyHandler as its
 * callback. onCreate must set the layout and find the view before loadData runs, because loadData
 * hands the list straight to that view.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.service.ContactService;
import com.peldelia.returntrip.widget.contact.ContactView;
import com.peldelia.returntrip.widget.contact.model.ContactInfo;

import java.util.List;

public class ContactActivity extends BaseActivity {
	ContactView cv_contact;
	static List<ContactInfo> contacts = null;
	AdapterView.OnItemClickListener onItemClickListener = new ContactItemClickListener(this);

	public static void setContacts(List<ContactInfo> originalContacts) {
		contacts = originalContacts;
	}

	/**
	 * True only while no list has been set; an empty list still counts as loaded and is shown as
	 * is.
	 */
	public static boolean hasNoContacts() {
		return contacts == null;
	}

	private void initViews() {
		cv_contact = findView(com.peldelia.returntrip.R.id.cv_contact);
		cv_contact.setOnItemClickListener(onItemClickListener);
		showTitle("通讯录");
	}

	private void loadData() {
		if (hasNoContacts()) {
			startService(new Intent(this, ContactService.class));
			ContactService.setCallback(new ContactsReadyHandler(this));
		} else {
			cv_contact.setData(contacts);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.peldelia.returntrip.R.layout.activity_contact);
		initViews();
		loadData();
	}
}
