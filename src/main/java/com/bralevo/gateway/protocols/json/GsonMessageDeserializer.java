/*
 * Turns a JSON string into a typed message in two passes. It first reads the text as a generic
 * Message to get its ID, then asks a type resolver for the class mapped to that ID, and then
 * parses the same text again into that class. The shared instance uses the global TypeResolver,
 * while an instance built with its own resolver uses that one.
 */
package com.bralevo.gateway.protocols.json;

import com.google.gson.Gson;
import com.bralevo.core.messages.api.ITypeResolver;
import com.bralevo.core.messages.api.Message;
import com.bralevo.gateway.api.messages.resolver.TypeResolver;
import com.bralevo.gateway.api.messages.serialization.IMessageDeserializer;

public class GsonMessageDeserializer implements IMessageDeserializer {

	private static final GsonMessageDeserializer deserializer = new GsonMessageDeserializer();
	private ITypeResolver resolver = null;

	private GsonMessageDeserializer() {
		// The returned Gson is discarded; the call only makes GsonTypesResolver's static setup run
		// when the shared instance is created.
		GsonTypesResolver.getGson();
	}

	private Gson getGson() {
		return GsonTypesResolver.getGson();
	}

	public static GsonMessageDeserializer getInstance() {
		return deserializer;
	}

	private ITypeResolver getTypeResolver() {
		// A null resolver, as in the shared instance, falls back to the global TypeResolver.
		return resolver != null ? resolver : TypeResolver.getInstance();
	}

	private Class<?> resolveMessageClass(String data) throws Exception {
		Message message;
		try {
			message = getGson().fromJson(data, Message.class);
		} catch (Exception e) {
			throw e;
		}

		Class<?> targetClass = getTypeResolver().resolveType(message.getID());
		if (targetClass == null) {
			// An ID with no mapped class is rejected here, so the second parse never runs against
			// a null class.
			throw new Exception("TargetClass is null and TypeResolver encounter an Unknown Request Message id=" + message.getID());
		}

		return targetClass;
	}

	@Override
	public Object deserialize(Object data) throws Exception {
		Object res = null;
		if (data instanceof String) {
			String message = (String) data;
			if (message.length() > 0) {
				Class<?> targetClass = resolveMessageClass(message);
				// The same text is parsed a second time, this time into the resolved class.
				res = deserialize(message, targetClass);
			} else {
				// an empty message is passed through unchanged
				res = data;
			}
		}
		// Input that is not a String returns null, while an empty string comes back as itself.
		return res;
	}

	public GsonMessageDeserializer(ITypeResolver resolver) {
		this.resolver = resolver;
	}

	public Object deserialize(String data, Class<?> targetClass) throws Exception{
		Object res = null;
		try {
			res = getGson().fromJson(data, targetClass);
		} catch (Exception e) {
			// The raw data is put into the message, and the Gson error is kept as the cause.
			throw new Exception("Failed to deserialize message: " + data, e);
		}
		return res;
	}
}
