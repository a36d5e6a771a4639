/*
 * Codes and labels for order timeline events, "1" to "6"; labelOf returns the label for a code, or
 * "" when none matches, null included.
 */
package com.peldelia.returntrip.enums;

/**
 * 时间类型
 */
public enum TimeType {
    PUBLISH("1", "发布时间"),
    WAIT_TAKE("2", "确认时间"),
    WAIT_CARGO_CONFIRM("3", "货主确认时间"),
    TAKE("4", "取货时间"),
    ARRIVED("5", "到达时间"),
    SIGN("6", "签收时间"),
    ;
    public String code;
    public String label;

    TimeType(String code, String label) {
        this.code = code;
        this.label = label;
    }
    public static String labelOf(String cupuserCheckstatus) {
        for (TimeType item : TimeType.values()) {
            if (item.code.equals(cupuserCheckstatus)) {
                return item.label;
            }
        }
        return "";
    }
}
