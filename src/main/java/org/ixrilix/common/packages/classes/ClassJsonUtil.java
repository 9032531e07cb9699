package org.ixrilix.common.packages.classes;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * Turns a VO into JSON that carries its class name, and back. The JSON has the form
 * {"className":"a.b.SomeVo","data":{field:value,...}}, so makeVo needs no class argument.
 */
public class ClassJsonUtil {

	private static final String CLASS_NAME = "className";
	private static final String DATA = "data";

	private static final Gson gson = new Gson();

	public static String voToJsonString(Object vo) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty(CLASS_NAME, vo.getClass().getName());
		jsonObject.add(DATA, gson.toJsonTree(vo));
		return jsonObject.toString();
	}

	/**
	 * Builds the VO written by voToJsonString. An unknown class name throws IllegalArgumentException.
	 */
	public static Object makeVo(String json) {
		JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
		String className = jsonObject.get(CLASS_NAME).getAsString();
		try {
			return gson.fromJson(jsonObject.get(DATA), Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("unknown vo class: " + className, e);
		}
	}

	/**
	 * Parses a JSON object into a map that keeps the key order of the text; nested objects keep
	 * their order too.
	 */
	public static Map<String, Object> makeOrderedDataMap(String json) {
		Type type = new TypeToken<LinkedHashMap<String, Object>>() {
		}.getType();
		return gson.fromJson(json, type);
	}
}
