/*
 * Orders contacts by sort letter alone with String.compareTo, treating a null letter as "" so it
 * sorts first. Contacts with equal letters compare as equal.
 */
package com.peldelia.returntrip.widget.contact;

import com.peldelia.returntrip.widget.contact.model.ContactInfo;

import java.util.Comparator;

class ContactComparator implements Comparator<ContactInfo> {
    final ContactAdapter adapter;

    ContactComparator(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ContactInfo lhs, ContactInfo rhs) {
        String a = lhs.getSortLetter() == null ? "" : lhs.getSortLetter();
        String b = rhs.getSortLetter() == null ? "" : rhs.getSortLetter();
        return a.compareTo(b);
    }
}
