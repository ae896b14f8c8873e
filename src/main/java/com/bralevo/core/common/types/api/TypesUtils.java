/*
 * Holds static helpers only; the private constructor prevents instances.
 */
package com.bralevo.core.common.types.api;

/**
 * Helpers for the text form of message types.
 */
public final class TypesUtils {

	private TypesUtils() {
	}

	/**
	 * The class name without its package, as the toString methods print it.
	 */
	public static String getClassName(Class<?> clazz) {
		// A nested class Outer.Inner yields Inner.
		return clazz.getSimpleName();
	}
}
