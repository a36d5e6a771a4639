package com.peldelia.returntrip.model.other;

/**
 * Number of a new waybill
 */
public class WaybillNo {

    private String waybillNo;

    public String getWaybillNo() {
        return waybillNo;
    }
}
