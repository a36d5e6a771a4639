/*
 * Pairs a waybill status value with a creation time string. Both default to "" and are reached
 * only through plain getters and setters, which neither parse nor check them.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class WaybillStatusLog implements Serializable{
    private String createDatePro = "";

    private String waybillStatus = "";

    public String getCreateDatePro() {
        return createDatePro;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public void setCreateDatePro(String createDatePro) {
        this.createDatePro = createDatePro;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }
}
