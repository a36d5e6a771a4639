/*
 * Serializable holder for one box type's name, count and price, all kept as strings with no
 * parsing.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

// 箱型的Model类
public class BoxModel  implements Serializable {
    /**
     * boxTypeName	箱型名称
     * num	箱数
     * price	价格
     */
    private String boxTypeName;
    private String num;
    private String price;

    /**
     * Starts every field at "", so the getters return an empty string, not null, until a setter
     * stores something else, null included.
     */
    public BoxModel() {
        this.boxTypeName = "";
        this.num = "";
        this.price = "";
    }

    public String getBoxTypeName() {
        return boxTypeName;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public void setBoxTypeName(String boxTypeName) {
        this.boxTypeName = boxTypeName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
