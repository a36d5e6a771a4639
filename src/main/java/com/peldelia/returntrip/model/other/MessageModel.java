/*
 * Holds one message's title, content and update time as text fields that start empty. Each method
 * reads or writes one field.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class MessageModel implements Serializable {
    private String msgContent="";
    private String msgTitle="";
    /**
     * The update time stays a raw string, so no date parsing or time-zone handling happens here.
     */
    private String updateDate="";

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
