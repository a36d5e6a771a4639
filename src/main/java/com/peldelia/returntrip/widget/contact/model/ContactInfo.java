package com.peldelia.returntrip.widget.contact.model;

/**
 * One phone number of an address-book contact, with the letter the list sorts it under.
 */
public class ContactInfo {
    private String name;
    private String phone;
    private String sortLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
