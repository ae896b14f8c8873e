/*
 * Keeps one shared GsonBuilder preloaded with the lenient Boolean deserializer and
 * UserExclusionStrategy, and builds a new Gson from it on each getGson call. registerTypeAdapter
 * adds to the existing builder, while addTypeAdapters replaces the builder with the defaults plus
 * the given map, which drops any adapters registered earlier.
 */
package com.bralevo.gateway.protocols.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonTypesResolver {

	private static GsonBuilder gsonBuilder = null;

	static {
		gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Boolean.class, new GsonBooleanDeserializer());
		gsonBuilder.registerTypeAdapter(Boolean.TYPE, new GsonBooleanDeserializer());
		gsonBuilder.setExclusionStrategies(new UserExclusionStrategy());
	}

	public GsonTypesResolver() {
	}

	public static void addTypeAdapters(Map<Type, Object> adapters){
		// The defaults are registered again here because the old builder is thrown away.
		gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Boolean.class, new GsonBooleanDeserializer());
		gsonBuilder.registerTypeAdapter(Boolean.TYPE, new GsonBooleanDeserializer());
		gsonBuilder.setExclusionStrategies(new UserExclusionStrategy());
		for (final Map.Entry<Type, Object> entry : adapters.entrySet()) {
			final Type key = entry.getKey();
			final Object value = entry.getValue();
			gsonBuilder.registerTypeAdapter(key, value);
		}
	}

	public static Gson getGson() {
		// Each call builds a new Gson, so adapters added later apply to later calls but never
		// change instances already returned.
		return gsonBuilder.create();
	}

	public static void registerTypeAdapter(Type type, Object gsonAdapter) {
		gsonBuilder.registerTypeAdapter(type, gsonAdapter);
	}

}
