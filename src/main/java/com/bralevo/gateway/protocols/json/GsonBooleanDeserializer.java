/*
 * Gson deserializer that turns JSON booleans, numbers and strings into Boolean values, and logs a
 * warning whenever the value is not a real JSON boolean.
 */
package com.bralevo.gateway.protocols.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GsonBooleanDeserializer handles the different boolean serialization methods that can occur.
 * Besides true/false it also accepts numbers (1 is true) and the strings "1" and "true".
 */
public class GsonBooleanDeserializer implements JsonDeserializer<Boolean>  {

	private static final Logger LOGGER = LoggerFactory.getLogger(GsonBooleanDeserializer.class);

	@Override
	public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		if (json.isJsonPrimitive()) {
			JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
			if (jsonPrimitive.isBoolean()) {
				return jsonPrimitive.getAsBoolean();
			} else {
				LOGGER.warn("Wrong value " + json.toString() + " for boolean parameter.");
				if (jsonPrimitive.isNumber()) {
					// Only a number whose int value is 1 gives true; 0, 2 or -1 all give false and
					// do not raise an error.
					return jsonPrimitive.getAsInt() == 1;
				} else if (jsonPrimitive.isString()) {
					String stringValue = jsonPrimitive.getAsString();
					// The string "1", or "true" in any letter case, gives true; any other string,
					// such as "yes" or "0", gives false rather than failing.
					return "1".equalsIgnoreCase(stringValue) ? true : (Boolean.valueOf(stringValue) ? true : false);
				}
			}
		} 
		// A JSON primitive is a boolean, a number or a string, and each of those cases returns
		// above, so only arrays and objects reach this throw.
		throw new JsonParseException("Wrong value " + json.toString() + " for boolean parameter.");
	}

}
