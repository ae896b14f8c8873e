/*
 * The defaults make the type field optional: get_type returns null and set_type ignores its
 * argument unless overridden.
 */
package com.bralevo.core.common.types.api;

import java.io.Serializable;

/**
 * Marks a data object carried inside a message. A few data objects name their type in a "_type"
 * field and override the accessors; the rest have none.
 */
public interface IData extends Serializable {

	default String get_type() {
		return null;
	}

	default void set_type(String type) {
	}
}
