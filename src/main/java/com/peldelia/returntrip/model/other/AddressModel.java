/*
 * Serializable holder of one saved address: contact, two address texts and two coordinate pairs,
 * all kept as text. No serialVersionUID is declared, so Java computes one from the class shape,
 * and adding or renaming a field makes copies serialized earlier unreadable.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * Useful address (contact, address, coordinates); every field is a String, as HttpRequest sends them all as parameters
 */
public class AddressModel implements Serializable {

    /**
     * This field has a getter but no setter, so other code can read it but not change it.
     */
    private String usefulAddressesId;
    private String name;
    private String phone;
    private String address;
    private String detailAddress;
    /**
     * Coordinates are kept as unchecked text, so callers must parse them and handle null or
     * malformed values.
     */
    private String lat;
    private String lng;
    /**
     * This second pair is stored independently of lat/lng, and nothing here keeps the two pairs
     * related.
     */
    private String detailLat;
    private String detailLng;
    /**
     * Like usefulAddressesId, this field has no setter.
     */
    private String type;

    public String getUsefulAddressesId() {
        return usefulAddressesId;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getDetailLat() {
        return detailLat;
    }

    public void setDetailLat(String detailLat) {
        this.detailLat = detailLat;
    }

    public String getDetailLng() {
        return detailLng;
    }

    public void setDetailLng(String detailLng) {
        this.detailLng = detailLng;
    }

    public String getType() {
        return type;
    }

    /**
     * Address followed by the detail address
     */
    public String getFullAddress() {
        // No separator is added, and a null part counts as empty: "上海港" with a null detail gives
        // "上海港", and both null give "".
        return (address == null ? "" : address) + (detailAddress == null ? "" : detailAddress);
    }
}
