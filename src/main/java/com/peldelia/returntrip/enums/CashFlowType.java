/*
 * Income and expense codes with labels; labelOf scans the values in order and returns the label of
 * the matching code, or "" when none matches, null included.
 */
package com.peldelia.returntrip.enums;

/**
 * 现金流类型
 */
public enum CashFlowType {
    INCOME("1", "收入"),
    EXPENSE("2", "支出"),
    ;

    public String code;
    public String label;
    CashFlowType(String code, String label) {
        this.code = code;
        this.label = label;
    }


    public static String labelOf(String typeCode) {
        for (CashFlowType item : CashFlowType.values()) {
            if (item.code.equals(typeCode))
                return item.label;
        }
        return "";
    }
}
