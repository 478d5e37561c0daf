/*
 * Converts objects to JSON text, and JSON text back into an object of a given class.
 */
package com.altelio.laser.controller.erp.jindeewebapi;

public interface ISerializerProxy {
	String Serialize(Object data);

	Object Deserialize(String json, Class<?> type);
}
