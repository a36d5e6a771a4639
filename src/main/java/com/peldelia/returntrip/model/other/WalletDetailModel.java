/*
 * Describes one wallet transaction entry with a balance, an amount, a creation time, an
 * income/expense marker, an order number, an order type, a payment type and a type, all as strings
 * defaulting to "". Accessors pass values through unchanged, so amounts are never parsed or summed
 * here and each coded field keeps its raw text.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class WalletDetailModel implements Serializable {
    /**
     * balance and price are separate fields, and nothing here derives one from the other. The
     * balance on an entry is whatever the source supplied for that entry.
     */
    private String balance = "";

    private String price = "";

    private String createDatePro = "";

    private String incomeExpenses = "";

    private String orderNo = "";

    private String orderType = "";

    private String payType = "";

    private String type = "";

    public String getBalance() {
        return balance;
    }

    public String getCreateDatePro() {
        return createDatePro;
    }

    public String getIncomeExpenses() {
        return incomeExpenses;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreateDatePro(String createDatePro) {
        this.createDatePro = createDatePro;
    }

    public void setIncomeExpenses(String incomeExpenses) {
        this.incomeExpenses = incomeExpenses;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }
}
