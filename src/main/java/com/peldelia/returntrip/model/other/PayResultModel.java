/*
 * Holds an order number and a payment type as text. Both start null, and this class does not
 * implement Serializable.
 */
package com.peldelia.returntrip.model.other;

public class PayResultModel {
    //订单号
    private String orderNumber;
    //支付方式
    private String payType;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayType() {
        return payType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
