/*
 * Summarizes one shipping route listing as strings: an id, an image, start and end addresses, a
 * time, and five prices named 20GP, 40GP, 40HQ, 20RF and 40RF. Every field starts as "" and is
 * read and written through direct getters and setters. A new instance therefore yields empty
 * strings, not null, until a setter passes null in.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class ShipSimpleModel implements Serializable {
    private String id = "";

    private String img = "";

    private String startAddress = "";

    private String endAddress = "";

    private String time = "";

    /**
     * Each price is a separate text field, and no method totals or compares them. An unset price
     * is "", so parsing it as a number needs a guard, because Double.parseDouble("") throws
     * NumberFormatException.
     */
    private String price20GP = "";

    private String price40GP = "";

    private String price40HQ = "";

    private String price20RF = "";

    private String price40RF = "";

    public String getEndAddress() {
        return endAddress;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPrice20GP() {
        return price20GP;
    }

    public String getPrice20RF() {
        return price20RF;
    }

    public String getPrice40GP() {
        return price40GP;
    }

    public String getPrice40HQ() {
        return price40HQ;
    }

    public String getPrice40RF() {
        return price40RF;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getTime() {
        return time;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice20GP(String price20GP) {
        this.price20GP = price20GP;
    }

    public void setPrice20RF(String price20RF) {
        this.price20RF = price20RF;
    }

    public void setPrice40GP(String price40GP) {
        this.price40GP = price40GP;
    }

    public void setPrice40HQ(String price40HQ) {
        this.price40HQ = price40HQ;
    }

    public void setPrice40RF(String price40RF) {
        this.price40RF = price40RF;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
