/*
 * Keeps a thread-safe map from integer message IDs to message classes so that received payloads
 * can be turned into typed messages. A class can be registered under an explicit ID or under the
 * ID its own instance reports. A later registration for the same ID replaces the earlier one.
 */
package com.bralevo.core.client.socket;

import com.bralevo.core.messages.api.ITypeResolver;
import com.bralevo.core.messages.api.Message;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientTypeResolver implements ITypeResolver
{
	private static final Logger LOGGER = LoggerFactory.getLogger(ClientTypeResolver.class);
	private final ConcurrentMap<Integer, Class<? extends Message>> types = new ConcurrentHashMap<Integer, Class<? extends Message>>();

	@Override
	public void addType(final Integer messageId, final Class<? extends Message> type) throws Exception
	{
		final Class<? extends Message> previousValue = types.put(messageId, type);
		// Replacing an ID with the same class is silent, but a different class logs a warning and
		// still wins; ConcurrentHashMap rejects a null ID or class with a NullPointerException.
		if (previousValue != null && previousValue != type)
			LOGGER.warn("Message ID was registered with another type " + previousValue);
	}

	@Override
	public void addType(final Class<? extends Message> type) throws Exception
	{
		// Needs an accessible no-argument constructor, because a throwaway instance is created
		// only to read its ID.
		addType(type.newInstance().getID(), type);
	}

	@Override
	public void addTypes(final List<Class<? extends Message>> types) throws Exception
	{
		// A null list is ignored; if one class fails, the classes before it stay registered and
		// the rest are skipped.
		if (types != null)
		{
			for (final Class<? extends Message> cls : types)
				addType(cls);
		}
	}

	@Override
	public boolean contains(final Integer messageId)
	{
		return types.containsKey(messageId);
	}

	@Override
	public final Map<Integer, Class<? extends Message>> getTypes()
	{
		// A read-only view over the live map, so later registrations show through it.
		return Collections.unmodifiableMap(types);
	}

	@Override
	public final Class<? extends Message> resolveType(final Integer messageId)
	{
		return types.get(messageId);
	}
}
