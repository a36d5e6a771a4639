package com.peldelia.returntrip.model.other;

/**
 * User: id, phone, user type (1 goods owner, 2 car owner, 3 ship owner), nick name, photo and check status; every field is a String, as HttpRequest sends them all as parameters
 */
public class UserInfoModel {

    private String appUserId;
    private String phone;
    private String userType;
    private String nickName;
    private String photo;
    private String checkStatus;

    public String getAppUserId() {
        return appUserId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }
}
