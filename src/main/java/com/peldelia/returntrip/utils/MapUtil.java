package com.peldelia.returntrip.utils;

import android.text.TextUtils;

/**
 * 地图相关文字
 */
public class MapUtil {

	/**
	 * Province, city and district joined without separators, skipping empty parts: "广东", "广州",
	 * "天河区" give "广东广州天河区".
	 */
	public static String getAddressString(String province, String city, String district) {
		StringBuilder address = new StringBuilder();
		for (String part : new String[] { province, city, district }) {
			if (!TextUtils.isEmpty(part))
				address.append(part);
		}
		return address.toString();
	}
}
