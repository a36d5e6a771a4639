/*
 * Certification status codes with labels. labelOf returns the matching label, or "" for an unknown
 * or null code. WAIT_TO_CHECK and UNCHECKED share the same label, so a label alone cannot tell
 * them apart.
 */
package com.peldelia.returntrip.enums;

import android.util.Log;

public enum CheckStatus {
    WAIT_TO_CHECK("1", "未认证"),
    CHECKED("2", "已认证"),
    UNCHECKED("3", "未认证"),
    ;
    public String code;
    public String label;

    CheckStatus(String code, String label) {
        this.code = code;
        this.label = label;
    }
    public static String labelOf(String cupuserCheckstatus) {
        for (CheckStatus item : CheckStatus.values()) {
            if (item.code.equals(cupuserCheckstatus)) {
                // Every successful lookup is logged at error level.
                Log.e("==", cupuserCheckstatus + "=我的审核=" + item.label);
                return item.label;
            }
        }
        return "";
    }
}
