package com.peldelia.returntrip.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	/**
	 * Joins the parts with nothing between them; a null part counts as empty, e.g. "上海港" and null
	 * give "上海港".
	 */
	public static String concat(String first, String second) {
		return (first == null ? "" : first) + (second == null ? "" : second);
	}

	/**
	 * An address and its detail address, joined as concat does.
	 */
	public static String joinAddress(String address, String detailAddress) {
		return concat(address, detailAddress);
	}

	/**
	 * Freight is set per box type only for a container ship ("集装箱船").
	 */
	public static boolean isBoxPricing(String shipModel) {
		return "集装箱船".equals(shipModel);
	}
}
