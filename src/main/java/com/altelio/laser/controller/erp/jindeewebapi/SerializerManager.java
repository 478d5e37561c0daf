/*
 * Factory whose Create returns a new JsonSerializerProxy as the ISerializerProxy on every call.
 */
package com.altelio.laser.controller.erp.jindeewebapi;

public class SerializerManager {
	public static ISerializerProxy Create() throws Exception {
		return new JsonSerializerProxy();
	}
}
