package com.peldelia.returntrip.utils;

import android.content.Context;

/**
 * 货物类型的文字说明
 */
public class ShipCarryDescribe {

	private static ShipCarryDescribe instance;

	public static ShipCarryDescribe instance(Context context) {
		if (instance == null)
			instance = new ShipCarryDescribe();
		return instance;
	}

	/**
	 * A type text whose names are joined by "#", e.g. "煤炭#矿石". With all true every name is kept,
	 * joined by "、" ("煤炭、矿石"); otherwise only the first name is given ("煤炭").
	 */
	public String getGoodTypeCN(String typeName, boolean all) {
		StringBuilder text = new StringBuilder();
		for (String name : typeName.split("#")) {
			if (name.length() == 0)
				continue;
			if (text.length() > 0) {
				if (!all)
					break;
				text.append("、");
			}
			text.append(name);
		}
		return text.toString();
	}
}
