/*
 * Implements ISerializerProxy with one Gson instance per proxy, turning objects into JSON text and
 * JSON text back into a requested class.
 */
package com.altelio.laser.controller.erp.jindeewebapi;

import com.google.gson.Gson;

/**
 * 金蝶K3Cloud WebAPI的JSON序列化
 */
public class JsonSerializerProxy implements ISerializerProxy {

	private final Gson gson = new Gson();

	@Override
	public String Serialize(Object data) {
		return gson.toJson(data);
	}

	@Override
	public Object Deserialize(String json, Class<?> type) {
		return gson.fromJson(json, type);
	}
}
