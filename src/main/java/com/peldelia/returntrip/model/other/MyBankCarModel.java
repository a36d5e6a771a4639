/*
 * Describes one bank card bound to a user: card number, holder identity, certificate type and
 * reserved phone, all as text. The same class also acts as the list reply, carrying a result code
 * and further MyBankCarModel entries as data. Its String fields have no initializer, so their
 * getters return null until set. The card type, result code and data have getters only.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡相关的实体类
 */
public class MyBankCarModel implements Serializable {
    /**
     * 卡号
     */
    private String accno;

    /**
     * 身份证号
     */
    private String certifid;

    /**
     * 证件类别
     */
    private String certiftp;

    /**
     * 银行开户名(姓名)
     */
    private String customernm;

    /**
     * 卡id
     */
    private String myBankcardId;

    /**
     * 银行预留手机号
     */
    private String phoneno;

    public String getAccno() {
        return accno;
    }

    public String getCertifid() {
        return certifid;
    }

    public String getCertiftp() {
        return certiftp;
    }

    public String getCustomernm() {
        return customernm;
    }

    public String getMyBankcardId() {
        return myBankcardId;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public void setCertifid(String certifid) {
        this.certifid = certifid;
    }

    public void setCertiftp(String certiftp) {
        this.certiftp = certiftp;
    }

    public void setCustomernm(String customernm) {
        this.customernm = customernm;
    }

    public void setMyBankcardId(String myBankcardId) {
        this.myBankcardId = myBankcardId;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    /**
     * 卡类型
     */
    private int idCarType;

    /**
     * 列表应答的结果码，0 成功
     */
    private int msgCode;

    /**
     * 列表应答的数据
     */
    private List<MyBankCarModel> data;

    /**
     * This int field is 0 when never assigned, and no setter exists for it.
     */
    public int getIdCarType() {
        return idCarType;
    }

    public int getMsgCode() {
        return msgCode;
    }

    /**
     * Returns null when no list was assigned, so callers must check before iterating.
     */
    public List<MyBankCarModel> getData() {
        return data;
    }
}
