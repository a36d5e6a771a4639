package com.peldelia.returntrip.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 解析：服务器返回的 data 文本转成模型
 */
public class JsonUtils {

	private static final Gson gson = new Gson();

	/**
	 * A null or empty text gives null.
	 */
	public static <T> T parseObject(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	/**
	 * A JSON array of cls objects; a null or empty text gives null.
	 */
	public static <T> List<T> parseArray(String json, Class<T> cls) {
		return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
	}
}
