/*
 * Pairs a waybill status with its creation date, both as text with no default, so each getter
 * returns null until its setter runs.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

/**
 * 运单状态、时间对
 */
public class OrderStutasTime implements Serializable {
    private String createDatePro;
    private String waybillStatus;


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
