/*
 * Registry from message ID to the class an incoming message is parsed into. Types are added with
 * an explicit ID or with the ID read from an instance. contains checks for an ID, and getTypes
 * returns the whole map.
 */
package com.bralevo.core.messages.api;

import java.util.List;
import java.util.Map;

/**
 * Maps a message ID to the class a received message is parsed into.
 */
public interface ITypeResolver {

	void addType(Integer messageId, Class<? extends Message> type) throws Exception;

	/**
	 * The ID is read from an instance built with the public no-argument constructor.
	 */
	void addType(Class<? extends Message> type) throws Exception;

	void addTypes(List<Class<? extends Message>> types) throws Exception;

	boolean contains(Integer messageId);

	Map<Integer, Class<? extends Message>> getTypes();

	/**
	 * @return null when no class is registered for the ID
	 */
	Class<? extends Message> resolveType(Integer messageId);
}
