/*
 * Stateless singleton that JSON-encodes messages with the shared Gson. Any failure is rethrown as
 * a checked Exception. Its text includes the message's toString and its cause is the original
 * exception.
 */
package com.bralevo.gateway.protocols.json;

import com.bralevo.gateway.api.messages.serialization.IMessageSerializer;

/**
 * Writes a message as one JSON object with the Gson of {@link GsonTypesResolver}: every instance
 * field of the message and its superclasses, so the numeric "ID" of the message type goes with it.
 */
public class GsonMessageSerializer implements IMessageSerializer {

	private static final GsonMessageSerializer serializer = new GsonMessageSerializer();

	private GsonMessageSerializer() {
	}

	public static GsonMessageSerializer getInstance() {
		return serializer;
	}

	@Override
	public Object serialize(Object message) throws Exception {
		try {
			// Gson returns a String here, typed as Object by the interface.
			return GsonTypesResolver.getGson().toJson(message);
		} catch (Exception e) {
			throw new Exception("Failed to serialize message: " + message, e);
		}
	}
}
