/*
 * Holds a user's identity-verification submission as String fields with getters and setters that
 * pass values through unchanged. Every field starts as empty text, so an unset value reads as ""
 * rather than null unless a caller stores null through a setter. No setter checks the format of
 * what it stores.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class CargoAuthModel implements Serializable {

    private String   appUserId = "";              // 用户id
    /**
     * The review status is free text, and nothing here limits which values it takes or how it
     * changes.
     */
    private String   checkStatus = "";            // 审核状态
    private String   idCardNo = "";               // 身份证号
    /**
     * The image fields are plain text, and no setter checks that they point anywhere.
     */
    private String   idCardPositiveUrl = "";      // 身份证正面
    private String   idCardReverseUrl = "";       // 身份证反面
    private String   myPhoto = "";                // 我的照片
    private String   realName = "";               // 真实姓名（货主名）
    private String   referrer = "";               // 推荐人

    public String getAppUserId() {
        return appUserId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardPositiveUrl() {
        return idCardPositiveUrl;
    }

    public String getIdCardReverseUrl() {
        return idCardReverseUrl;
    }

    public String getMyPhoto() {
        return myPhoto;
    }

    public String getRealName() {
        return realName;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardPositiveUrl(String idCardPositiveUrl) {
        this.idCardPositiveUrl = idCardPositiveUrl;
    }

    public void setIdCardReverseUrl(String idCardReverseUrl) {
        this.idCardReverseUrl = idCardReverseUrl;
    }

    public void setMyPhoto(String myPhoto) {
        this.myPhoto = myPhoto;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
