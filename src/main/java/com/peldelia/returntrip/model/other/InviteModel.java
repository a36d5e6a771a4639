/*
 * Pairs an invited phone number with the score given for it. Both are stored as text and start
 * empty.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class InviteModel implements Serializable {
    /**
     * 手机号码
     */
    private String phoneNum="";

    /**
     * 赠送积分
     */
    private String score="";

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getScore() {
        return score;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
