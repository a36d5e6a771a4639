/*
 * Payment channel codes "1" to "4" with labels, the last being wallet/other; labelOf returns the
 * matching label, or "" for an unknown or null code.
 */
package com.peldelia.returntrip.enums;

/**
 * 支付渠道
 */
public enum PaymentChannel {
    ALIPAY("1", "支付宝"),
    WECHAT("2", "微信"),
    UNIONPAY("3", "银联"),
    OTHER("4", "其他（钱包）")
    ;

    public String code;
    public String label;

    PaymentChannel(String code, String label) {
        this.code = code;
        this.label = label;
    }
    public static String labelOf(String cupuserCheckstatus) {
        for (PaymentChannel item : PaymentChannel.values()) {
            if (item.code.equals(cupuserCheckstatus)) {
                return item.label;
            }
        }
        return "";
    }
}
