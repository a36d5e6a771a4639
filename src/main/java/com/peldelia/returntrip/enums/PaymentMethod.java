/*
 * Codes and labels for online payment and cash on delivery; this enum has no lookup method.
 */
package com.peldelia.returntrip.enums;

/**
 * 支付方式
 */
public enum PaymentMethod {
    ONLINE("1", "在线支付"),
    OFFLINE("2", "货到付款"),
    ;

    public String code;
    public String label;
    PaymentMethod(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
