/*
 * Wraps a single score value as text, empty until setFraction stores one.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class Integral implements Serializable {
    /**
     * 分数
     */
    private String fraction="";


    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }
}
