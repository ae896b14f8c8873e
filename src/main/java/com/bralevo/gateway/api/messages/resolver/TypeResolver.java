/*
 * Eager singleton: the instance is built at class load and the constructor is private. So every
 * getInstance caller shares one registry.
 */
package com.bralevo.gateway.api.messages.resolver;

import com.bralevo.core.client.socket.ClientTypeResolver;

/**
 * The process-wide resolver, used by deserializers that were given none of their own.
 */
public class TypeResolver extends ClientTypeResolver {

	private static final TypeResolver INSTANCE = new TypeResolver();

	private TypeResolver() {
	}

	public static TypeResolver getInstance() {
		return INSTANCE;
	}
}
