/*
 * Serializable price row in which every field, price and count included, is text. Totals need
 * parsing first. No serialVersionUID is declared, so changing the fields breaks copies serialized
 * earlier.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * Box type price row: type label, type value, price and count
 */
public class ShipSettingPrice implements Serializable {

    private String type;
    /**
     * This field is stored beside type, and nothing here keeps the two consistent.
     */
    private String type_value;
    private String price;
    private String num;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
