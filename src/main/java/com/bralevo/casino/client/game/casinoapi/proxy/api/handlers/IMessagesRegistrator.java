/*
 * Contract for a registry that maps correlation id strings to DataResponseMessage classes whose
 * payload is an AbstractCorrelationGameInfo. register adds one pair, registerAll adds a whole map,
 * and getRegisteredClasses reads the pairs back. The two getMathless methods build an empty or an
 * error response for a window and correlation id, typed only as Object.
 */
package com.bralevo.casino.client.game.casinoapi.proxy.api.handlers;

import com.bralevo.casino.common.types.game.common.mathless.response.AbstractCorrelationGameInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

import java.util.Map;

/**
 * Keeps which response class answers which request, keyed by the request id as text.
 */
public interface IMessagesRegistrator {

    Object getMathlessEmptyResponse(String windowId, String correlationId);

    Object getMathlessGameErrorResponse(Integer errorCode, String windowId, String correlationId);

    Map<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>> getRegisteredClasses();

    void register(String correlationId, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>> responseClass);

    void registerAll(Map<String, Class<? extends DataResponseMessage<? extends AbstractCorrelationGameInfo>>> responseClasses);
}
