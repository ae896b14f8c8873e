/*
 * Abstract base that pairs a request type, reported by getRequestClass, with its conversion into a
 * map of field names to values.
 */
package com.bralevo.casino.client.game.casinoapi.proxy.api.dispatchers;

import com.bralevo.core.messages.api.RequestMessage;

import java.util.Map;

/**
 * Maps one request class to the JSON tree that is sent for it.
 */
public abstract class MessageDispatcher<T extends RequestMessage> {

    public abstract Class<T> getRequestClass();

    public abstract Map<String, Object> mapRequestToJSONTree(T request);
}
