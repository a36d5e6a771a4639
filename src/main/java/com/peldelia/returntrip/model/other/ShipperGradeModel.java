/*
 * Holds one rating tied to an order number: a user name, an update date, the attitude and speed
 * scores, a message and a comment id. All seven fields start as "" and have direct getters and
 * setters, so no value is validated or converted.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class ShipperGradeModel implements Serializable{

    private String appUserName = "";

    private String updateDate = "";

    /**
     * attitude and speed are scores held as text, so averaging or star display needs parsing. The
     * "" default must be handled before parsing, or parseInt throws NumberFormatException.
     */
    private String attitude = "";//服务态度

    private String speed = "";//响应速度

    private String leaveMsg = "";//留言

    private String commentId = "";//评论id

    private String waybillNo = "";//订单编号

    public String getAppUserName() {
        return appUserName;
    }

    public String getAttitude() {
        return attitude;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getLeaveMsg() {
        return leaveMsg;
    }

    public String getSpeed() {
        return speed;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setLeaveMsg(String leaveMsg) {
        this.leaveMsg = leaveMsg;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
