/*
 * Holds one container box entry: type name, count and unit price. All three are Strings that start
 * null and are never parsed, so a count like "3" stays text.
 */
package com.peldelia.returntrip.model.other;

import java.io.Serializable;

public class ShipCase implements Serializable{
	// 箱型号
	private String boxTypeName;
	// 箱数量
	private String num;
	// 该型号箱的价格
	private String price;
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
