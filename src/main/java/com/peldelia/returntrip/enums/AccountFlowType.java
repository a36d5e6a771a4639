/*
 * Account flow types with codes and display labels. getFlowLabel does not match on the enum codes.
 * It combines the server's flowType with type: "1" selects the incoming branch and any other value
 * the outgoing one. Pairs that match nothing return "".
 */
package com.peldelia.returntrip.enums;

import com.peldelia.returntrip.app.AppContext;

/**
 * 账户流水类型
 */
public enum AccountFlowType {
    RECHARGE("1", "充值"),
    FARE_INCOME("2", "运费收入"),
    EARNEST_MONEY_BACK("3", "保证金退还"),
    FARE_BACK("4", "运费退还"),
    WITHDRAW_BACK("5", "提现失败退还"),
    WITHDRAW("6", "提现"),
    EARNEST_MONEY_PAY("7", "保证金支付"),
    FARE_PAY("8", "运费支付")
    ;

    public String code;
    public String label;

    AccountFlowType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public static String getFlowLabel(String flowType, String type) {
        if ("1".equals(type)) {
            if ("1".equals(flowType)) {
                return EARNEST_MONEY_BACK.label;
            } else if ("2".equals(flowType)) {
                // For flowType "2", user type 1 from AppContext turns fare income into fare
                // refund, and on the outgoing side only that user type gets a label. For example,
                // type "0", flowType "2" and user type 2 fall through and give "".
                if (1 == AppContext.getInstance().getUserType2())
                    return FARE_BACK.label;
                return FARE_INCOME.label;
            } else if ("4".equals(flowType)) {
                return RECHARGE.label;
            } else if ("5".equals(flowType)) {
                return WITHDRAW_BACK.label;
            }
        } else {
            if ("1".equals(flowType)) {
                return EARNEST_MONEY_PAY.label;
            } else if ("2".equals(flowType)) {
                if (1 == AppContext.getInstance().getUserType2())
                    return FARE_PAY.label;
            } else if ("5".equals(flowType)) {
                return WITHDRAW.label;
            }
        }
        return "";
    }

}
