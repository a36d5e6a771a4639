package com.peldelia.returntrip.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JSON 解析：服务器返回的 data 文本转成模型
 */
public class JsonUtils {

	/**
	 * A JSON array or object met at a String field is kept there as its JSON text (models such as
	 * GoodsDetailsModel parse it again with parseArray), as fastjson does.
	 */
	private static final TypeAdapter<String> TEXT = new TypeAdapter<String>() {
		@Override
		public void write(JsonWriter out, String value) throws IOException {
			out.value(value);
		}

		@Override
		public String read(JsonReader in) throws IOException {
			JsonToken token = in.peek();
			if (token == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			if (token == JsonToken.BEGIN_ARRAY || token == JsonToken.BEGIN_OBJECT) {
				return JsonParser.parseReader(in).toString();
			}
			if (token == JsonToken.BOOLEAN) {
				return String.valueOf(in.nextBoolean());
			}
			return in.nextString();
		}
	};

	/**
	 * A field that a subclass declares again (OrderModel's waybillNo over GoodsDetailsModel's) is read into the subclass's
	 * field alone, as its overridden getters read it.
	 */
	private static final Map<Class<?>, Gson> gsons = new ConcurrentHashMap<Class<?>, Gson>();

	private static Gson gsonFor(final Class<?> cls) {
		Gson gson = gsons.get(cls);
		if (gson != null) {
			return gson;
		}
		gson = new GsonBuilder().registerTypeAdapter(String.class, TEXT).setExclusionStrategies(new ExclusionStrategy() {
			@Override
			public boolean shouldSkipField(FieldAttributes f) {
				for (Class<?> c = cls; c != null && c != f.getDeclaringClass(); c = c.getSuperclass()) {
					for (Field field : c.getDeclaredFields()) {
						if (field.getName().equals(f.getName()) && f.getDeclaringClass().isAssignableFrom(c)) {
							return true;
						}
					}
				}
				return false;
			}

			@Override
			public boolean shouldSkipClass(Class<?> clazz) {
				return false;
			}
		}).create();
		gsons.put(cls, gson);
		return gson;
	}

	/**
	 * A null or empty text gives null.
	 */
	public static <T> T parseObject(String json, Class<T> cls) {
		return gsonFor(cls).fromJson(json, cls);
	}

	/**
	 * A JSON array of cls objects; a null or empty text gives null.
	 */
	public static <T> List<T> parseArray(String json, Class<T> cls) {
		return gsonFor(cls).fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
	}
}
