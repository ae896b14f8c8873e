/*
 * Gson exclusion strategy that skips fields by annotation only. shouldSkipClass is always false,
 * so no whole class is ever excluded.
 */
package com.bralevo.gateway.protocols.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Leaves fields marked with {@link UserExclude} out of serialization and deserialization.
 */
public class UserExclusionStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipField(FieldAttributes field) {
		// UserExclude has runtime retention, so Gson can see it here.
		return field.getAnnotation(UserExclude.class) != null;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}
}
