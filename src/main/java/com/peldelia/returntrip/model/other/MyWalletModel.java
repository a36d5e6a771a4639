/*
 * Carries a user's wallet figures as Serializable text fields: a usable balance, a deposit
 * balance, a combined total and a pay-password flag, each starting as the empty string.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class MyWalletModel implements Serializable {
    //账号ID
    private String appUserId="";
    //可用余额与押金总额
    private String canUseAndFreezeMoney="";
    //可用余额
    private String canUseMoney="";
    //押金余额
    private String freezeMoney="";

    //支付密码标记
    private String payPwdFlag="";
    public String getAppUserId() {
        return appUserId;
    }

    /**
     * The combined total is stored on its own and never computed here. Setting canUseMoney or
     * freezeMoney leaves it unchanged, so callers must set all three to keep them consistent.
     */
    public String getCanUseAndFreezeMoney() {
        return canUseAndFreezeMoney;
    }

    public String getCanUseMoney() {
        return canUseMoney;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public String getPayPwdFlag() {
        return payPwdFlag;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCanUseAndFreezeMoney(String canUseAndFreezeMoney) {
        this.canUseAndFreezeMoney = canUseAndFreezeMoney;
    }

    public void setCanUseMoney(String canUseMoney) {
        this.canUseMoney = canUseMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public void setPayPwdFlag(String payPwdFlag) {
        this.payPwdFlag = payPwdFlag;
    }
}
