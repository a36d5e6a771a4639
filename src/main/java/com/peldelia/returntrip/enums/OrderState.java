/*
 * Order states, each with a server code, a label and a drawable resource; several of the later
 * states share the same yellow drawable.
 */
package com.peldelia.returntrip.enums;

import com.peldelia.returntrip.R;

public enum OrderState {
    ORDER_STATE_UNPROCESS("1", "待确认", R.drawable.btn_solid_gray),
    ORDER_WAIT_GETGOODS("2", "待取货", R.drawable.btn_solid_blue_purple),
    ORDER_WAIT_CARGO_COMFIRM("3", "待货主确认",R.drawable.btn_solid_blue_purple),
    ORDER_STATE_TRANSPORT("4", "运送中", R.drawable.btn_solid_pink),
    ORDER_STATE_ARRIVED("5", "已送达", R.drawable.btn_solid_yellow),
    ORDER_STATE_SIGNED("6", "已签收",R.drawable.btn_solid_yellow),
    ORDER_STATE_CANCEL("7", "已取消",R.drawable.btn_solid_yellow),
    ORDER_STATE_OUT_OF_DATE("8", "已过期",R.drawable.btn_solid_yellow),
    ORDER_STATE_UNARBITRATION("9", "待仲裁",R.drawable.btn_solid_yellow),
    ORDER_STATE_ARBITRATIONED("10", "已仲裁",R.drawable.btn_solid_yellow),
    ;
    public String code;
    public String label;
    public int iconRes;

    OrderState(String code, String label, int iconRes) {
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * Resolves a status code through a chain of comparisons, and any code left unmatched falls
     * through to ORDER_STATE_CANCEL, so the result is never null. For example, "10" gives
     * ORDER_STATE_ARBITRATIONED, while "7", "11" and null all give ORDER_STATE_CANCEL.
     */
    public static OrderState fromCode(String statusCode) {
        return ORDER_STATE_UNPROCESS.code.equals(statusCode) ? ORDER_STATE_UNPROCESS :
                ORDER_STATE_TRANSPORT.code.equals(statusCode) ? ORDER_STATE_TRANSPORT
                        : ORDER_STATE_ARRIVED.code.equals(statusCode) ? ORDER_STATE_ARRIVED
                        : ORDER_WAIT_GETGOODS.code.equals(statusCode) ? ORDER_WAIT_GETGOODS
                        : ORDER_STATE_SIGNED.code.equals(statusCode) ? ORDER_STATE_SIGNED
                        : ORDER_STATE_OUT_OF_DATE.code.equals(statusCode) ? ORDER_STATE_OUT_OF_DATE
                        : ORDER_STATE_UNARBITRATION.code.equals(statusCode) ? ORDER_STATE_UNARBITRATION
                        : ORDER_STATE_ARBITRATIONED.code.equals(statusCode) ? ORDER_STATE_ARBITRATIONED
                        : ORDER_WAIT_CARGO_COMFIRM.code.equals(statusCode) ? ORDER_WAIT_CARGO_COMFIRM
                        : ORDER_STATE_CANCEL;
    }
}
